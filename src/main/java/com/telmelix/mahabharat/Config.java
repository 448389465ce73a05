package com.telmelix.mahabharat;

/**
 * Holds the API key that the video list adapters pass to YouTubeThumbnailView.initialize.
 */
public final class Config {

    private Config() {
    }

    /**
     * API key provided by Google APIs Console.
     */
    public static final String KEY = "YOUR_YOUTUBE_API_KEY";
}
