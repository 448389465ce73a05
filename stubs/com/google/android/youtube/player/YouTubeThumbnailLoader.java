// Stand-in for the YouTube Android Player API, whose service ships inside the YouTube app:
// loads a placeholder thumbnail into its view and reports it later on the main thread,
// unless the loader has been released by then.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

public class YouTubeThumbnailLoader {

    public enum ErrorReason {
    }

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason reason);
    }

    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;
    private boolean released;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    /**
     * Never reports onThumbnailError, whatever the id; the real loader reports ids it cannot load.
     */
    public void setVideo(final String videoId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                view.setText(videoId);
                if (listener != null) {
                    listener.onThumbnailLoaded(view, videoId);
                }
            }
        });
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    /** Frees the loader; a load still pending reports nothing. */
    public void release() {
        released = true;
    }
}
