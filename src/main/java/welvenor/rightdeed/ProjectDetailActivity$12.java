package welvenor.rightdeed;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.aviran.cookiebar2.CookieBar;

/**
 * Call button handler. It opens the dialer with selectedTitle, or with priceText if selectedTitle
 * is unusable. A value is skipped when it is the text "null", empty, or a single space.
 */
class ProjectDetailActivity$12 implements View.OnClickListener {
    private ProjectDetailActivity activity;

    ProjectDetailActivity$12(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.selectedTitle.equals("null") && !activity.selectedTitle.equals("") && !activity.selectedTitle.equals(" ")) {
            // ACTION_DIAL only fills in the dialer, and the user still places the call, so no call
            // permission is needed.
            Intent activityIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.selectedTitle));
            ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, R.anim.slide_up, R.anim.slide_down);
            activity.startActivity(activityIntent, options.toBundle());
        } else if (!activity.priceText.equals("null") && !activity.priceText.equals("") && !activity.priceText.equals(" ")) {
            Intent activityIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.priceText));
            ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, R.anim.slide_up, R.anim.slide_down);
            activity.startActivity(activityIntent, options.toBundle());
        } else {
            // Shown only when neither field holds a usable number.
            CookieBar.Build(activity).setTitle("Oppss. :(").setMessage("Owner contact is missing!").setBackgroundColor(R.color.red).show();
        }
    }
}
