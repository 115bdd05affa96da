/*
 * Checks the settings screen: its switch choices and chosen background are read back when the
 * screen is started again, and the background arrows wrap around AppPrefs.backgroundResIds.
 * preview reads which resource the preview ImageView's drawable came from, so the checks compare
 * resource ids rather than images.
 */
package com.dornevik.beta;

import static com.dornevik.beta.Screens.click;
import static com.dornevik.beta.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.dornevik.beta.settings.SettingsActivity;
import com.dornevik.beta.util.AppPrefs;

import lib.kingja.switchbutton.SwitchMultiButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void choicesAreThereAgainWhenTheScreenReopens() {
        SettingsActivity settings = start(SettingsActivity.class);
        // The recording switch starts on tab 1.
        assertEquals(1, switchOf(settings, R.id.recordingSwitch).getSelectedTab());
        switchOf(settings, R.id.orientationSwitch).setSelectedTab(1);
        switchOf(settings, R.id.audioSwitch).setSelectedTab(1);
        switchOf(settings, R.id.recordingSwitch).setSelectedTab(0);
        // Right from background 0 selects 1, which is what the reopened screen shows.
        click(settings.findViewById(R.id.rightImgV));

        SettingsActivity again = start(SettingsActivity.class);
        assertEquals(1, switchOf(again, R.id.orientationSwitch).getSelectedTab());
        assertEquals(1, switchOf(again, R.id.audioSwitch).getSelectedTab());
        assertEquals(0, switchOf(again, R.id.recordingSwitch).getSelectedTab());
        assertEquals(AppPrefs.backgroundResIds[1], preview(again));
    }

    @Test
    public void backgroundArrowsWrap() {
        SettingsActivity settings = start(SettingsActivity.class);
        int last = AppPrefs.backgroundResIds.length - 1;
        assertEquals(AppPrefs.backgroundResIds[0], preview(settings));
        // Left from index 0 wraps to the last background, and it is saved at once.
        click(settings.findViewById(R.id.leftImgV));
        assertEquals(AppPrefs.backgroundResIds[last], preview(settings));
        assertEquals(AppPrefs.backgroundResIds[last], AppPrefs.getBackgroundResId(settings));
        // Right from the last wraps back to index 0.
        click(settings.findViewById(R.id.rightImgV));
        assertEquals(AppPrefs.backgroundResIds[0], preview(settings));
    }

    private static SwitchMultiButton switchOf(SettingsActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static int preview(SettingsActivity activity) {
        ImageView preview = activity.findViewById(R.id.previewImgV);
        // getCreatedFromResId is the resource id the drawable was loaded from.
        return shadowOf(preview.getDrawable()).getCreatedFromResId();
    }
}
