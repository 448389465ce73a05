/*
 * Checks with Robolectric that the player activity plays the video from its "vidId" extra. It also
 * checks that each button click flips between paused and playing, with the button label following
 * the player's state.
 */
package com.telmelix.mahabharat.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.telmelix.mahabharat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomPlayerControlActivityTest {

    @Test
    public void playsTheGivenVideoAndTheButtonPausesAndResumesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomPlayerControlActivity.class)
                .putExtra("vidId", "eWVAwy3wLi0");
        CustomPlayerControlActivity activity = Robolectric.buildActivity(CustomPlayerControlActivity.class, intent)
                .setup().get();
        // The player view is read as a TextView because in the test build it shows the video id
        // followed by playing or paused.
        TextView player = (TextView) activity.findViewById(R.id.youtube_player);
        Button button = (Button) activity.findViewById(R.id.btn_play_pause);
        // Loading starts playback, so the first label is Pause.
        assertEquals("eWVAwy3wLi0 playing", player.getText().toString());
        assertEquals("Pause", button.getText().toString());
        button.performClick();
        assertEquals("eWVAwy3wLi0 paused", player.getText().toString());
        assertEquals("Play", button.getText().toString());
        // A second click resumes, showing the toggle works in both directions.
        button.performClick();
        assertEquals("eWVAwy3wLi0 playing", player.getText().toString());
        assertEquals("Pause", button.getText().toString());
    }
}
