package welvenor.rightdeed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.androidnetworking.AndroidNetworking;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;

import welvenor.rightdeed.config.Config;

/**
 * Save button handler. It shows a progress dialog, then either closes it and warns (not approved,
 * inactive, or not logged in) or posts a save request whose reply ProjectDetailActivity$15$3 handles.
 */
class ProjectDetailActivity$15 implements View.OnClickListener {
    /**
     * Package-visible so the nested listeners can reach the activity.
     */
    final ProjectDetailActivity activity;

    ProjectDetailActivity$15(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is created on every click and stored on the activity, so the response
        // listener dismisses this same instance.
        activity.progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
        activity.progressDialog.setMessage("Saving Property");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        if (activity.propertyStatus.equals("0")) {
            // The progress dialog is already showing, so this branch closes it before warning.
            activity.progressDialog.dismiss();
            new AwesomeWarningDialog(activity)
                    .setTitle(R.string.dialog_warning_title)
                    .setMessage("Your property is not approved yet!")
                    .setColoredCircle(R.color.yellow)
                    .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                    .setCancelable(false)
                    .setButtonText(activity.getString(R.string.dialog_ok_button))
                    .setButtonBackgroundColor(R.color.yellow)
                    .setButtonText(activity.getString(R.string.dialog_ok_button))
                    .setWarningButtonClick(new ProjectDetailActivity$15$1(this))
                    .show();
        } else if (activity.propertyStatus.equals("2")) {
            // Same as above: close the progress dialog before warning.
            activity.progressDialog.dismiss();
            new AwesomeWarningDialog(activity)
                    .setTitle(R.string.dialog_warning_title)
                    .setMessage("Your property is inactive!")
                    .setColoredCircle(R.color.yellow)
                    .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                    .setCancelable(false)
                    .setButtonText(activity.getString(R.string.dialog_ok_button))
                    .setButtonBackgroundColor(R.color.yellow)
                    .setButtonText(activity.getString(R.string.dialog_ok_button))
                    .setWarningButtonClick(new ProjectDetailActivity$15$2(this))
                    .show();
        } else {
            // The "login" preferences are reread on each click, so a login or logout made since
            // the screen opened is seen.
            activity.sp_for_login = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
            // Any one of these three keys counts as logged in. The id that is sent is always read
            // from "userId".
            if (activity.sp_for_login.contains("userEmail") || activity.sp_for_login.contains("email") || activity.sp_for_login.contains("userIdFb")) {
                new Config();
                // The request is asynchronous. onClick returns at once, and the progress dialog
                // stays up until the listener dismisses it.
                AndroidNetworking.post("https://www.listings.example/api/savePropertyMobileAPI")
                        .addBodyParameter("user_id", activity.sp_for_login.getString("userId", ""))
                        .addBodyParameter("property_id", activity.propertyId)
                        .addBodyParameter("identifier", "lol")
                        .setTag("save property")
                        .build()
                        .getAsString(new ProjectDetailActivity$15$3(this));
            } else {
                activity.progressDialog.dismiss();
                new AwesomeWarningDialog(activity)
                        .setTitle(R.string.dialog_warning_title)
                        .setMessage("Please Login to Save Properties!")
                        .setColoredCircle(R.color.dialog_red)
                        .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                        .setCancelable(false)
                        .setButtonText(activity.getString(R.string.dialog_ok_button))
                        .setButtonBackgroundColor(R.color.dialog_red)
                        .setButtonText(activity.getString(R.string.dialog_ok_button))
                        .setWarningButtonClick(new ProjectDetailActivity$15$4(this))
                        .show();
            }
        }
    }
}
