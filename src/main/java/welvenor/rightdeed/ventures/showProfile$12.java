package welvenor.rightdeed.ventures;

import android.view.View;

class showProfile$12 implements View.OnClickListener {
    private showProfile profile;

    showProfile$12(showProfile profile) {
        this.profile = profile;
    }

    /**
     * Listener for the third tab; it passes 3 to showProperties.
     */
    public void onClick(View view) {
        this.profile.showProperties(3);
    }
}
