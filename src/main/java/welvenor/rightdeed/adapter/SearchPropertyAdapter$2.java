package welvenor.rightdeed.adapter;

import android.content.Intent;
import android.view.View;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;

import welvenor.rightdeed.PropertyInfo;

/**
 * Share click for one row, with the same status gating as save but without a progress dialog.
 */
class SearchPropertyAdapter$2
implements View.OnClickListener {
    private SearchPropertyAdapter adapter;
    private PropertyInfo propertyInfo;

    SearchPropertyAdapter$2(SearchPropertyAdapter searchPropertyAdapter, PropertyInfo propertyInfo) {
        this.adapter = searchPropertyAdapter;
        this.propertyInfo = propertyInfo;
    }

    @Override
    public void onClick(View view) {
        if (this.propertyInfo.getStatus().trim().equals("0")) {
            new AwesomeWarningDialog(this.adapter.context).setTitle(2131755038).setMessage("Your property is not approved yet!").setColoredCircle(2131099778).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(this.adapter.context.getString(2131755291)).setButtonBackgroundColor(2131099778).setButtonText(this.adapter.context.getString(2131755291)).setWarningButtonClick(new SearchPropertyAdapter$2$1(this)).show();
        } else if (this.propertyInfo.getStatus().trim().equals("2")) {
            new AwesomeWarningDialog(this.adapter.context).setTitle(2131755038).setMessage("Your property is inactive!").setColoredCircle(2131099778).setDialogIconAndColor(2131230950, 2131099890).setCancelable(false).setButtonText(this.adapter.context.getString(2131755291)).setButtonBackgroundColor(2131099778).setButtonText(this.adapter.context.getString(2131755291)).setWarningButtonClick(new SearchPropertyAdapter$2$2(this)).show();
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            // The shared text is the trimmed URL, then "/", then the property id. For example, a
            // URL "a/b" and id "42" end in "a/b/42".
            intent.putExtra("android.intent.extra.TEXT", "Hey Check this property!\n" + this.propertyInfo.getUrl().trim() + "/" + this.propertyInfo.getPropertyId());
            // The chooser is started from the adapter's context.
            this.adapter.context.startActivity(Intent.createChooser(intent, "Share"));
        }
    }
}
