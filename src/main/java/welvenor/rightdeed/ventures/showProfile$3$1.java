package welvenor.rightdeed.ventures;

import android.app.Dialog;
import android.view.View;

class showProfile$3$1 implements View.OnClickListener {
    private showProfile$3 parent;
    private Dialog dialog;

    showProfile$3$1(showProfile$3 parent, Dialog dialog) {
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
