package welvenor.rightdeed;

import android.util.Log;
import android.view.View;

class ProjectDetailActivity$8 implements View.OnClickListener {
    private ProjectDetailActivity activity;

    //setting array elements and flags to support video
    ProjectDetailActivity$8(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The click does nothing when there are no videos.
        if (this.activity.videoUrls.size() > 0) {
            this.activity.currentUrls = this.activity.videoUrls;
            this.activity.currentType = "video";
            this.activity.initializeYoutubePlayer();
            // Previous is disabled because video is the first category in the next-button order.
            this.activity.prevImageButton.setClickable(false);
            // The image view and the video container are toggled together, so only one shows at a
            // time.
            this.activity.mainImage.setVisibility(View.GONE);
            this.activity.videoContainer.setVisibility(View.VISIBLE);
            Log.d("Array Index", "" + this.activity.currentType);
            this.activity.videoIndicator.setVisibility(View.VISIBLE);
            this.activity.imagesIndicator.setVisibility(View.GONE);
            this.activity.paymentPlanIndicator.setVisibility(View.GONE);
            this.activity.floorPlanIndicator.setVisibility(View.GONE);
            // The index is reset before setImageinMainImageview so display starts at the first
            // video.
            this.activity.currentIndex = 0;
            this.activity.setImageinMainImageview();
        }
    }
}
