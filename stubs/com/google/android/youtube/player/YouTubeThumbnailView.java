// Stand-in for the YouTube Android Player API, whose service ships inside the YouTube app:
// a thumbnail view that shows a plain placeholder naming the loaded video id.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class YouTubeThumbnailView extends TextView {

    public interface OnInitializedListener {
        void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

        void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
    }

    public YouTubeThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        // Ignores the key and succeeds synchronously; the real view calls back after reaching the
        // YouTube service.
        listener.onInitializationSuccess(this, new YouTubeThumbnailLoader(this));
    }
}
