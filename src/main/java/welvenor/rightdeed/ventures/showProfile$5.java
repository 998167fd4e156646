package welvenor.rightdeed.ventures;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.aviran.cookiebar2.CookieBar;

class showProfile$5
  implements View.OnClickListener
{
  private showProfile activity;

  showProfile$5(showProfile profile) {
    activity = profile;
  }

  public void onClick(View view)
  {
    // With an empty link, a notice is shown and nothing is launched. The field must not be null.
    if (activity.profileLink.isEmpty())
    {
      CookieBar.Build(activity).setTitle("Oppss. :(").setMessage("Profile Link Unavailable!").setBackgroundColor(2131099755).show();
      return;
    }
    // The stored link is expected without a scheme, so https is always prefixed.
    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://" + activity.profileLink)));
  }
}
