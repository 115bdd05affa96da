/*
 * Checks the splash screen's one-time database copy and its handover to Home. The copy happens
 * during setup and sets the db_copied preference; the handover waits for two seconds of
 * main-looper time, and a failed copy instead shows a Snackbar whose button retries.
 */
package com.dornevik.beta;

import static com.dornevik.beta.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;

import com.dornevik.beta.home.HomeActivity;
import com.dornevik.beta.splash.SplashScreenActivity;
import com.dornevik.beta.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The file the splash copies the database to, in the app's database folder.
     */
    private final File db = RuntimeEnvironment.getApplication().getDatabasePath("storylinedb.db");

    @Test
    public void splashCopiesTheDatabaseOnceThenOpensHome() {
        SplashScreenActivity splash = start(SplashScreenActivity.class);
        assertTrue(db.length() > 0);
        assertTrue(AppPrefs.getBoolean(splash, "db_copied"));
        // Nothing is started until the splash delay has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second launch does not copy again.
        db.delete();
        start(SplashScreenActivity.class);
        // db_copied is already true, so the launch skips the copy even though the file is gone.
        assertFalse(db.exists());
    }

    @Test
    public void failedCopyShowsRetry() {
        // A folder where the database file should go makes the copy fail.
        db.mkdirs();
        SplashScreenActivity splash = start(SplashScreenActivity.class);
        // The flag stays false after a failure, so a later launch would copy again.
        assertFalse(AppPrefs.getBoolean(splash, "db_copied"));
        View bar = Screens.find(splash.getWindow().getDecorView(), Snackbar.SnackbarLayout.class);
        assertTrue(bar != null && bar.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Even after the splash delay, no screen opens while the copy has failed.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Retry once the fault is gone opens Home once.
        db.delete();
        // The empty folder was deleted just above, so the retried copy can create the file.
        Screens.click(Screens.find(bar, Button.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so a second null shows Home was
        // started only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
