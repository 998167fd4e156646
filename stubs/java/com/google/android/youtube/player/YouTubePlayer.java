/* Stand-in for the YouTube Android Player API's YouTubePlayer (no video service on this host). */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    enum PlayerStyle {
        DEFAULT
    }

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStyle(PlayerStyle style);

    void addFullscreenControlFlag(int flag);

    void cueVideo(String videoId);

    void setShowFullscreenButton(boolean show);
}
