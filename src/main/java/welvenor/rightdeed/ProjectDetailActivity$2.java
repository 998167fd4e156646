package welvenor.rightdeed;

import android.view.View;

/**
 * Back button handler. It takes the same path as the system back key.
 */
class ProjectDetailActivity$2 implements View.OnClickListener {
    private ProjectDetailActivity activity;

    ProjectDetailActivity$2(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
