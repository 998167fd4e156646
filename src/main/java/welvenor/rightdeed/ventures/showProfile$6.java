package welvenor.rightdeed.ventures;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.aviran.cookiebar2.CookieBar;

class showProfile$6
  implements View.OnClickListener
{
  private showProfile activity;

  showProfile$6(showProfile profile) {
    activity = profile;
  }

  public void onClick(View view)
  {
    // With an empty link, a notice is shown and nothing is launched.
    if (activity.socialLink.isEmpty())
    {
      CookieBar.Build(activity).setTitle("Oppss. :(").setMessage("Profile Link Unavailable!").setBackgroundColor(2131099755).show();
      return;
    }
    String link = activity.socialLink;
    // The link is tried as stored first. Only when no app can handle it is the https retry used.
    try
    {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
      activity.startActivity(intent);
      return;
    }
    catch (ActivityNotFoundException e)
    {
      // Link without a scheme: retry as https
      Intent fallbackIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://" + link));
      activity.startActivity(fallbackIntent);
    }
  }
}
