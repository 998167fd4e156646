package welvenor.rightdeed;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.aviran.cookiebar2.CookieBar;

/**
 * SMS button handler. It tries selectedTitle first, then priceText, and rejects the same three
 * placeholder values as the call button.
 */
class ProjectDetailActivity$13 implements View.OnClickListener {
    private ProjectDetailActivity activity;

    ProjectDetailActivity$13(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.selectedTitle.equals("null") && !activity.selectedTitle.equals("") && !activity.selectedTitle.equals(" ")) {
            // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the number, with
            // an empty body.
            Intent activityIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + activity.selectedTitle));
            ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, R.anim.slide_up, R.anim.slide_down);
            activity.startActivity(activityIntent, options.toBundle());
        } else if (!activity.priceText.equals("null") && !activity.priceText.equals("") && !activity.priceText.equals(" ")) {
            Intent activityIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + activity.priceText));
            ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, R.anim.slide_up, R.anim.slide_down);
            activity.startActivity(activityIntent, options.toBundle());
        } else {
            // Neither field held a usable number.
            CookieBar.Build(activity).setTitle("Oppss. :(").setMessage("Owner contact is missing!").setBackgroundColor(R.color.red).show();
        }
    }
}
