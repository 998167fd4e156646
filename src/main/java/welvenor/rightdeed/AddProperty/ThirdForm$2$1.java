package welvenor.rightdeed.AddProperty;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;

/**
 * Handles the upload reply. Every outcome dismisses the progress dialog first, because that dialog
 * was made non-cancelable and would otherwise block the screen.
 */
class ThirdForm$2$1 implements StringRequestListener {
   final ThirdForm$2 clickListener;

   ThirdForm$2$1(ThirdForm$2 parent) {
      this.clickListener = parent;
   }

   /**
    * The reply is trimmed before comparing, so surrounding whitespace or a trailing newline still
    * matches "1" or "2".
    */
   @Override
   public void onResponse(String response) {
      this.clickListener.form.progressDialog.dismiss();
      Log.d("response", response);
      // "1" and "2" are the server's success codes; anything else is a failure
      if (response.trim().equals("1")) {
         (new AwesomeWarningDialog(this.clickListener.form.getActivity())).setTitle(2131755038).setMessage("Property Submitted for approval!").setColoredCircle(2131099781).setDialogIconAndColor(2131230983, 2131099890).setCancelable(false).setButtonText(this.clickListener.form.getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099781).setButtonText(this.clickListener.form.getString(2131755291)).setWarningButtonClick(new ThirdForm$2$1$1(this)).show();
      } else if (response.trim().equals("2")) {
         (new AwesomeWarningDialog(this.clickListener.form.getActivity())).setTitle(2131755038).setMessage("Property Submitted!").setColoredCircle(2131099781).setDialogIconAndColor(2131230983, 2131099890).setCancelable(false).setButtonText(this.clickListener.form.getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099781).setButtonText(this.clickListener.form.getString(2131755291)).setWarningButtonClick(new ThirdForm$2$1$2(this)).show();
      } else {
         (new AwesomeWarningDialog(this.clickListener.form.getActivity())).setTitle(2131755038).setMessage("Property Not Submitted! Something Went Wrong").setColoredCircle(2131099777).setDialogIconAndColor(2131230949, 2131099890).setCancelable(false).setButtonText(this.clickListener.form.getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099777).setButtonText(this.clickListener.form.getString(2131755291)).setWarningButtonClick(new ThirdForm$2$1$3(this)).show();
      }

   }

   /**
    * Transport and HTTP errors show the library's error detail as the message. The dialog is not
    * cancelable, so it closes only through its button.
    */
   @Override
   public void onError(ANError anError) {
      this.clickListener.form.progressDialog.dismiss();
      Log.d("anError", anError.getErrorDetail());
      (new AwesomeWarningDialog(this.clickListener.form.getActivity())).setTitle(2131755038).setMessage(anError.getErrorDetail()).setColoredCircle(2131099777).setDialogIconAndColor(2131230949, 2131099890).setCancelable(false).setButtonText(this.clickListener.form.getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099777).setButtonText(this.clickListener.form.getString(2131755291)).setWarningButtonClick(new ThirdForm$2$1$4(this)).show();
   }
}
