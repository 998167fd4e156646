package welvenor.rightdeed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

class ProjectDetailActivity$7 implements View.OnClickListener {
    private ProjectDetailActivity activity;

    ProjectDetailActivity$7(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    //Button listener to open dialog when mainimage is clicked to show image in full screen
    @Override
    public void onClick(View view) {
        String str = "URL";
        // Any exception is caught and printed, and the dialog is then not shown. This includes an
        // out-of-range currentIndex, e.g. after stepping past the last payment plan.
        try {
            Log.d(str, this.activity.currentUrls.get(this.activity.currentIndex));
            Dialog dialog = new Dialog(this.activity);
            // Value 1 is FEATURE_NO_TITLE; it must be requested before setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.image_full_screen);
            dialog.setCancelable(true);
            // A ColorDrawable of 0 is fully transparent, so only the content layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            PhotoView photoView = dialog.findViewById(R.id.img);
            ImageView imageView = dialog.findViewById(R.id.ic_arrow_back);
            final TextView textView = dialog.findViewById(R.id.imgTag);
            String str2 = this.activity.currentType;
            if (str2.equals("floorPlan")) {
                textView.setVisibility(View.VISIBLE);
                // cachedPlanUrls is read with the same index as currentUrls. It needs an entry for
                // every floor plan index, or the catch below swallows the error.
                textView.setText(this.activity.cachedPlanUrls.get(this.activity.currentIndex));
            } else if (str2.equals("paymentPlan")) {
                textView.setVisibility(View.VISIBLE);
                // The same index rule applies to cachedFeatureUrls for payment plans.
                textView.setText(this.activity.cachedFeatureUrls.get(this.activity.currentIndex));
            } else {
                textView.setVisibility(View.GONE);
            }
            Glide.with(this.activity).load(this.activity.currentUrls.get(this.activity.currentIndex)).into(photoView);
            imageView.setOnClickListener(new ProjectDetailActivity$7$1(this, dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
