package welvenor.rightdeed.adapter;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/**
 * Handles the delete reply for the row position captured in removeItem.
 */
class SearchPropertyAdapter$3
implements StringRequestListener {
    private SearchPropertyAdapter adapter;
    private ProgressDialog progressDialog;
    private int position;

    SearchPropertyAdapter$3(SearchPropertyAdapter searchPropertyAdapter, ProgressDialog progressDialog, int position) {
        this.adapter = searchPropertyAdapter;
        this.progressDialog = progressDialog;
        this.position = position;
    }

    @Override
    public void onError(ANError anError) {
        // On a network error only a toast is shown, and the list stays unchanged.
        this.progressDialog.dismiss();
        Log.d("error", anError.getErrorDetail());
        Toast.makeText(this.adapter.context, "Error! Something went wrong!", 0).show();
    }

    @Override
    public void onResponse(String response) {
        AwesomeWarningDialog awesomeWarningDialog;
        Closure closure;
        this.progressDialog.dismiss();
        // The match is case-insensitive but otherwise exact, and it includes the surrounding
        // double quotes of the JSON string reply. The reply is not trimmed.
        if (response.equalsIgnoreCase("\"Property Removed\"")) {
            // The item is removed from the list before notifyItemRemoved, so the adapter's count
            // already matches when RecyclerView asks.
            this.adapter.propertyInfoList.remove(this.position);
            this.adapter.notifyItemRemoved(this.position);
            // In both branches the raw reply text, quotes included, is shown as the dialog
            // message.
            awesomeWarningDialog = new AwesomeWarningDialog(this.adapter.context).setTitle(2131755038).setMessage(response).setColoredCircle(2131099781).setDialogIconAndColor(2131230983, 2131099890).setCancelable(false).setButtonText(this.adapter.context.getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099781).setButtonText(this.adapter.context.getString(2131755291));
            closure = new SearchPropertyAdapter$3$1(this);
        } else {
            awesomeWarningDialog = new AwesomeWarningDialog(this.adapter.context).setTitle(2131755038).setMessage(response).setColoredCircle(2131099777).setDialogIconAndColor(2131230949, 2131099890).setCancelable(false).setButtonText(this.adapter.context.getString(2131755291)).setButtonTextColor(2131099717).setButtonBackgroundColor(2131099777).setButtonText(this.adapter.context.getString(2131755291));
            closure = new SearchPropertyAdapter$3$2(this);
        }
        awesomeWarningDialog.setWarningButtonClick(closure).show();
    }
}
