// Stand-in for the YouTube Android Player API, whose service ships inside the YouTube app:
// the reason an initialization failed. The stand-ins never fail, so it has no values.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
