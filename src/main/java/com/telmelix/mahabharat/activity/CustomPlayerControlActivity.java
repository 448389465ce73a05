/*
 * Wires one button to an embedded YouTube player. onCreate sets the layout, attaches the click
 * listener and starts initialization with Config.KEY. The success callback stores the player in a
 * field, loads the requested video unless the player was restored, and refreshes the label.
 * onClick and showAction both read that field, so they rely on initialization having succeeded
 * first.
 */
package com.telmelix.mahabharat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.telmelix.mahabharat.Config;
import com.telmelix.mahabharat.R;

/**
 * Plays the video whose id comes in the extra "vidId", with one button of its own that pauses
 * and resumes it.
 */
public class CustomPlayerControlActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener, View.OnClickListener {

    YouTubePlayer player;
    Button playPauseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_player_control);
        playPauseButton = (Button) findViewById(R.id.btn_play_pause);
        playPauseButton.setOnClickListener(this);
        YouTubePlayerView playerView = (YouTubePlayerView) findViewById(R.id.youtube_player);
        playerView.initialize(Config.KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        this.player = player;
        // A restored player is left as it was; only a fresh one is given the extra's video id.
        if (!wasRestored) {
            player.loadVideo(getIntent().getStringExtra("vidId"));
        }
        showAction();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }

    @Override
    public void onClick(View v) {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
        showAction();
    }

    private void showAction() {
        // The label names the next action, Pause while playing and Play otherwise, so it is
        // refreshed after every state change.
        playPauseButton.setText(player.isPlaying() ? R.string.pause : R.string.play);
    }
}
