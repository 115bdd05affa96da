/*
 * Robolectric tests that drive GamePlayActivity end to end: each test builds the activity from an
 * intent carrying a GamePlaySettingsHolder, finds its GamePlayFragment by tag, clicks the
 * fragment's views and moves the main looper's clock forward so the turn and story timers fire.
 * The current player is read off the screen as the one visible player area whose shader is hidden.
 * Word packs are registered through Screens before every test. The controller field holds the
 * activity of the latest start call, and the @After method closes it. AppPrefs values and
 * Robolectric's permission, sensor, media recorder and tone generator shadows steer recording and
 * orientation.
 */
package com.dornevik.beta.game;

import static com.dornevik.beta.Screens.click;
import static com.dornevik.beta.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.dornevik.beta.MyApplication;
import com.dornevik.beta.Screens;
import com.dornevik.beta.game.playsettings.GamePlaySettingsHolder;
import com.dornevik.beta.home.list.Game;
import com.dornevik.beta.permission.AudioPermissionFragment;
import com.dornevik.beta.screenrecord.ScreenRecordFragment;
import com.dornevik.beta.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToneGenerator;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GamePlayActivityTest {

    /**
     * Six different three-letter words, so a test can check that shown words come from this pack
     * and are not repeated within a turn.
     */
    private static final List<String> ANIMALS = Arrays.asList("cat", "dog", "owl", "fox", "eel", "yak");

    private ActivityController<GamePlayActivity> controller;

    @Before
    public void addWords() {
        Screens.addWords("ANIMALS", ANIMALS.toArray(new String[0]));
        // FOOD is the second non-pro pack, which the Combined game is expected to add to ANIMALS.
        Screens.addWords("FOOD", "bread", "soup");
    }

    @After
    public void close() {
        controller.close();
    }

    @Test
    public void turnShowsWordsOfThePackToThePlayerAndShadesTheOthers() {
        // Three words per turn with four players, so player 4's area and the second divider must
        // be on screen.
        GamePlayFragment f = start(3, 4);
        click(f.playButton);

        String[] shown = f.textPlayer1.getText().toString().split("\n");
        // Three lines that make a set of size three means the turn's three words are all
        // different.
        assertEquals(3, new HashSet<>(Arrays.asList(shown)).size());
        assertTrue(ANIMALS.containsAll(Arrays.asList(shown)));
        assertEquals(1, turnOf(f));
        // Only the player whose turn it is gets words; the others' text stays empty.
        assertEquals("", f.textPlayer2.getText().toString());
        assertEquals(View.VISIBLE, f.player4Container.getVisibility());
        assertEquals(View.VISIBLE, f.divider2.getVisibility());
    }

    @Test
    public void combinedLeavesOutTheProPacksWithoutPro() {
        // WORDSMITH and INNUENDO are registered only here, as the packs Combined must leave out
        // until pro is set.
        Screens.addWords("WORDSMITH", "quill");
        Screens.addWords("INNUENDO", "wink");
        // Twenty words per turn is more than the 6 + 2 = 8 words of ANIMALS and FOOD, so every
        // allowed word is shown and the set can be compared exactly.
        GamePlayFragment f = start(20, 2, "Combined");
        click(f.playButton);
        List<String> allButPro = new ArrayList<>(ANIMALS);
        allButPro.addAll(Arrays.asList("bread", "soup"));
        assertEquals(new HashSet<>(allButPro), shownWords(f));

        // Closed by hand because the next start overwrites the controller field.
        controller.close();
        MyApplication.getInstance().setPro(true);
        f = start(20, 2, "Combined");
        click(f.playButton);
        assertTrue(shownWords(f).containsAll(Arrays.asList("quill", "wink")));
    }

    private static Set<String> shownWords(GamePlayFragment f) {
        return new HashSet<>(Arrays.asList(f.textPlayer1.getText().toString().split("\n")));
    }

    @Test
    public void turnPassesOnTimeOnOwnTapAndBackWithPrev() {
        GamePlayFragment f = start(1, 3);
        // With three players the fourth area is hidden.
        assertEquals(View.GONE, f.player4Container.getVisibility());
        click(f.playButton);

        // One 10 s turn plus 300 ms of slack, so the timeout has fired and the turn has passed to
        // player 2.
        idleFor(10_300);
        assertEquals(2, turnOf(f));
        assertEquals("", f.textPlayer1.getText().toString());
        // With one word per turn, player 2's whole text is a single pack word.
        assertTrue(ANIMALS.contains(f.textPlayer2.getText().toString()));
        // A tap on another player's area leaves the turn alone; only the current player's own tap
        // passes it on, and prev moves it back.
        click(f.player1Container);
        assertEquals(2, turnOf(f));
        click(f.player2Container);
        assertEquals(3, turnOf(f));
        click(f.prevButton);
        assertEquals(2, turnOf(f));
        // Sound is On by default: one tone at each change of turn.
        assertEquals(3, ShadowToneGenerator.getPlayedTones().size());
    }

    @Test
    public void pauseStopsTheClockAndResumeRestartsIt() {
        GamePlayFragment f = start(1, 2);
        // With two players the third area and the second divider are hidden.
        assertEquals(View.GONE, f.player3Container.getVisibility());
        assertEquals(View.GONE, f.divider2.getVisibility());
        click(f.playButton);
        idleFor(4_000);
        click(f.playButton);
        float turnLeft = f.oscillator.getChildAt(0).getScaleX();
        // After 4 s of a 10 s turn, the bar's scale is the share of the turn still left: (10 - 4)
        // / 10 = 0.6.
        assertEquals(0.6f, turnLeft, 0.02f);
        // While paused, 30 s passes without moving the turn or the bar.
        idleFor(30_000);
        assertEquals(1, turnOf(f));
        assertEquals(turnLeft, f.oscillator.getChildAt(0).getScaleX(), 0.001f);

        click(f.playButton);
        // The 6 s left in the paused turn plus 300 ms of slack, so the turn passes to player 2.
        idleFor(6_300);
        assertEquals(2, turnOf(f));

        // Opening the game menu pauses the game as well, under the title "Game paused".
        click(f.gameMenuButton);
        assertEquals(View.VISIBLE, f.gamePlayMenuView.getVisibility());
        assertEquals("Game paused", f.gameMenuTitle.getText().toString());
        idleFor(30_000);
        assertEquals(2, turnOf(f));
        click(f.resumeButton);
        // After resume a full 10 s turn runs out, and with two players the turn wraps from player
        // 2 back to player 1.
        idleFor(10_300);
        assertEquals(View.GONE, f.gamePlayMenuView.getVisibility());
        assertEquals(1, turnOf(f));
    }

    @Test
    public void storyEndOpensTheMenuWithEndGameOnly() {
        GamePlayFragment f = start(1, 2);
        click(f.playButton);
        // The one-minute story plus 300 ms of slack.
        idleFor(60_300);

        assertEquals(View.VISIBLE, f.gamePlayMenuView.getVisibility());
        assertEquals("The story is over", f.gameMenuTitle.getText().toString());
        assertEquals(View.GONE, f.resumeButton.getVisibility());
        assertEquals(View.VISIBLE, f.endGameButton.getVisibility());
        // Once the story ends the side bar is scaled to zero height.
        assertEquals(0f, f.verticalBarGauche.getScaleY(), 0f);
        int turn = turnOf(f);
        // Once the story is over, time no longer moves the turn.
        idleFor(30_000);
        assertEquals(turn, turnOf(f));
    }

    @Test
    public void endGameFinishesTheActivity() {
        GamePlayFragment f = start(1, 2);
        click(f.playButton);
        // Called on the fragment directly, then the looper runs so the menu can appear.
        f.handleBackPressed();
        idle();
        assertEquals(View.VISIBLE, f.gamePlayMenuView.getVisibility());
        click(f.endGameButton);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void recordingOnWithPermissionsDeniedPlaysOnWithoutRecording() {
        // The value the recording tests use to turn recording on.
        AppPrefs.putInt(app(), "sp_settings_recording", 0);
        // Denying RECORD_AUDIO makes play start with a permission request.
        shadowOf(MyApplication.getInstance()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        GamePlayFragment f = start(1, 2);
        click(f.playButton);

        assertNotNull(shadowOf(controller.get()).getLastRequestedPermission());
        AudioPermissionFragment permission = (AudioPermissionFragment) controller.get()
                .getSupportFragmentManager().findFragmentByTag("MyAllPerm");
        int denied = PackageManager.PERMISSION_DENIED;
        // Answers the request found under "MyAllPerm" as if every permission were denied.
        permission.onRequestPermissionsResult(1, permission.getPermissions(), new int[]{denied, denied, denied});
        idle();

        // With no permission, the record button hides and no screen-recording fragment is added,
        // yet the game keeps playing, as the following turn change shows.
        assertEquals(View.INVISIBLE, f.recButton.getVisibility());
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("TAGScrCaptureH"));
        idleFor(10_300);
        assertEquals(2, turnOf(f));
        click(f.gameMenuButton);
        click(f.endGameButton);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void screenRecorderIsReleasedWhenCaptureIsDeniedOrTheScreenIsRecreated() {
        AppPrefs.putInt(app(), "sp_settings_recording", 0);
        // With all three permissions granted, play goes on to ask for screen capture, and the
        // record button stays visible.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        GamePlayFragment f = start(1, 2);
        click(f.playButton);
        assertEquals(View.VISIBLE, f.recButton.getVisibility());
        ScreenRecordFragment recording = recording();
        // The recorder sits in a private field, so it is read by reflection and its shadow is used
        // to follow its state.
        ShadowMediaRecorder recorder = Shadow.extract(ReflectionHelpers.getField(recording, "recorder"));
        assertEquals(ShadowMediaRecorder.STATE_PREPARED, recorder.getState());
        // Request code 1000 with RESULT_CANCELED stands for the screen-capture request being
        // refused.
        recording.onActivityResult(1000, Activity.RESULT_CANCELED, null);
        assertEquals(View.INVISIBLE, f.recButton.getVisibility());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());

        controller.close();
        f = start(1, 2);
        click(f.playButton);
        // Taken before recreate, so the recorder checked afterwards belongs to the fragment that
        // existed before the screen was rebuilt.
        recorder = Shadow.extract(ReflectionHelpers.getField(recording(), "recorder"));
        // Still waiting for the capture answer when the system recreates the screen.
        controller.recreate();
        idle();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        // After recreate, a recording fragment is again found under the same tag.
        assertNotNull(recording());
    }

    private ScreenRecordFragment recording() {
        return (ScreenRecordFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TAGScrCaptureH");
    }

    @Test
    public void flatAccelerometerReadingAppliesTheTableLayout() {
        // Added before start so the sensor exists when the game looks for it.
        Sensor accelerometer = addAccelerometer();
        GamePlayFragment f = start(1, 4);
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 9.8f, 0f}).build());
        idle();
        assertEquals(View.VISIBLE, f.forceRotateScreenImgV.getVisibility());
        assertEquals(0f, f.player2Container.getRotation(), 0f);

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 0.2f, 9.8f}).build());
        idleFor(500);
        assertEquals(180f, f.player2Container.getRotation(), 0f);
        assertEquals(180f, f.player4Container.getRotation(), 0f);
        assertEquals(180f, f.oscillatorMirror.getRotation(), 0f);
        assertEquals(0f, f.player1Container.getRotation(), 0f);
        assertEquals(View.GONE, f.forceRotateScreenImgV.getVisibility());
    }

    @Test
    public void orientationOffLeavesTheSensorUnregistered() {
        // The value the test uses to turn orientation off; with it, no sensor listener may be
        // registered.
        AppPrefs.putInt(app(), "sp_settings_orientation", 1);
        addAccelerometer();
        start(1, 2);
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    /** Starts a Classic game in the ANIMALS pack: 10 s turns, a 1 minute story. */
    private GamePlayFragment start(int wordsPerTurn, int players) {
        return start(wordsPerTurn, players, "ANIMALS");
    }

    private GamePlayFragment start(int wordsPerTurn, int players, String pack) {
        // The Game's name "Classic", then 10 and 1 for turn seconds and story minutes.
        GamePlaySettingsHolder holder = new GamePlaySettingsHolder(new Game("Classic", "", 3),
                10, 1, wordsPerTurn, players, pack);
        Intent intent = new Intent(app(), GamePlayActivity.class).putExtra("game_settings_holder", holder);
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(GamePlayActivity.class, intent).setup();
        // Runs the work posted to the main looper, so the fragment is in place before it is looked
        // up and clicked.
        idle();
        return (GamePlayFragment) controller.get().getSupportFragmentManager().findFragmentByTag("myFragment");
    }

    /** The 1-based player whose area is not shaded. */
    private static int turnOf(GamePlayFragment f) {
        // The two arrays are indexed together, so index i is player i + 1.
        View[] areas = {f.player1Container, f.player2Container, f.player3Container, f.player4Container};
        View[] shaders = {f.player1Shader, f.player2Shader, f.player3Shader, f.player4Shader};
        int turn = 0;
        for (int i = 0; i < areas.length; i++) {
            // Absent players' areas are not visible and are skipped. Two unshaded areas fail the
            // assertion, and none gives 0.
            if (areas[i].getVisibility() == View.VISIBLE && shaders[i].getVisibility() != View.VISIBLE) {
                assertEquals("only one player's area is unshaded", 0, turn);
                turn = i + 1;
            }
        }
        return turn;
    }

    private static Sensor addAccelerometer() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
        return accelerometer;
    }

    private static Context app() {
        return MyApplication.getInstance();
    }

    private static void idleFor(long millis) {
        // Moves the paused main looper's clock forward and runs each task that comes due, so
        // timers fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
