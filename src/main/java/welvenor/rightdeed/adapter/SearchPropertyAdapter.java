package welvenor.rightdeed.adapter;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import dmax.dialog.SpotsDialog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import welvenor.rightdeed.EnglishNumberToWords;
import welvenor.rightdeed.PropertyInfo;
import welvenor.rightdeed.RecyclerViewClickListner.ItemClickListener;
import welvenor.rightdeed.editProperty.EditProperty;

/**
 * Binds PropertyInfo rows. A row whose property type id is "0" shows the project block; any other
 * type shows the regular block. Save, share, edit and delete each go to the server or start
 * another screen from this adapter's context.
 */
public class SearchPropertyAdapter extends RecyclerView.Adapter<SearchPropertyAdapter$MyViewHolder> {

    List<PropertyInfo> propertyInfoList;
    public TextView deleteText, editText;
    public ImageView delete, edit;
    Context context;
    ItemClickListener clickListener;
    SharedPreferences sharedPreferences;
    private String youtubeID = "";
    AlertDialog dialog;
    ProgressDialog progressDialog;
    ConstraintLayout constraintLayoutPlot;
    ConstraintLayout constraintLayoutAllOptions;
    /**
     * Assigned by each MyViewHolder constructor. onBindViewHolder uses it, which works because
     * RecyclerView always creates a holder before binding one.
     */
    EnglishNumberToWords numberToWords;
    private String propertyTypeId;

    /**
     * The list is kept by reference, and removeItem deletes from this same list.
     */
    public SearchPropertyAdapter(Context context,
                                 List<PropertyInfo> propertyInfoList) {
        this.context = context;
        this.propertyInfoList = propertyInfoList;
    }

    @NonNull
    @Override
    public SearchPropertyAdapter$MyViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        @SuppressLint("ResourceType")
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131427459, parent, false);
        return new SearchPropertyAdapter$MyViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(
            @NonNull SearchPropertyAdapter$MyViewHolder holder, final int position) {
        final PropertyInfo propertyInfo = propertyInfoList.get(position);
        propertyTypeId = propertyInfo.getPropertyTypeId();
        // getPropertyTypeId() must not be null, since equals is called on it directly.
        if (propertyTypeId.equals("0")) {
            holder.projectPropertyConstraint.setVisibility(View.VISIBLE);
            holder.recentPropertyRelativeLayout.setVisibility(View.GONE);
            // Title and address must be non-null here and below, because they are trimmed before
            // use.
            holder.headingTextProject.setText(propertyInfo.getTitle().trim());
            holder.typeTextProject.setText(propertyInfo.getAddress().trim());
            Log.d("Test ", " " + propertyInfo.getCommercialArea() + " " + propertyInfo.getResidentialArea());
            holder.commercialAreaQuantity.setText(propertyInfo.getCommercialArea());
            holder.residentialAreaQuantity.setText(propertyInfo.getResidentialArea());
        } else {
            holder.projectPropertyConstraint.setVisibility(View.GONE);
            holder.recentPropertyRelativeLayout.setVisibility(View.VISIBLE);

        }
        holder.title.setText(propertyInfo.getTitle().trim());
        holder.address.setText(propertyInfo.getAddress().trim());
        // The logo is loaded only when both the agency id and the logo file name are non-empty.
        if (TextUtils.isEmpty(propertyInfo.getAgency_websites_id()) || TextUtils.isEmpty(propertyInfo.getAgency_websites_logo())) {
            holder.agencyLogo.setVisibility(View.GONE);
        } else {
            holder.agencyLogo.setVisibility(View.VISIBLE);
            Glide.with(context).load("https://www.estatelist.example/images/logo/" + propertyInfo.getAgency_websites_logo())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.agencyLogo);

        }

        // The detail-request listener dismisses whatever dialog this field holds, and every bind
        // replaces it.
        dialog = new SpotsDialog(context, "Loading Details");
        holder.bath.setText(propertyInfo.getBath().trim());
        holder.area.setText(propertyInfo.getArea().trim());
        holder.bed.setText(propertyInfo.getBed().trim());
        holder.areaType.setText(propertyInfo.getArea_type().trim());
        // getPrice() must be plain decimal digits. Text such as "null", "1,200" or "1.5" makes
        // Long.parseLong throw.
        holder.priceFull.setText(numberToWords.convert(Long.parseLong(propertyInfo.getPrice())));

        // A missing value arrives as the literal text "null", and these checks replace the text
        // set above with "NA". The test is on the untrimmed value, so " null" is not caught.
        if (propertyInfo.getBath().equals("null")) {
            holder.bath.setText("NA");
        }
        if (propertyInfo.getBed().equals("null")) {
            holder.bed.setText("NA");
        }
        if (propertyInfo.getArea().equals("null")) {
            holder.area.setText("NA");
        }
        holder.address.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/open-sans.ttf"));

        Log.d("imageschecknull", propertyInfo.getGallery());
        if (propertyInfo.getGallery().endsWith("/images/property/user_property/original_null")) {
            Glide.with(context).load("https://www.estatelist.example/assets/images/dummy.jpg").into(holder.image);
        } else if (propertyInfo.getGallery().equals("www.http://estatelist.example/images/property/user_property/original_")) {
            Glide.with(context).load("https://www.estatelist.example/assets/images/dummy.jpg").into(holder.image);

        } else {
            Glide.with(context).load(propertyInfo.getGallery())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.image);

        }
        // This block runs after the gallery load, so a matched video thumbnail replaces the
        // gallery image in holder.image.
        String youtubeLink = propertyInfo.getYoutubeLink();
        if (!youtubeLink.equalsIgnoreCase("null") && !youtubeLink.equalsIgnoreCase("")) {
            String[] StringAr = youtubeLink.split("/");
            for (int i = 0; i < StringAr.length; i++) {
                Log.d("StringArray", " " + i + " " + StringAr[i]);
            }
            try {
                if (StringAr.length == 4) {
                    youtubeID = extractYoutubeId(youtubeLink);
                    Log.d("youtube_link ", "" + youtubeID);
                    String i = "http://img.youtube.com/vi/" + youtubeID + "/0.jpg";
                    Glide.with(context).load(i).into(holder.image);
                    holder.youtube_img.setVisibility(View.VISIBLE);
                }
                if (StringAr.length == 5) {
                    youtubeID = StringAr[4];
                    Log.d("youtube_link ", "" + youtubeID);
                    String i = "http://img.youtube.com/vi/" + youtubeID + "/0.jpg";
                    Glide.with(context).load(i).into(holder.image);
                    holder.youtube_img.setVisibility(View.VISIBLE);
                }


                Log.d("array ", "" + StringAr);
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            holder.youtube_img.setVisibility(View.GONE);
        }

        // Both listeners capture this row's PropertyInfo, not the position, so they act on the
        // item that was bound.
        holder.fav.setOnClickListener(new SearchPropertyAdapter$1(this, propertyInfo));


        holder.share.setOnClickListener(new SearchPropertyAdapter$2(this, propertyInfo));
    }

    @Override
    public int getItemCount() {
        return propertyInfoList.size();
    }

    //method to set click listener
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public String extractYoutubeId(String url2) throws MalformedURLException {
        String id = null;
        URL url = new URL(url2);
        String query = url.getQuery();
        String[] param = query.split("&");
        for (String row : param) {
            String[] param1 = row.split("=");
            if (param1[0].equals("v")) {
                id = param1[1];
            }
        }
        return id;
    }

    /**
     * Example: 999 gives "999", 1500 gives "1.5 k" (exponent 1), and 2500000 gives "2.5 M"
     * (exponent 2). Any count below 1000, including negative ones, is returned unscaled.
     */
    public String withSuffix(long count) {
        if (count < 1000) return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%.1f %c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    /**
     * position must be a valid index into propertyInfoList when this is called.
     */
    public void editItem(int position) {
        Intent i = new Intent(context, EditProperty.class);
        i.putExtra("property_id", propertyInfoList.get(position).getPropertyId());
        ActivityOptions options = ActivityOptions.makeCustomAnimation(context, 2130771992, 2130771994);
        context.startActivity(i, options.toBundle());
    }

    /**
     * The position is captured now, and the response handler removes that index. It must still
     * point at the same item when the reply arrives.
     */
    public void removeItem(final int position) {
        final ProgressDialog progressDialog = new ProgressDialog(context, 2131820755);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Deleting Property...");
        progressDialog.show();
        AndroidNetworking.post("https://www.estatelist.example/api/deleteProperty")
                .addBodyParameter("identifier", "YOUR_API_IDENTIFIER")
                .addBodyParameter("id", propertyInfoList.get(position).getPropertyId())
                .setTag("Delete")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new SearchPropertyAdapter$3(this, progressDialog, position));
    }
}
