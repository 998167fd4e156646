package welvenor.rightdeed;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Hides the image paging arrows while the video plays. Pause, stop and buffering show them again.
 */
class ProjectDetailActivity$16$1 implements YouTubePlayer.PlaybackEventListener {
    private ProjectDetailActivity$16 outer;

    ProjectDetailActivity$16$1(ProjectDetailActivity$16 outer) {
        this.outer = outer;
    }

    @Override
    public void onPlaying() {
        outer.activity.nextImageButton.setVisibility(View.GONE);
        outer.activity.prevImageButton.setVisibility(View.GONE);
    }

    @Override
    public void onPaused() {
        outer.activity.nextImageButton.setVisibility(View.VISIBLE);
        outer.activity.prevImageButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopped() {
        outer.activity.nextImageButton.setVisibility(View.VISIBLE);
        outer.activity.prevImageButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBuffering(boolean b) {
        outer.activity.nextImageButton.setVisibility(View.VISIBLE);
        outer.activity.prevImageButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSeekTo(int i) {

    }
}
