/*
 * Shows a list of image strings in a RecyclerView, loading each one with Glide into an inflated
 * item layout. The constructor stores the list, the click callback and the video flag.
 * onCreateViewHolder inflates the row and finds its two image views. onBindViewHolder then loads
 * the image, shows or hides the play overlay, and passes taps to the callback with the image
 * string and its position.
 */
package welvenor.rightdeed.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import welvenor.rightdeed.R;
import welvenor.rightdeed.interfaces.ImageDetailInterface;

public class PropertyDetailImageAdapter extends RecyclerView.Adapter<PropertyDetailImageAdapter.MyViewHolder> {

    /**
     * The caller's list is assigned directly, so getItemCount throws if it is null.
     */
    List<String> imagePOJOList;
    private Context mContext;
    ImageDetailInterface imageDetailInterface;
    /**
     * Boxed flag that is unboxed only when position 0 is bound, so a null value throws there.
     */
    private Boolean isYoutubeLinkAvailable;

    public PropertyDetailImageAdapter(Context context, List<String> images, ImageDetailInterface imgDetailInterface, Boolean isYoutubeLinkAvailable) {

        this.mContext = context;
        this.imagePOJOList = images;
        this.imageDetailInterface = imgDetailInterface;
        this.isYoutubeLinkAvailable = isYoutubeLinkAvailable;
    }

    @Override
    public int getItemCount() {
        return imagePOJOList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The first image carries the play overlay when a video link exists
        if (position == 0 && isYoutubeLinkAvailable) {
            Log.d("isYoutubeLinkAvailable ", " " + isYoutubeLinkAvailable);
            holder.playImage.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so a view that showed the overlay at position 0 must hide it
            // again when it is rebound to any other position.
            holder.playImage.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(imagePOJOList.get(position))
                .into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time picks both the string and the index passed to
                // the callback.
                imageDetailInterface.ImageDetailsInterface(imagePOJOList.get(position), position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot applies the parent's layout params while leaving
        // RecyclerView to attach the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.property_detail_images_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView playImage;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.pdil_propowner_image);
            playImage = view.findViewById(R.id.pdil_youtube_play);
        }
    }
}
