package welvenor.rightdeed.adapter;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/**
 * Handles the save-property reply. It dismisses the dialog held in the adapter's progressDialog
 * field, which is the one the most recent save click created.
 */
class SearchPropertyAdapter$1$3
implements StringRequestListener {
    private SearchPropertyAdapter$1 outer;

    SearchPropertyAdapter$1$3(SearchPropertyAdapter$1 owner) {
        this.outer = owner;
    }

    @Override
    public void onError(ANError anError) {
        // On a network failure the dialog is dismissed before the warning shows, so the two never
        // appear together.
        this.outer.adapter.progressDialog.dismiss();
        new AwesomeWarningDialog(this.outer.adapter.context).setTitle(2131755038).setMessage("Something Went Wrong Try Again!").setColoredCircle(2131099777).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(this.outer.adapter.context.getString(2131755291)).setButtonBackgroundColor(2131099777).setButtonText(this.outer.adapter.context.getString(2131755291)).setWarningButtonClick(new SearchPropertyAdapter$1$3$4(this)).show();
        Log.d("error", "" + anError.getMessage());
    }

    @Override
    public void onResponse(String response) {
        AwesomeWarningDialog awesomeWarningDialog;
        Closure closure;
        // The reply is trimmed first, so "1\n" still counts as saved. "1" means saved, "0" means
        // already saved, and anything else, including an empty reply, gets the generic error.
        switch (response.trim()) {
            case "1": {
                this.outer.adapter.progressDialog.dismiss();
                awesomeWarningDialog = new AwesomeWarningDialog(this.outer.adapter.context).setTitle(2131755038).setMessage("Property Saved").setColoredCircle(2131099781).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(this.outer.adapter.context.getString(2131755291)).setButtonBackgroundColor(2131099781).setButtonText(this.outer.adapter.context.getString(2131755291));
                closure = new SearchPropertyAdapter$1$3$2(this);
                break;
            }
            case "0": {
                this.outer.adapter.progressDialog.dismiss();
                awesomeWarningDialog = new AwesomeWarningDialog(this.outer.adapter.context).setTitle(2131755038).setMessage("Property Already Saved").setColoredCircle(2131099778).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(this.outer.adapter.context.getString(2131755291)).setButtonBackgroundColor(2131099778).setButtonText(this.outer.adapter.context.getString(2131755291));
                closure = new SearchPropertyAdapter$1$3$1(this);
                break;
            }
            default: {
                this.outer.adapter.progressDialog.dismiss();
                awesomeWarningDialog = new AwesomeWarningDialog(this.outer.adapter.context).setTitle(2131755038).setMessage("Something Went Wrong Try Again!").setColoredCircle(2131099777).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(this.outer.adapter.context.getString(2131755291)).setButtonBackgroundColor(2131099777).setButtonText(this.outer.adapter.context.getString(2131755291));
                closure = new SearchPropertyAdapter$1$3$3(this);
            }
        }
        // Each branch picks a dialog and a callback, and only this line shows them.
        awesomeWarningDialog.setWarningButtonClick(closure).show();
    }
}
