/*
 * Shows a list of image URL strings as thumbnails, each with a close button, and can delete an
 * image on the server. A tap on close only reports the row position to the imageOnClick listener,
 * which decides what happens next, for instance calling removeFromServer. removeFromServer posts
 * the image name and a property id. Only when the server answers without error does it drop the
 * string from the list and notify the RecyclerView. The list is the caller's own object, so
 * removals here show up there too.
 */
package welvenor.rightdeed.editProperty.imageAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import welvenor.rightdeed.R;
import welvenor.rightdeed.config.Config;
import welvenor.rightdeed.editProperty.imageInterface.imageOnClick;

public class ServerImageAdapter extends RecyclerView.Adapter<ServerImageAdapter.MyViewHolder> {
    Context context;
    imageOnClick itemClickListener;
    /**
     * This is the same list object the caller passed in, not a copy.
     */
    List<String>imagePOJOList;

    public ServerImageAdapter(Context context, List<String> imagePOJOList, imageOnClick itemClickListener) {
        this.context = context;
        this.imagePOJOList=imagePOJOList;
        this.itemClickListener=itemClickListener;
    }

    @Override
    public int getItemCount() {
        return imagePOJOList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The click handler keeps the position it was bound with. That position stays correct
        // after a removal only because removeFromServer rebinds the following rows through
        // notifyItemRangeChanged.
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(position);
            }
        });
        Log.d("imageschecknull",imagePOJOList.get(position));
        // Placeholder URLs without a real image get no close button
        if(imagePOJOList.get(position).equals("http://www.listings.example/images/property/user_property/original_null")){
            holder.close.setVisibility(View.GONE);
            // A recycled row lets go of the picture it showed before.
            Glide.with(context).clear(holder.image);
        }
        else if(imagePOJOList.get(position).equals("http://www.listings.example/images/property/user_property/original_")){
            // A URL with an empty name after the prefix is treated like the null case above.
            holder.close.setVisibility(View.GONE);
            Glide.with(context).clear(holder.image);

        }else {
            // The button is shown again explicitly, because a recycled row may come from a
            // placeholder row that hid it.
            holder.close.setVisibility(View.VISIBLE);
            // The image is scaled to fit within 200×200 without cropping. The disk cache keeps the
            // resized result rather than the full download.
            Glide.with(context).load(imagePOJOList.get(position))
                    .apply(new RequestOptions()
                            .override(200,200)
                            .centerInside()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(holder.image);
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View listItem=inflater.inflate(R.layout.property_foto_item,parent,false);
        return new MyViewHolder(listItem);
    }


    /**
     * Precondition: position must be a valid index in the list, and id is sent unchanged as the id
     * field. The image name is whatever follows the last "original_" in the URL. A URL ending in
     * "original_abc.jpg" splits into two parts and gives "abc.jpg". A URL without that token gives
     * back the whole URL.
     */
    public void removeFromServer(final int position, String id){
        String homeUri = imagePOJOList.get(position);
        Log.d("gallery",homeUri);
        // The image name is the part of the URL after "original_"
        String[] tokens = homeUri.split("original_");
        String homeID = tokens[tokens.length-1];
        // The dialog cannot be cancelled, so the screen stays blocked until one of the two
        // callbacks dismisses it.
        final ProgressDialog mProgress= new ProgressDialog(context,R.style.MyTheme);
        mProgress.setMessage("Deleting Property from server...");
        mProgress.setCancelable(false);
        mProgress.setCanceledOnTouchOutside(false);
        mProgress.show();
        AndroidNetworking.post(Config.DeleteFrequentPropertyImageAPI)
                .addBodyParameter("id",id)
                .addBodyParameter("identifier", Config.identifier)
                .addBodyParameter("img_name",homeID)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("response",response);
                        mProgress.dismiss();
                        // The list changes only after the server has answered. Removing index 1 of
                        // four items moves the last two rows to indexes 1 and 2. The range change
                        // then rebinds them, so their close buttons report the new positions.
                        imagePOJOList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, imagePOJOList.size());
                        // Any reply that is not an error counts as success. Its text is shown with
                        // every double quote removed, so a reply that arrives as a quoted string
                        // is shown without the quotes.
                        new AwesomeWarningDialog(context)
                                .setTitle(R.string.success)
                                .setMessage(response.replace("\"",""))
                                .setColoredCircle(R.color.dialogWarningBackgroundColor)
                                .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                                .setCancelable(false)
                                .setButtonText(context.getString(R.string.dialog_ok_button))
                                .setButtonTextColor(R.color.colorAccent)
                                .setButtonBackgroundColor(R.color.dialogWarningBackgroundColor)
                                .setButtonText(context.getString(R.string.dialog_ok_button))
                                .setWarningButtonClick(new Closure() {
                                    @Override
                                    public void exec() {

                                    }
                                })
                                .show();

                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure the list stays unchanged, and the user is told.
                        mProgress.dismiss();
                        Log.d("anerror",anError.getErrorDetail());
                        Log.d("errormsg","" + anError.getMessage());
                        Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Looks up the thumbnail and close views once per inflated row, so binding does not search the
     * layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image,close;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            close= itemView.findViewById(R.id.close);
        }
    }
}
