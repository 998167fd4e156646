package welvenor.rightdeed;

import android.view.View;

import org.aviran.cookiebar2.CookieBar;

import welvenor.rightdeed.location.Dialogue;

class ProjectDetailActivity$3 implements View.OnClickListener {
    private ProjectDetailActivity activity;

    ProjectDetailActivity$3(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Coordinates are used only when both are set. Zero on either axis is treated as no
        // address; negative ones lie south or west.
        if (activity.latitude != 0.0 && activity.longitude != 0.0) {
            Dialogue cdd = new Dialogue(activity, activity.latitude, activity.longitude);
            cdd.show();
        } else {
            CookieBar.Build(activity).setTitle("Oppss. :(").setMessage("Address is missing!").setBackgroundColor(R.color.red).show();
        }
    }
}
