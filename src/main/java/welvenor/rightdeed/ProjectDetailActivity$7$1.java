package welvenor.rightdeed;

import android.app.Dialog;
import android.view.View;

class ProjectDetailActivity$7$1 implements View.OnClickListener {
    private Dialog dialog;

    /**
     * Only the dialog is kept; the outer listener is not stored.
     */
    ProjectDetailActivity$7$1(ProjectDetailActivity$7 outer, Dialog dialog) {
        this.dialog = dialog;
    }

    //Closing the full view of images in dialog box
    @Override
    public void onClick(View view) {
        // The back arrow closes the full-screen dialog.
        this.dialog.dismiss();
    }
}
