package welvenor.rightdeed.ventures;

import android.app.Dialog;
import android.view.View;

class showProfile$4$2 implements View.OnClickListener {
    private showProfile$4 parent;
    private Dialog dialog;

    showProfile$4$2(showProfile$4 parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    /**
     * Closes the dialog; this button takes no other action.
     */
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
