/*
 * Shows image URL strings as thumbnails with a close button, like ServerImageAdapter, but removes
 * a row locally on tap with no network call. The tap first reports the position to the
 * newImageOnClick listener while the list still holds the item. It then removes the item from the
 * list, which is the caller's own object.
 */
package welvenor.rightdeed.editProperty.imageAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import welvenor.rightdeed.R;
import welvenor.rightdeed.editProperty.imageInterface.newImageOnClick;

public class newImageAdapter extends RecyclerView.Adapter<newImageAdapter.MyViewHolder> {
    private Context mContext;
    newImageOnClick itemClickListener;
    /**
     * This is the same list object the caller passed, so rows removed here disappear from it too.
     */
    List<String> imagePOJOList;
    public newImageAdapter(Context mContext, List<String> imagePOJOList, newImageOnClick itemClickListener) {
        this.mContext = mContext;
        this.imagePOJOList=imagePOJOList;
        this.itemClickListener = itemClickListener;
    }



    @Override
    public int getItemCount() {
        return imagePOJOList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row already on its way out (a second tap while its removal runs) is ignored.
                if (holder.getAdapterPosition() != position) {
                    return;
                }
                // The listener is called before the removal, so it can still read the tapped item
                // at this position.
                itemClickListener.newImageOnClick(position);
                imagePOJOList.remove(position);
                // Removing index 0 of three items shifts the other two to indexes 0 and 1. The
                // range change rebinds them, so their handlers and the guard above use the new
                // positions.
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, imagePOJOList.size());
            }
        });
        Log.d("imageschecknull",imagePOJOList.get(position));
        // Placeholder URLs without a real image get no close button
        if(imagePOJOList.get(position).equals("http://www.listings.example/images/property/user_property/original_null")){
            holder.close.setVisibility(View.GONE);
            // A recycled row lets go of the picture it showed before.
            Glide.with(mContext).clear(holder.image);
        }
        else if(imagePOJOList.get(position).equals("http://www.listings.example/images/property/user_property/original_")){
            holder.close.setVisibility(View.GONE);
            Glide.with(mContext).clear(holder.image);

        }else {
            // The button is reset to visible because a recycled row may come from a placeholder
            // row that hid it.
            holder.close.setVisibility(View.VISIBLE);
            // This uses the same fit-inside 200×200 load and resized-result disk caching as
            // ServerImageAdapter.
            Glide.with(mContext).load(imagePOJOList.get(position))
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
     * Looks up the thumbnail and close views once per inflated row, so binding reuses them.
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
