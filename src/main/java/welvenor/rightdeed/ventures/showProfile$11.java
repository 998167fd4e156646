package welvenor.rightdeed.ventures;

import android.view.View;

class showProfile$11 implements View.OnClickListener {
    private showProfile profile;

    showProfile$11(showProfile profile) {
        this.profile = profile;
    }

    /**
     * Listener for the second tab; it passes 2 to showProperties.
     */
    public void onClick(View view) {
        this.profile.showProperties(2);
    }
}
