// Stand-in for the YouTube Android Player API, whose service ships inside the YouTube app:
// renders no video; it shows as plain text the loaded video id and whether it plays.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Ignores the key and succeeds synchronously, never restored; the real view calls back
        // once the YouTube service answers.
        listener.onInitializationSuccess(this, new YouTubePlayer(this), false);
    }
}
