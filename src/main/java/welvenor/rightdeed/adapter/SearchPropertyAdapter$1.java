package welvenor.rightdeed.adapter;

import android.app.ProgressDialog;
import android.view.View;

import com.androidnetworking.AndroidNetworking;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;

import welvenor.rightdeed.PropertyInfo;

/**
 * Save click for one row. Properties whose status is "0" (not approved) or "2" (inactive) are
 * refused before any request is sent.
 */
class SearchPropertyAdapter$1
implements View.OnClickListener {
    final SearchPropertyAdapter adapter;
    private PropertyInfo propertyInfo;

    SearchPropertyAdapter$1(SearchPropertyAdapter searchPropertyAdapter, PropertyInfo propertyInfo) {
        this.adapter = searchPropertyAdapter;
        this.propertyInfo = propertyInfo;
    }

    @Override
    public void onClick(View view) {
        // The progress dialog is stored on the adapter so that the reply handler can dismiss it.
        // Every branch below that does not send a request dismisses it at once.
        this.adapter.progressDialog = new ProgressDialog(this.adapter.context, 2131820755);
        this.adapter.progressDialog.setMessage("Saving Property");
        this.adapter.progressDialog.setCancelable(false);
        this.adapter.progressDialog.show();
        if (this.propertyInfo.getStatus().trim().equals("0")) {
            this.adapter.progressDialog.dismiss();
            new AwesomeWarningDialog(this.adapter.context).setTitle(2131755038).setMessage("Your property is not approved yet!").setColoredCircle(2131099778).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(this.adapter.context.getString(2131755291)).setButtonBackgroundColor(2131099778).setButtonText(this.adapter.context.getString(2131755291)).setWarningButtonClick(new SearchPropertyAdapter$1$1(this)).show();
        } else if (this.propertyInfo.getStatus().trim().equals("2")) {
            this.adapter.progressDialog.dismiss();
            new AwesomeWarningDialog(this.adapter.context).setTitle(2131755038).setMessage("Your property is inactive!").setColoredCircle(2131099778).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(this.adapter.context.getString(2131755291)).setButtonBackgroundColor(2131099778).setButtonText(this.adapter.context.getString(2131755291)).setWarningButtonClick(new SearchPropertyAdapter$1$2(this)).show();
        } else {
            this.adapter.sharedPreferences = this.adapter.context.getSharedPreferences("login", 0);
            // The user counts as logged in when any one of these three keys exists.
            if (this.adapter.sharedPreferences.contains("userEmail") || this.adapter.sharedPreferences.contains("email") || this.adapter.sharedPreferences.contains("userIdFb")) {
                // user_id falls back to "" when "userId" is absent, even if one of the login keys
                // above is present.
                AndroidNetworking.post("https://www.estatelist.example/api/savePropertyMobileAPI").addBodyParameter("user_id", this.adapter.sharedPreferences.getString("userId", "")).addBodyParameter("property_id", this.propertyInfo.getPropertyId()).addBodyParameter("identifier", "YOUR_API_IDENTIFIER").setTag("save property").build().getAsString(new SearchPropertyAdapter$1$3(this));
            } else {
                this.adapter.progressDialog.dismiss();
                new AwesomeWarningDialog(this.adapter.context).setTitle(2131755038).setMessage("Please Login to Save Properties!").setColoredCircle(2131099777).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(this.adapter.context.getString(2131755291)).setButtonBackgroundColor(2131099777).setButtonText(this.adapter.context.getString(2131755291)).setWarningButtonClick(new SearchPropertyAdapter$1$4(this)).show();
            }
        }
    }
}
