package welvenor.rightdeed.ventures;

import android.view.View;

class showProfile$13 implements View.OnClickListener {
    private showProfile profile;

    showProfile$13(showProfile profile) {
        this.profile = profile;
    }

    /**
     * Same effect as pressing the system back key on this screen.
     */
    public void onClick(View view) {
        this.profile.onBackPressed();
    }
}
