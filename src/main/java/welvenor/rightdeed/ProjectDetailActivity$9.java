package welvenor.rightdeed;

import android.util.Log;
import android.view.View;

class ProjectDetailActivity$9 implements View.OnClickListener {
    private ProjectDetailActivity activity;

    //setting array elements and flags to support images
    ProjectDetailActivity$9(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The click does nothing when there are no images, leaving the current category unchanged.
        if (this.activity.imageUrls.size() > 0) {
            this.activity.mainImage.setVisibility(View.VISIBLE);
            this.activity.videoContainer.setVisibility(View.GONE);
            // currentUrls refers to the same list object as imageUrls; no copy is made.
            this.activity.currentUrls = this.activity.imageUrls;
            this.activity.currentType = "images";
            Log.d("Array Index", "" + this.activity.currentType);
            // The index must be reset before setImageinMainImageview, which reads it.
            this.activity.currentIndex = 0;
            this.activity.videoIndicator.setVisibility(View.GONE);
            this.activity.imagesIndicator.setVisibility(View.VISIBLE);
            this.activity.paymentPlanIndicator.setVisibility(View.GONE);
            this.activity.floorPlanIndicator.setVisibility(View.GONE);
            this.activity.setImageinMainImageview();
        }
    }
}
