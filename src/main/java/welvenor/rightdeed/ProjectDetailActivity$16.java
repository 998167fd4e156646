package welvenor.rightdeed;

import android.util.Log;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Sets up the property video once the player is ready.
 */
class ProjectDetailActivity$16 implements YouTubePlayer.OnInitializedListener{
    final ProjectDetailActivity activity;

    ProjectDetailActivity$16(ProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // On failure the player is never stored, so youTubePlayer keeps its earlier value.
        Log.e("Youtube Video Failed", "Youtube Player View initialization failed");
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its own state, so the listener, style and cued video are set
        // only on a fresh start.
        if (!wasRestored) {
            try{
                activity.youTubePlayer = player;
                activity.youTubePlayer.setPlaybackEventListener(new ProjectDetailActivity$16$1(this));
                activity.youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                activity.youTubePlayer.addFullscreenControlFlag(1152);
                // cueVideo loads the video without starting playback. The user presses play.
                activity.youTubePlayer.cueVideo(activity.youtubeId);
                activity.youTubePlayer.setShowFullscreenButton(false);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
