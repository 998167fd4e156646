/* Stand-in for the YouTube Android Player API's YouTubePlayerView (no video service on this host):
 * a blank view whose player keeps the video id it cues and its listener. */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final Player player = new Player();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, player, false);
    }

    private static final class Player implements YouTubePlayer {
        private PlaybackEventListener listener;
        private String videoId;

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void addFullscreenControlFlag(int flag) {
        }

        @Override
        public void cueVideo(String videoId) {
            this.videoId = videoId;
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
        }
    }
}
