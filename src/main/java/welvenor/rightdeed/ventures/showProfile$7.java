package welvenor.rightdeed.ventures;

import android.content.ComponentName;
import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import org.aviran.cookiebar2.CookieBar;

class showProfile$7
  implements View.OnClickListener
{
  private showProfile activity;

  showProfile$7(showProfile profile) {
    activity = profile;
  }

  public void onClick(View view)
  {
    try
    {
      activity.whatsappNumber = activity.whatsappNumber.replace(" ", "");
      activity.whatsappNumber = activity.whatsappNumber.replace("+", "");
      Intent intent = new Intent("android.intent.action.MAIN");
      intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
      intent.putExtra("jid", PhoneNumberUtils.stripSeparators(activity.whatsappNumber) + "@s.whatsapp.net");
      activity.startActivity(intent);
      return;
    }
    catch (Exception e)
    {
      CookieBar.Build(activity).setTitle("Oppss. :(").setMessage("You don't have whatssApp..!").setBackgroundColor(2131099755).show();
    }
  }
}
