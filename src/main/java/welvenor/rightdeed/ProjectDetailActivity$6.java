package welvenor.rightdeed;

import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;

//Function to make prev_button functional
 class ProjectDetailActivity$6 implements View.OnClickListener {
    final ProjectDetailActivity activity;

    ProjectDetailActivity$6(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playButton.setVisibility(View.VISIBLE);
        activity.nextImageButton.setClickable(true);
        Log.d("Array Index1", "" + activity.currentIndex);
        // At index 0 the index is not decremented; prevButtonSelections is called instead.
        if (activity.currentIndex > 0)
            activity.currentIndex--;
        else
            activity.prevButtonSelections();

        // The index is checked again because prevButtonSelections may have changed currentUrls or
        // currentIndex.
        if (activity.currentUrls.size() > 0 && activity.currentIndex < activity.currentUrls.size() && activity.currentIndex >= 0) {
            Log.d("Array Index2", "" + activity.currentIndex);
            // No listener is attached here, so the play button shown at the start of the click
            // stays visible.
            Glide.with(activity).load(activity.currentUrls.get(activity.currentIndex)).into(activity.mainImage);
        } else {
            activity.prevButtonSelections();
            Log.d("Array Index 3" + activity.currentType, "" + activity.currentIndex);
            if (activity.currentUrls.size() > 0 && activity.currentIndex < activity.currentUrls.size() && activity.currentIndex >= 0) {
                // Jumps to the last entry, e.g. index 4 for five URLs, so going back into a list
                // starts at its end.
                activity.currentIndex = activity.currentUrls.size() - 1;
                Glide.with(activity).load(activity.currentUrls.get(activity.currentIndex)).listener(new ProjectDetailActivity$6$1(this)).into(activity.mainImage);
            }

        }
    }
}
