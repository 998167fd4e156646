package welvenor.rightdeed.ventures;

import android.view.View;

class showProfile$10 implements View.OnClickListener {
    private showProfile profile;

    showProfile$10(showProfile profile) {
        // Listener for the first tab; it passes 1 to showProperties.
        this.profile = profile;
    }

    public void onClick(View view) {
        this.profile.showProperties(1);
    }
}
