package welvenor.rightdeed;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

//Function to make next_button functional
class ProjectDetailActivity$5 implements View.OnClickListener {
    final ProjectDetailActivity activity;

    ProjectDetailActivity$5(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.playButton.setVisibility(View.VISIBLE);
        activity.prevImageButton.setClickable(true);
        Log.d("Array Index 1", "" + activity.currentIndex);

        // The index is advanced before the bounds check. Stepping past the last entry drops into
        // the else branch, which moves on to the next category.
        activity.currentIndex++;

        // An empty list also goes to the else branch, so get() is never called on it.
        if (activity.currentIndex < activity.currentUrls.size() && activity.currentUrls.size() > 0) {
            Log.d("Array Index 2" + activity.currentType, "" + activity.currentIndex);


            new DrawableImageViewTarget(activity.playButton);

            // setting play button
            Glide.with(activity).load(R.drawable.ic_play_button).into(activity.playButton);

            // Both callbacks hide the play button once the load ends, whether it succeeds or
            // fails. Returning false leaves Glide's own result handling in place.
            Glide.with(activity).load(activity.currentUrls.get(activity.currentIndex)).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    activity.playButton.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    activity.playButton.setVisibility(View.GONE);
                    return false;
                }
            }).into(activity.mainImage);
        } else {
            // Cases fall through on purpose: break sits only inside each if. An empty next list
            // skips ahead, e.g. "video" with no images or floor plans lands in "paymentPlan". A
            // null currentType throws NullPointerException, and an unknown type changes nothing.
            switch (activity.currentType) {
                case "video":
                    if (activity.imageUrls.size() > 0) {
                        activity.mainImage.setVisibility(View.VISIBLE);
                        activity.videoContainer.setVisibility(View.GONE);
                        activity.currentUrls = activity.imageUrls;
                        activity.currentType = "images";
                        Log.d("Array Index", "" + activity.currentType);
                        activity.currentIndex = 0;
                        activity.videoIndicator.setVisibility(View.GONE);
                        activity.imagesIndicator.setVisibility(View.VISIBLE);
                        activity.paymentPlanIndicator.setVisibility(View.GONE);
                        activity.floorPlanIndicator.setVisibility(View.GONE);

                        break;
                    }
                case "images":
                    if (activity.floorPlanUrls.size() > 0) {
                        activity.currentUrls = activity.floorPlanUrls;
                        activity.currentType = "floorPlan";
                        Log.d("Array Index", "" + activity.currentType);
                        activity.currentIndex = 0;
                        activity.mainImage.setVisibility(View.VISIBLE);
                        activity.videoContainer.setVisibility(View.GONE);

                        activity.videoIndicator.setVisibility(View.GONE);
                        activity.imagesIndicator.setVisibility(View.GONE);
                        activity.paymentPlanIndicator.setVisibility(View.GONE);
                        activity.floorPlanIndicator.setVisibility(View.VISIBLE);
                        break;
                    }
                case "floorPlan":
                    if (activity.paymentPlanUrls.size() > 0) {
                        activity.currentUrls = activity.paymentPlanUrls;
                        activity.currentType = "paymentPlan";
                        Log.d("Array Index", "" + activity.currentType);
                        activity.currentIndex = 0;
                        activity.mainImage.setVisibility(View.VISIBLE);
                        activity.videoContainer.setVisibility(View.GONE);

                        activity.videoIndicator.setVisibility(View.GONE);
                        activity.imagesIndicator.setVisibility(View.GONE);
                        activity.paymentPlanIndicator.setVisibility(View.VISIBLE);
                        activity.floorPlanIndicator.setVisibility(View.GONE);
                        break;
                    }
                // This is the last category. The index is not reset, so it stays one past the end
                // and the check below loads nothing.
                case "paymentPlan":
                    activity.nextImageButton.setClickable(false);
                    // Nothing loads from here, so no load callback hides the play button.
                    activity.playButton.setVisibility(View.GONE);
                    Log.d("Array Index", "" + activity.currentType);
                    break;
            }

            // This check is needed because "paymentPlan" leaves currentIndex out of range for
            // currentUrls.
            if (activity.currentUrls.size() > 0 && activity.currentIndex < activity.currentUrls.size() && activity.currentIndex >= 0) {
                Glide.with(activity).load(activity.currentUrls.get(activity.currentIndex)).listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        activity.playButton.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        activity.playButton.setVisibility(View.GONE);
                        return false;
                    }
                }).into(activity.mainImage);
            }
        }

        Log.d("Array Index 3", "" + activity.currentIndex);
    }
}
