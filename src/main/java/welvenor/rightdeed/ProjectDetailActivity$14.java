package welvenor.rightdeed;

import android.content.Intent;
import android.view.View;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;

/**
 * Share button handler. Status "0" (not approved) and "2" (inactive) show a warning. Any other
 * status shares a link.
 */
class ProjectDetailActivity$14 implements View.OnClickListener {
    private ProjectDetailActivity activity;

    ProjectDetailActivity$14(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The status is compared as text, so "0" and " 0" are different values.
        if (activity.propertyStatus.equals("0")) {
            // setCancelable(false) keeps the warning open until the OK button is pressed.
            new AwesomeWarningDialog(activity)
                    .setTitle(R.string.dialog_warning_title)
                    .setMessage("Your property is not approved yet!")
                    .setColoredCircle(R.color.yellow)
                    .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                    .setCancelable(false)
                    .setButtonText(activity.getString(R.string.dialog_ok_button))
                    .setButtonBackgroundColor(R.color.yellow)
                    .setButtonText(activity.getString(R.string.dialog_ok_button))
                    .setWarningButtonClick(new ProjectDetailActivity$14$1(this))
                    .show();
        } else if (activity.propertyStatus.equals("2")) {
            new AwesomeWarningDialog(activity)
                    .setTitle(R.string.dialog_warning_title)
                    .setMessage("Your property is inactive!")
                    .setColoredCircle(R.color.yellow)
                    .setDialogIconAndColor(R.drawable.ic_dialog_warning, R.color.white)
                    .setCancelable(false)
                    .setButtonText(activity.getString(R.string.dialog_ok_button))
                    .setButtonBackgroundColor(R.color.yellow)
                    .setButtonText(activity.getString(R.string.dialog_ok_button))
                    .setWarningButtonClick(new ProjectDetailActivity$14$2(this))
                    .show();
        } else {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The link is propertyUrl and propertyId joined by one slash. For example, base
            // "site/p" and id "42" give "site/p/42".
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey Check this property!\n" + activity.propertyUrl + "/" + activity.propertyId);
            // createChooser shows the app picker every time instead of reusing a remembered
            // default.
            activity.startActivity(Intent.createChooser(sendIntent, "Share"));
        }
    }
}
