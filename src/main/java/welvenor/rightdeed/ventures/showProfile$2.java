package welvenor.rightdeed.ventures;

import android.view.ViewTreeObserver;

class showProfile$2 implements ViewTreeObserver.OnScrollChangedListener {
    private showProfile profile;

    showProfile$2(showProfile profile) {
        this.profile = profile;
    }

    /**
     * Both results are discarded, so scrolling changes nothing on screen.
     */
    public void onScrollChanged() {
        this.profile.scrollView.canScrollVertically(1);
        this.profile.scrollView.canScrollVertically(-1);
    }
}
