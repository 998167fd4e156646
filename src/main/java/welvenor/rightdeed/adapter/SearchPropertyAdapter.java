/*
 * Binds a list of PropertyInfo records to RecyclerView rows. Each row shows either a project block
 * or a listing block, the price in words, an image taken from the gallery value or a YouTube
 * thumbnail, and an optional agency logo. Every bound row wires its save and share buttons, which
 * both check the record's status first: saving then posts to the server when a login key exists in
 * the "login" preferences, and sharing opens a text chooser. editItem and removeItem act on a list
 * position given from outside, and removeItem drops the row once the server confirms. The view
 * holder forwards row clicks to the listener from setClickListener, and its detail path fetches
 * one property, writes its fields into TinyDB and opens PropertyDetailActivity. Several adapter
 * fields (dialogs, a few views, the number converter) are overwritten by whichever row was created
 * or bound last.
 */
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import dmax.dialog.SpotsDialog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import welvenor.rightdeed.EnglishNumberToWords;
import welvenor.rightdeed.PropertyDetailActivity;
import welvenor.rightdeed.PropertyInfo;
import welvenor.rightdeed.R;
import welvenor.rightdeed.RecyclerViewClickListner.ItemClickListener;
import welvenor.rightdeed.TinyDB;
import welvenor.rightdeed.editProperty.EditProperty;

public class SearchPropertyAdapter extends RecyclerView.Adapter<SearchPropertyAdapter.MyViewHolder> {

    /**
     * The adapter reads this list directly and removeItem removes from it, so it is the same list
     * the caller passed in.
     */
    List<PropertyInfo> propertyInfoList;
    /**
     * Written by every MyViewHolder constructor, so these refer to the views of the most recently
     * created row, not of any particular position.
     */
    public TextView deleteText, editText;
    public ImageView delete, edit;
    Context context;
    ItemClickListener clickListener;
    SharedPreferences sharedPreferences;
    /**
     * Shared by all rows and overwritten each time a bound row yields a YouTube ID, so it only
     * keeps the last one.
     */
    private String youtubeID = "";
    /**
     * Recreated on every bind; setPropertyId's callbacks dismiss whichever instance the latest
     * bind left here.
     */
    AlertDialog dialog;
    /**
     * Replaced on each save tap and dismissed from that tap's branches and network callbacks, so
     * one field serves all rows.
     */
    ProgressDialog progressDialog;
    /**
     * Set by each MyViewHolder constructor from the row it inflates, so it holds the latest row's
     * view.
     */
    ConstraintLayout constraintLayoutPlot;
    ConstraintLayout constraintLayoutAllOptions;
    /**
     * Each MyViewHolder constructor assigns a new instance. onCreateViewHolder always runs before
     * a row's first bind, so this is set before onBindViewHolder reads it.
     */
    EnglishNumberToWords numberToWords;
    /**
     * Holds the type of the row bound last; onBindViewHolder reads it right after setting it.
     */
    private String propertyTypeId;

    /**
     * Keeps the reference to the caller's list rather than a copy, so removals made by removeItem
     * are seen by the caller too.
     */
    public SearchPropertyAdapter(Context context,
                                 List<PropertyInfo> propertyInfoList) {
        this.context = context;
        this.propertyInfoList = propertyInfoList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated by a numeric resource ID, with the lint check suppressed.
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        @SuppressLint("ResourceType")
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131427459, parent, false);
        // The holder receives the adapter so it can reach the context, the click listener and the
        // shared loading dialog.
        return new MyViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(
            @NonNull MyViewHolder holder, final int position) {
        // The record is captured as final so the click listeners set below read this row's data
        // when they are tapped later.
        final PropertyInfo propertyInfo = propertyInfoList.get(position);
        propertyTypeId = propertyInfo.getPropertyTypeId();
        // A type of "0" shows the project block with its commercial and residential areas, and any
        // other type shows the listing block. Both branches set both visibilities, so a recycled
        // row never keeps the previous row's block.
        if (propertyTypeId.equals("0")) {
            holder.projectPropertyConstraint.setVisibility(View.VISIBLE);
            holder.recentPropertyRelativeLayout.setVisibility(View.GONE);
            holder.headingTextProject.setText(propertyInfo.getTitle().trim());
            holder.typeTextProject.setText(propertyInfo.getAddress().trim());
            Log.d("Test ", " " + propertyInfo.getCommercialArea() + " " + propertyInfo.getResidentialArea());
            holder.commercialAreaQuantity.setText(propertyInfo.getCommercialArea());
            holder.residentialAreaQuantity.setText(propertyInfo.getResidentialArea());
        } else {
            holder.projectPropertyConstraint.setVisibility(View.GONE);
            holder.recentPropertyRelativeLayout.setVisibility(View.VISIBLE);

        }
        // Title and address are set for both layouts, with surrounding whitespace trimmed.
        holder.title.setText(propertyInfo.getTitle().trim());
        holder.address.setText(propertyInfo.getAddress().trim());
        // The logo is shown only when both the agency ID and the logo file name are non-empty, and
        // TextUtils.isEmpty treats null as empty too. Hiding it otherwise keeps a recycled row
        // from showing the previous row's logo.
        if (TextUtils.isEmpty(propertyInfo.getAgency_websites_id()) || TextUtils.isEmpty(propertyInfo.getAgency_websites_logo())) {
            holder.agencyLogo.setVisibility(View.GONE);
        } else {
            holder.agencyLogo.setVisibility(View.VISIBLE);
            // The logo file name is appended to the site's logo folder, and RESOURCE caching keeps
            // the decoded image on disk for later binds.
            Glide.with(context).load("https://www.estatelist.example/images/logo/" + propertyInfo.getAgency_websites_logo())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.agencyLogo);

        }

        dialog = new SpotsDialog(context, "Loading Details");
        // Each count is first written trimmed and then replaced below by "NA" when the raw value
        // is exactly "null". The comparison uses the untrimmed value, so " null" is still shown as
        // "null".
        holder.bath.setText(propertyInfo.getBath().trim());
        holder.area.setText(propertyInfo.getArea().trim());
        holder.bed.setText(propertyInfo.getBed().trim());
        holder.areaType.setText(propertyInfo.getArea_type().trim());
        // The price string goes straight to Long.parseLong, so it must be a plain integer such as
        // "250000"; EnglishNumberToWords then spells that number out.
        holder.priceFull.setText(numberToWords.convert(Long.parseLong(propertyInfo.getPrice())));

        if (propertyInfo.getBath().equals("null")) {
            holder.bath.setText("NA");
        }
        if (propertyInfo.getBed().equals("null")) {
            holder.bed.setText("NA");
        }
        if (propertyInfo.getArea().equals("null")) {
            holder.area.setText("NA");
        }
        // A new Typeface is loaded from the assets folder on every bind.
        holder.address.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/open-sans.ttf"));

        Log.d("imageschecknull", propertyInfo.getGallery());
        // Two gallery values mean there is no image: one ending in the original_null path and one
        // fixed literal. Both get the placeholder picture, and any other value is loaded as given,
        // with the decoded image cached on disk.
        if (propertyInfo.getGallery().endsWith("/images/property/user_property/original_null")) {
            Glide.with(context).load("https://www.estatelist.example/assets/images/dummy.jpg").into(holder.image);
        } else if (propertyInfo.getGallery().equals("www.http://estatelist.example/images/property/user_property/original_")) {
            Glide.with(context).load("https://www.estatelist.example/assets/images/dummy.jpg").into(holder.image);

        } else {
            Glide.with(context).load(propertyInfo.getGallery())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(holder.image);

        }
        // A YouTube link replaces the gallery image with the video's thumbnail. Because this load
        // targets the same ImageView after the gallery load, Glide drops the earlier request and
        // the thumbnail is what shows.
        String youtubeLink = propertyInfo.getYoutubeLink();
        if (!youtubeLink.equalsIgnoreCase("null") && !youtubeLink.equalsIgnoreCase("")) {
            String[] StringAr = youtubeLink.split("/");
            for (int i = 0; i < StringAr.length; i++) {
                Log.d("StringArray", " " + i + " " + StringAr[i]);
            }
            // Any exception from parsing the link, including MalformedURLException from
            // extractYoutubeId, is printed and the row keeps its gallery image.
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
            // Without a link the play overlay is hidden, so a recycled row does not keep it.
            holder.youtube_img.setVisibility(View.GONE);
        }

        // Saving runs in order: show a blocking progress dialog, reject unapproved ("0") or
        // inactive ("2") records, check for a login key, then post to the save API. Each branch
        // dismisses the dialog before it shows its message.
        holder.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog = new ProgressDialog(context, 2131820755);
                progressDialog.setMessage("Saving Property");
                progressDialog.setCancelable(false);
                progressDialog.show();
                if (propertyInfo.getStatus().trim().equals("0")) {
                    progressDialog.dismiss();
                    new AwesomeWarningDialog(context).setTitle(2131755038).setMessage("Your property is not approved yet!").setColoredCircle(2131099778).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(context.getString(2131755291)).setButtonBackgroundColor(2131099778).setButtonText(context.getString(2131755291)).setWarningButtonClick(new Closure() {
                        @Override
                        public void exec() {
                        }
                    }).show();
                } else if (propertyInfo.getStatus().trim().equals("2")) {
                    progressDialog.dismiss();
                    new AwesomeWarningDialog(context).setTitle(2131755038).setMessage("Your property is inactive!").setColoredCircle(2131099778).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(context.getString(2131755291)).setButtonBackgroundColor(2131099778).setButtonText(context.getString(2131755291)).setWarningButtonClick(new Closure() {
                        @Override
                        public void exec() {
                        }
                    }).show();
                } else {
                    // Any of the three keys counts as logged in, but the posted user_id comes from
                    // "userId" and falls back to an empty string.
                    sharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
                    if (sharedPreferences.contains("userEmail") || sharedPreferences.contains("email") || sharedPreferences.contains("userIdFb")) {
                        // The request is tagged "save property", so AndroidNetworking can cancel
                        // it by that tag.
                        AndroidNetworking.post("https://www.estatelist.example/api/savePropertyMobileAPI").addBodyParameter("user_id", sharedPreferences.getString("userId", "")).addBodyParameter("property_id", propertyInfo.getPropertyId()).addBodyParameter("identifier", "YOUR_API_IDENTIFIER").setTag("save property").build().getAsString(new StringRequestListener() {
                            @Override
                            public void onError(ANError anError) {
                                // A network failure dismisses the dialog and shows a generic
                                // try-again message.
                                progressDialog.dismiss();
                                new AwesomeWarningDialog(context).setTitle(2131755038).setMessage("Something Went Wrong Try Again!").setColoredCircle(2131099777).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(context.getString(2131755291)).setButtonBackgroundColor(2131099777).setButtonText(context.getString(2131755291)).setWarningButtonClick(new Closure() {
                                    @Override
                                    public void exec() {
                                    }
                                }).show();
                                Log.d("error", "" + anError.getMessage());
                            }

                            @Override
                            public void onResponse(String response) {
                                AwesomeWarningDialog awesomeWarningDialog;
                                Closure closure;
                                // The reply is trimmed before matching: "1" means saved, "0" means
                                // already saved, and anything else is shown as an error. Each case
                                // only builds its dialog, and the single show call below attaches
                                // the button handler.
                                switch (response.trim()) {
                                    case "1": {
                                        progressDialog.dismiss();
                                        awesomeWarningDialog = new AwesomeWarningDialog(context).setTitle(2131755038).setMessage("Property Saved").setColoredCircle(2131099781).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(context.getString(2131755291)).setButtonBackgroundColor(2131099781).setButtonText(context.getString(2131755291));
                                        closure = new Closure() {
                                            @Override
                                            public void exec() {
                                            }
                                        };
                                        break;
                                    }
                                    case "0": {
                                        progressDialog.dismiss();
                                        awesomeWarningDialog = new AwesomeWarningDialog(context).setTitle(2131755038).setMessage("Property Already Saved").setColoredCircle(2131099778).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(context.getString(2131755291)).setButtonBackgroundColor(2131099778).setButtonText(context.getString(2131755291));
                                        closure = new Closure() {
                                            @Override
                                            public void exec() {
                                            }
                                        };
                                        break;
                                    }
                                    default: {
                                        progressDialog.dismiss();
                                        awesomeWarningDialog = new AwesomeWarningDialog(context).setTitle(2131755038).setMessage("Something Went Wrong Try Again!").setColoredCircle(2131099777).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(context.getString(2131755291)).setButtonBackgroundColor(2131099777).setButtonText(context.getString(2131755291));
                                        closure = new Closure() {
                                            @Override
                                            public void exec() {
                                            }
                                        };
                                    }
                                }
                                awesomeWarningDialog.setWarningButtonClick(closure).show();
                            }
                        });
                    } else {
                        progressDialog.dismiss();
                        new AwesomeWarningDialog(context).setTitle(2131755038).setMessage("Please Login to Save Properties!").setColoredCircle(2131099777).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(context.getString(2131755291)).setButtonBackgroundColor(2131099777).setButtonText(context.getString(2131755291)).setWarningButtonClick(new Closure() {
                            @Override
                            public void exec() {
                            }
                        }).show();
                    }
                }
            }
        });


        // Sharing uses the same status check as saving but needs no login or network. The text
        // ends with the property's url, "/" and its ID, so url "listing/ab" and ID "42" give
        // "listing/ab/42".
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (propertyInfo.getStatus().trim().equals("0")) {
                    new AwesomeWarningDialog(context).setTitle(2131755038).setMessage("Your property is not approved yet!").setColoredCircle(2131099778).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(context.getString(2131755291)).setButtonBackgroundColor(2131099778).setButtonText(context.getString(2131755291)).setWarningButtonClick(new Closure() {
                        @Override
                        public void exec() {
                        }
                    }).show();
                } else if (propertyInfo.getStatus().trim().equals("2")) {
                    new AwesomeWarningDialog(context).setTitle(2131755038).setMessage("Your property is inactive!").setColoredCircle(2131099778).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(context.getString(2131755291)).setButtonBackgroundColor(2131099778).setButtonText(context.getString(2131755291)).setWarningButtonClick(new Closure() {
                        @Override
                        public void exec() {
                        }
                    }).show();
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", "Hey Check this property!\n" + propertyInfo.getUrl().trim() + "/" + propertyInfo.getPropertyId());
                    // createChooser makes the system ask for a target app every time instead of
                    // using a default.
                    context.startActivity(Intent.createChooser(intent, "Share"));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, which removeItem shrinks.
        return propertyInfoList.size();
    }

    //method to set click listener
    public void setClickListener(ItemClickListener itemClickListener) {
        // MyViewHolder.onClick reads this field at tap time, so the listener can be set after rows
        // are bound; until then taps do nothing.
        this.clickListener = itemClickListener;
    }

    /**
     * Parses the link with java.net.URL, then splits its query on "&" and each pair on "=". For
     * "v=abc&t=10" the result is "abc". If v appears more than once the last value wins, and null
     * is returned when there is none. A link with no query makes getQuery return null, so the
     * split throws and the caller's catch handles it.
     */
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
     * Abbreviates a count with a metric suffix, taking exp as the whole number of powers of a
     * thousand. 1500 gives exp 1, the value 1.5 and "k", so "1.5 k"; 2500000 gives exp 2, so "2.5
     * M". Values below 1000, negatives included, come back as plain digits. String.format uses the
     * default locale, so the decimal separator can vary.
     */
    public String withSuffix(long count) {
        if (count < 1000) return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%.1f %c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    /**
     * Opens EditProperty for the property at this position, passing its ID as "property_id" and
     * using a custom pair of enter and exit animations.
     */
    public void editItem(int position) {
        Intent i = new Intent(context, EditProperty.class);
        i.putExtra("property_id", propertyInfoList.get(position).getPropertyId());
        ActivityOptions options = ActivityOptions.makeCustomAnimation(context, 2130771992, 2130771994);
        context.startActivity(i, options.toBundle());
    }

    /**
     * Shows a non-cancelable dialog, posts the property's ID to the delete API, and removes the
     * row only on a confirming reply. The position is read when the request is built and the same
     * value is reused in the callback.
     */
    public void removeItem(final int position) {
        final ProgressDialog progressDialog = new ProgressDialog(context, 2131820755);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Deleting Property...");
        progressDialog.show();
        // HIGH priority lets AndroidNetworking run this request ahead of normal-priority ones.
        AndroidNetworking.post("https://www.estatelist.example/api/deleteProperty")
                .addBodyParameter("identifier", "YOUR_API_IDENTIFIER")
                .addBodyParameter("id", propertyInfoList.get(position).getPropertyId())
                .setTag("Delete")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onError(ANError anError) {
                        progressDialog.dismiss();
                        Log.d("error", anError.getErrorDetail());
                        // On a network error only a toast appears, and the row stays in the list.
                        Toast.makeText(context, "Error! Something went wrong!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        AwesomeWarningDialog awesomeWarningDialog;
                        Closure closure;
                        progressDialog.dismiss();
                        // The reply must equal the JSON string literal, quotes included, compared
                        // ignoring case. Any other text counts as a failure and is shown in the
                        // dialog as it was received.
                        if (response.equalsIgnoreCase("\"Property Removed\"")) {
                            // The item is removed from the list before notifyItemRemoved, so
                            // getItemCount already matches when RecyclerView runs the removal
                            // animation.
                            propertyInfoList.remove(position);
                            notifyItemRemoved(position);
                            awesomeWarningDialog = new AwesomeWarningDialog(context).setTitle(2131755038).setMessage(response).setColoredCircle(2131099781).setDialogIconAndColor(2131230983, 2131099890).setCancelable(false).setButtonText(context.getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099781).setButtonText(context.getString(2131755291));
                            closure = new Closure() {
                                @Override
                                public void exec() {
                                }
                            };
                        } else {
                            awesomeWarningDialog = new AwesomeWarningDialog(context).setTitle(2131755038).setMessage(response).setColoredCircle(2131099777).setDialogIconAndColor(2131230949, 2131099890).setCancelable(false).setButtonText(context.getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099777).setButtonText(context.getString(2131755291));
                            closure = new Closure() {
                                @Override
                                public void exec() {
                                }
                            };
                        }
                        awesomeWarningDialog.setWarningButtonClick(closure).show();
                    }
                });
    }

    /**
     * Holds one row's views and forwards its clicks. It also reaches into the adapter for the
     * context, the listener and the shared dialog.
     */
    public static class MyViewHolder
    extends RecyclerView.ViewHolder
    implements View.OnClickListener {
        public TextView area;
        public TextView areaType;
        public TextView bath;
        public TextView bed;
        public ImageView fav;
        public TextView priceFull;
        public ImageView image;
        public TextView status;
        public TextView headingTextProject;
        public TextView typeTextProject;
        public TextView commercialAreaQuantity;
        public TextView residentialAreaQuantity;
        public ImageView agencyLogo;
        public TextView address;
        public RelativeLayout viewBackground;
        public RelativeLayout viewForeground;
        public ImageView share;
        /**
         * Back-reference used by onClick, getPropertyDetail and setPropertyId.
         */
        final SearchPropertyAdapter adapter;
        public ImageView youtube_img;
        public TextView title;
        // The project and listing blocks of this row, toggled when it binds.
        ConstraintLayout projectPropertyConstraint;
        ConstraintLayout recentPropertyRelativeLayout;

        /**
         * Looks up every view once per inflated row, so a bind only sets values. Some lookups are
         * stored on the adapter instead of the holder and are replaced by each new holder.
         */
        public MyViewHolder(SearchPropertyAdapter searchPropertyAdapter, View view) {
            super(view);
            this.adapter = searchPropertyAdapter;
            this.title = view.findViewById(R.id.old_price);
            searchPropertyAdapter.editText = view.findViewById(R.id.property_edit_text);
            searchPropertyAdapter.deleteText = view.findViewById(R.id.property_delete_text);
            searchPropertyAdapter.delete = view.findViewById(R.id.property_delete);
            searchPropertyAdapter.edit = view.findViewById(R.id.property_edit);
            this.bed = view.findViewById(R.id.bed);
            this.bath = view.findViewById(R.id.bath);
            this.area = view.findViewById(R.id.area);
            this.address = view.findViewById(R.id.address);
            this.areaType = view.findViewById(R.id.area_type);
            this.image = view.findViewById(R.id.hot_offer_image_view);
            this.share = view.findViewById(R.id.share_property);
            this.fav = view.findViewById(R.id.imgFav);
            this.priceFull = view.findViewById(R.id.price_full);
            this.status = view.findViewById(R.id.property_status);
            this.agencyLogo = view.findViewById(R.id.agency_websites_property_image2);
            this.viewBackground = view.findViewById(R.id.view_background);
            this.viewForeground = view.findViewById(R.id.view_foreground);
            // The project and listing blocks are this row's own; the options and plot blocks still
            // go onto the adapter.
            this.projectPropertyConstraint = view.findViewById(R.id.project_property_layout);
            this.recentPropertyRelativeLayout = view.findViewById(R.id.recent_property_relative_layout);
            searchPropertyAdapter.constraintLayoutAllOptions = view.findViewById(R.id.linearLayout41);
            searchPropertyAdapter.constraintLayoutPlot = view.findViewById(R.id.constraint_layout_plot);
            this.typeTextProject = view.findViewById(R.id.type_text_project);
            this.headingTextProject = view.findViewById(R.id.heading_text_project);
            this.commercialAreaQuantity = view.findViewById(R.id.commercial_area_text);
            this.residentialAreaQuantity = view.findViewById(R.id.residential_area_quantity);
            this.youtube_img = view.findViewById(R.id.youtube_img);
            searchPropertyAdapter.numberToWords = new EnglishNumberToWords();
            // The whole row is clickable and routes to onClick below.
            this.itemView.setOnClickListener(this);
        }

        /**
         * Turns a property detail JSON reply into TinyDB entries, then opens
         * PropertyDetailActivity with the ID, status and full page URL. TinyDB is cleared first,
         * so no value from an earlier property remains.
         */
        final void getPropertyDetail(String response, String propertyId) {
            TinyDB tinyDB = new TinyDB(this.adapter.context);
            tinyDB.clear();
            try {
                JSONObject jsonObject = new JSONObject(response);
                String description = jsonObject.getString("description");
                // A price of "null" becomes "NA". Otherwise commas and spaces are removed and any
                // "null" becomes "0", so "1,250,000" is stored as "1250000".
                String price = jsonObject.getString("price").equals("null") ? "NA" : jsonObject.getString("price").replace(",", "").replace("null", "0").replace(" ", "");
                // These are plain substring removals. "<p>A&nbsp;B</p>" becomes "AB", and "&amp;" is
                // deleted rather than turned into "&".
                description = description.replace("<p>", "").replace("</p>", "").replace("<br>", "").replace("</br>", "").replace("&nbsp;", "").replace("&amp;", "");
                // Each getString throws JSONException if its key is missing. That skips the rest
                // of the writes and the launch, and any entries already written stay in TinyDB.
                tinyDB.putString("bed", jsonObject.getString("bed"));
                tinyDB.putString("bath", jsonObject.getString("bath").replace("null", "NA"));
                tinyDB.putString("area", jsonObject.getString("area"));
                tinyDB.putString("areaType", jsonObject.getString("area_type"));
                tinyDB.putString("description", description);
                tinyDB.putString("gallery", jsonObject.getString("gallery"));
                tinyDB.putString("address", jsonObject.getString("address"));
                tinyDB.putString("title", jsonObject.getString("title"));
                tinyDB.putString("purpose", jsonObject.getString("purpose"));
                tinyDB.putString("ownername", jsonObject.getString("username"));
                tinyDB.putString("telephone", jsonObject.getString("mobile"));
                tinyDB.putString("mobile", jsonObject.getString("telephone"));
                tinyDB.putString("double_glazed_window", jsonObject.getString("double_glazed_window"));
                tinyDB.putString("security", jsonObject.getString("security"));
                tinyDB.putString("central_heating", jsonObject.getString("central_heating"));
                tinyDB.putString("total_floor", jsonObject.getString("total_floor"));
                tinyDB.putString("waste_disposal", jsonObject.getString("waste_disposal"));
                tinyDB.putString("elevator", jsonObject.getString("elevator"));
                tinyDB.putString("maintenance", jsonObject.getString("maintenance"));
                tinyDB.putString("central_ac", jsonObject.getString("central_ac"));
                tinyDB.putString("electricity_backup", jsonObject.getString("electricity_backup"));
                tinyDB.putString("flooring", jsonObject.getString("flooring"));
                tinyDB.putString("parking_space", jsonObject.getString("parking_space"));
                tinyDB.putString("lounge", jsonObject.getString("lounge"));
                tinyDB.putString("no_of_kitchens", jsonObject.getString("no_of_kitchens"));
                tinyDB.putString("powder_room", jsonObject.getString("powder_room"));
                tinyDB.putString("study_room", jsonObject.getString("study_room"));
                tinyDB.putString("bath", jsonObject.getString("bath").replace("null", "NA"));
                tinyDB.putString("servant_quarter", jsonObject.getString("servant_quarter"));
                tinyDB.putString("gym", jsonObject.getString("gym"));
                tinyDB.putString("laundry_room", jsonObject.getString("laundry_room"));
                tinyDB.putString("bed", jsonObject.getString("bed"));
                tinyDB.putString("no_of_store_room", jsonObject.getString("no_of_store_room"));
                tinyDB.putString("drawing_room", jsonObject.getString("drawing_room"));
                tinyDB.putString("prayer_room", jsonObject.getString("prayer_room"));
                // The amenity flags are mapped by substring replacement: "1" becomes "Yes" and
                // "null" becomes "No", while "0" is kept as is. fitness_center maps only "1".
                tinyDB.putString("beautiful_modern_planning", jsonObject.getString("beautiful_modern_planning").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("underground_sewerage_system", jsonObject.getString("underground_sewerage_system").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("fitness_center", jsonObject.getString("fitness_center").replace("1", "Yes"));
                tinyDB.putString("parks", jsonObject.getString("parks").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("play_grounds", jsonObject.getString("play_grounds").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("commercial_center", jsonObject.getString("commercial_center").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("cc_tv_surveillance", jsonObject.getString("cc_tv_surveillance").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("high_class_finishing", jsonObject.getString("high_class_finishing").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("independent_drive_way", jsonObject.getString("independent_drive_way").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("underground_plumbing", jsonObject.getString("underground_plumbing").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("solid_wood_finishes", jsonObject.getString("solid_wood_finishes").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("boundary_wall", jsonObject.getString("boundary_wall").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("mosques", jsonObject.getString("mosques").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("housekeeping_laundry_facility", jsonObject.getString("housekeeping_laundry_facility").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("cabel_tv", jsonObject.getString("cabel_tv").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("cafe", jsonObject.getString("cafe").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("car_rental_service", jsonObject.getString("car_rental_service").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("wide_carpeted_roads", jsonObject.getString("wide_carpeted_roads").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("underground_electricity_supply", jsonObject.getString("underground_electricity_supply").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("dancing_fountain", jsonObject.getString("dancing_fountain").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("restaurant", jsonObject.getString("restaurant").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("zoo", jsonObject.getString("zoo").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("community_center", jsonObject.getString("community_center").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("underground_water_supply", jsonObject.getString("underground_water_supply").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("imported_kitchens", jsonObject.getString("imported_kitchens").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("wide_roads_with_green_belts", jsonObject.getString("wide_roads_with_green_belts").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("gas", jsonObject.getString("gas").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("room_service", jsonObject.getString("room_service").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("hot_cold_water_supply", jsonObject.getString("hot_cold_water_supply").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("roof_top_barbeque", jsonObject.getString("roof_top_barbeque").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("valet_car_parking", jsonObject.getString("valet_car_parking").replace("1", "Yes").replace("null", "No"));
                tinyDB.putString("price", price);
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
                // Activity.
                Intent intent = new Intent(this.adapter.context, PropertyDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("PropertyId", propertyId);
                intent.putExtra("status", jsonObject.getString("status"));
                // The page URL joins the site base, the trimmed url field, "/" and the ID.
                intent.putExtra("URL", "https://www.estatelist.example" + jsonObject.getString("url").trim() + "/" + propertyId);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(this.adapter.context, 2130771990, 2130771993);
                this.adapter.context.startActivity(intent, options.toBundle());
                return;
            }
            catch (JSONException jsonException) {
                jsonException.printStackTrace();
                // The parse error message is shown to the user in a long toast.
                Toast.makeText(this.adapter.context, jsonException.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
        }

        @Override
        public void onClick(View view) {
            if (this.adapter.clickListener != null) {
                this.adapter.clickListener.onClick(view, this.getAdapterPosition());
            }
        }

        /**
         * Fetches one property's details by POSTing property_id with Volley on a newly created
         * queue. A "0" reply only dismisses the adapter's loading dialog, and any other reply
         * dismisses it and goes on to getPropertyDetail. An error dismisses the dialog and shows
         * the error text.
         */
        private void setPropertyId(String propertyId) {
            RequestQueue requestQueue = Volley.newRequestQueue(this.adapter.context);
            StringRequest request = new StringRequest(Request.Method.POST, "https://www.estatelist.example/api/propertyDetail", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response.equals("{}")) {
                                adapter.dialog.dismiss();
                            }
                            if (response.equals("0")) {
                                adapter.dialog.dismiss();
                            } else if (!response.equals("0")) {
                                adapter.dialog.dismiss();
                                getPropertyDetail(response, propertyId);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            volleyError.printStackTrace();
                            adapter.dialog.dismiss();
                            Toast.makeText(adapter.context, volleyError.toString(), Toast.LENGTH_LONG).show();
                        }
                    }) {
                @Override
                protected final Map<String, String> getParams()
                throws AuthFailureError {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("property_id", propertyId);
                    return hashMap;
                }
            };
            // Caching is off, so each call gets a fresh reply from the server.
            request.setShouldCache(false);
            requestQueue.add(request);
            if (requestQueue.equals(null)) {
            }
        }
    }
}
