// Stand-in for the YouTube Android Player API, whose service ships inside the YouTube app:
// a player that keeps the loaded video id and its play state and shows both on its view.
package com.google.android.youtube.player;

import android.widget.TextView;

public class YouTubePlayer {

    public interface Provider {
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    private final TextView view;
    private String videoId;
    private boolean playing;

    YouTubePlayer(TextView view) {
        this.view = view;
    }

    /**
     * Plays at once, so isPlaying is true on return; the real player buffers first.
     */
    public void loadVideo(String videoId) {
        this.videoId = videoId;
        play();
    }

    public void play() {
        playing = true;
        show();
    }

    public void pause() {
        playing = false;
        show();
    }

    public boolean isPlaying() {
        return playing;
    }

    private void show() {
        view.setText(videoId + (playing ? " playing" : " paused"));
    }
}
