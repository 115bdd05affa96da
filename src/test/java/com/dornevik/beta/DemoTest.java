/*
 * Checks the demo screen's player setup and teardown: after a full setup the demo button is
 * hidden, the player view's player was prepared with the bundled asset URI and will play when
 * ready, and driving pause then stop must leave it released.
 */
package com.dornevik.beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dornevik.beta.demo.DemoActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DemoTest {

    @Test
    public void preparesTheDemoVideoAndReleasesItWhenStopped() {
        ActivityController<DemoActivity> controller = Robolectric.buildActivity(DemoActivity.class).setup();
        DemoActivity demo = controller.get();
        assertEquals(View.INVISIBLE, demo.findViewById(R.id.action_bar_demo).getVisibility());
        SimpleExoPlayer player = ((PlayerView) demo.findViewById(R.id.player_view)).getPlayer();
        assertEquals("asset:///movie/demovid.mp4",
                ((ExtractorMediaSource) player.getPreparedSource()).getUri().toString());
        assertTrue(player.getPlayWhenReady());

        // Goes through pause before stop as the real lifecycle does; the release is expected by
        // the end of stop.
        controller.pause().stop();
        assertTrue(player.isReleased());
    }
}
