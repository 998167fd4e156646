package welvenor.rightdeed;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Receives the result of the save-property request. Both callbacks dismiss the progress dialog
 * opened by the save click before showing anything, so it never stays over the result.
 */
class ProjectDetailActivity$15$3 implements StringRequestListener {
    private ProjectDetailActivity$15 outer;

    ProjectDetailActivity$15$3(ProjectDetailActivity$15 outer) {
        this.outer = outer;
    }

    @Override
    public void onError(ANError anError) {
        // Covers network failures and error statuses, as reported by the networking library.
        outer.activity.progressDialog.dismiss();
        new AwesomeWarningDialog(outer.activity)
                .setTitle(R.string.dialog_warning_title)
                .setMessage("Something Went Wrong Try Again!")
                .setColoredCircle(R.color.dialog_red)
                .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                .setCancelable(false)
                .setButtonText(outer.activity.getString(R.string.dialog_ok_button))
                .setButtonBackgroundColor(R.color.dialog_red)
                .setButtonText(outer.activity.getString(R.string.dialog_ok_button))
                .setWarningButtonClick(new ProjectDetailActivity$15$3$4(this))
                .show();

        Log.d("error", "" + anError.getMessage());
    }

    @Override
    public void onResponse(String response) {
        outer.activity.progressDialog.dismiss();
        // The server answers in plain text. "0" means already saved, "1" means newly saved, and
        // anything else counts as failure. trim() lets a reply with a trailing newline or spaces
        // still match.
        if (response.trim().equals("0")) {
            new AwesomeWarningDialog(outer.activity)
                    .setTitle(R.string.dialog_warning_title)
                    .setMessage("Property Already Saved")
                    .setColoredCircle(R.color.yellow)
                    .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                    .setCancelable(false)
                    .setButtonText(outer.activity.getString(R.string.dialog_ok_button))
                    .setButtonBackgroundColor(R.color.yellow)
                    .setButtonText(outer.activity.getString(R.string.dialog_ok_button))
                    .setWarningButtonClick(new ProjectDetailActivity$15$3$1(this))
                    .show();
        } else if (response.trim().equals("1")) {
            new AwesomeWarningDialog(outer.activity)
                    .setTitle(R.string.dialog_warning_title)
                    .setMessage("Property Saved")
                    .setColoredCircle(R.color.blue2)
                    .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                    .setCancelable(false)
                    .setButtonText(outer.activity.getString(R.string.dialog_ok_button))
                    .setButtonBackgroundColor(R.color.blue2)
                    .setButtonText(outer.activity.getString(R.string.dialog_ok_button))
                    .setWarningButtonClick(new ProjectDetailActivity$15$3$2(this))
                    .show();
            // Only a new save switches the location button to the saved icon. It is requested at
            // 70x70 and scaled to fit inside without cropping.
            Glide.with(outer.activity)
                    .load(R.drawable.ic_saved_location)
                    .apply(new RequestOptions()
                            .override(70, 70)
                            .centerInside())
                    .into(outer.activity.locationButton);
        } else {
            // Any other reply lands here, such as an empty body or an error page.
            new AwesomeWarningDialog(outer.activity)
                    .setTitle(R.string.dialog_warning_title)
                    .setMessage("Something Went Wrong Try Again!")
                    .setColoredCircle(R.color.dialog_red)
                    .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                    .setCancelable(false)
                    .setButtonText(outer.activity.getString(R.string.dialog_ok_button))
                    .setButtonBackgroundColor(R.color.dialog_red)
                    .setButtonText(outer.activity.getString(R.string.dialog_ok_button))
                    .setWarningButtonClick(new ProjectDetailActivity$15$3$3(this))
                    .show();
        }
    }
}
