/*
 * Runs MainActivity as the launcher starts it and checks the lists it shows: banner rows
 * interleaved with video rows, thumbnails naming the right ids, menu switching between the three
 * adapters, and a play button starting the player with its row's video. Every test reads rows
 * through shownList, which first runs pending main-thread work so that layout and the posted
 * thumbnail loads have happened.
 */
package com.telmelix.mahabharat.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.telmelix.mahabharat.R;
import com.telmelix.mahabharat.activity.CustomPlayerControlActivity;
import com.telmelix.mahabharat.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MainActivityTest {

    /** The app as its launcher starts it. */
    private final MainActivity activity = launch();

    private static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest's launcher entry points at another activity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** The list on screen, laid out and with its thumbnails loaded; the screen is tall enough for rows 0 to 9. */
    private RecyclerView shownList() {
        // Runs posted main-thread work, such as layout and the thumbnail loader's posted text.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View row(RecyclerView list, int position, int viewId) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // only ask for rows on screen.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    @Test
    public void opensOnMahabharatListWithAdRowsAndThumbnails() {
        RecyclerView list = shownList();
        String[] videoIds = ((MahabharatAdapter) list.getAdapter()).VideoID;
        // Rows 0 and 8 hold banners; each banner's text shows the placement id the adapter passed,
        // here the fb_banner string.
        for (int adRow : new int[]{0, 8}) {
            LinearLayout container = (LinearLayout) row(list, adRow, R.id.banner_container);
            AdView banner = (AdView) container.getChildAt(0);
            assertEquals("Ad: " + activity.getString(R.string.fb_banner), banner.getText().toString());
        }
        // Ad rows are inserted: rows 1 to 7 show videos 0 to 6, and row 9 shows video 7.
        int[][] rowAndVideo = {{1, 0}, {7, 6}, {9, 7}};
        // A video row's index is its row minus the ad rows at or above it: row 9 minus rows 0 and
        // 8 gives video 7.
        for (int[] pair : rowAndVideo) {
            int contentRow = pair[0];
            TextView thumbnail = (TextView) row(list, contentRow, R.id.youtube_thumbnail);
            assertEquals(videoIds[pair[1]], thumbnail.getText().toString());
            assertEquals(View.VISIBLE, thumbnail.getVisibility());
            assertEquals(View.VISIBLE, row(list, contentRow, R.id.relativeLayout_over_youtube_thumbnail).getVisibility());
        }
        int lastRow = list.getAdapter().getItemCount() - 1;
        // Scrolling only requests layout; the idle inside shownList performs it before the last
        // row is read, and that row must show the last video id.
        list.scrollToPosition(lastRow);
        assertEquals(videoIds[videoIds.length - 1], ((TextView) row(shownList(), lastRow, R.id.youtube_thumbnail)).getText().toString());
    }

    @Test
    public void eachMenuItemShowsItsList() {
        // The loop ends on mahabharat, so the return to the starting list is also checked.
        int[] items = {R.string.top_special, R.string.bollywood_queens, R.string.mahabharat};
        for (int item : items) {
            assertTrue(shadowOf(activity).clickMenuItem(item));
            RecyclerView list = shownList();
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            String[] videoIds = item == R.string.top_special ? ((TopSpecialAdapter) adapter).VideoID
                    : item == R.string.bollywood_queens ? ((BollywoodQueensAdapter) adapter).VideoID
                    : ((MahabharatAdapter) adapter).VideoID;
            // Row 1 must show each list's first video.
            assertEquals(videoIds[0], ((TextView) row(list, 1, R.id.youtube_thumbnail)).getText().toString());
        }
    }

    @Test
    public void tapOnPlayButtonStartsPlayerWithThatRowsVideo() {
        RecyclerView list = shownList();
        row(list, 9, R.id.btnYoutube_player).performClick();
        // Robolectric records the intent instead of launching the activity, so the test reads it
        // back.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomPlayerControlActivity.class.getName(), started.getComponent().getClassName());
        // Row 9 maps to video 7, as traced in the first test.
        assertEquals(((MahabharatAdapter) list.getAdapter()).VideoID[7], started.getStringExtra("vidId"));
    }
}
