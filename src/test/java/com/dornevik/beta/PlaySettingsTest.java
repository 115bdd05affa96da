/*
 * Checks the play-settings screen that a game row opens. open builds the intent with a Game extra
 * of the given type, and the @Before method seeds three packs, two with six words and one with a
 * single word, so the start button can be tried on both sides of the six-word minimum. Choices
 * land in the wordpack preference and in the GamePlaySettingsHolder passed to the game screen.
 */
package com.dornevik.beta;

import static com.dornevik.beta.Screens.addWords;
import static com.dornevik.beta.Screens.click;
import static com.dornevik.beta.Screens.dialog;
import static com.dornevik.beta.Screens.message;
import static com.dornevik.beta.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dornevik.beta.game.GamePlayActivity;
import com.dornevik.beta.game.playsettings.GamePlaySettingsHolder;
import com.dornevik.beta.game.playsettings.PlaySettingsActivity;
import com.dornevik.beta.home.list.Game;
import com.dornevik.beta.util.AppPrefs;

import lib.kingja.switchbutton.SwitchMultiButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaySettingsTest {

    @Before
    public void packs() {
        addWords("SHORT", "a", "b", "c", "d", "e", "f");
        addWords("LONG", "a");
        addWords("WORDSMITH", "a", "b", "c", "d", "e", "f");
    }

    /**
     * The Game's title is built from the type and its description is left empty.
     */
    private static PlaySettingsActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaySettingsActivity.class);
        intent.putExtra("game_obj", new Game("Game " + type, "", type));
        return Screens.start(PlaySettingsActivity.class, intent);
    }

    @Test
    public void suddenTurnAndPoetryTennisShowAFixedTurnTime() {
        // Type 2 shows its string resource as is, with no number filled in.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sudden_turn_turn_within_time_x_seconds),
                text(open(2), R.id.turnTimeSecondsTxtV));
        assertEquals("Pass the turn within 4 seconds", text(open(5), R.id.turnTimeSecondsTxtV));
        // Type 3 shows 15 seconds, the same turn time the type 1 test below sends when it is left
        // alone.
        assertEquals("Pass the turn within 15 seconds", text(open(3), R.id.turnTimeSecondsTxtV));
    }

    @Test
    public void storyMinutesAskForProWhenNotPro() {
        PlaySettingsActivity settings = open(3);
        long now = SystemClock.uptimeMillis();
        settings.findViewById(R.id.finishWithinMinuteSeekBar)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        assertNotNull(settings.getCheckout().getPurchaseFlow());
        // Without Pro the press starts a purchase instead of changing the value, so the label
        // stays at 1 minute.
        assertEquals("Finish the story within 1 minutes", text(settings, R.id.finishStoryWithinNbrMinuteTxtV));
    }

    @Test
    public void packArrowsWrapThroughCombined() {
        PlaySettingsActivity settings = open(3);
        assertEquals("Short", text(settings, R.id.wordPackTxtv));
        // Left from Short lands on Combined, and right from Combined comes back to Short before
        // reaching Medium.
        click(settings.findViewById(R.id.leftImgV));
        assertEquals("Combined", text(settings, R.id.wordPackTxtv));
        click(settings.findViewById(R.id.rightImgV));
        click(settings.findViewById(R.id.rightImgV));
        assertEquals("Medium", text(settings, R.id.wordPackTxtv));
        // The Medium label is stored as the LONG pack name.
        assertEquals("LONG", AppPrefs.getString(settings, "wordpack", null));
    }

    @Test
    public void startChecksThePack() {
        // LONG holds one word here, below the six the message names.
        AppPrefs.putString(RuntimeEnvironment.getApplication(), "wordpack", "LONG");
        PlaySettingsActivity settings = open(3);
        click(settings.findViewById(R.id.startPlayButton));
        assertEquals(settings.getString(R.string.minimum_word_in_pack_not_reached, 6), message(dialog()));
        assertNull(shadowOf(settings).getNextStartedActivity());

        // Right from Medium moves to a pack that needs Pro: performClick leaves the purchase flow
        // visible, and once the looper runs no game is started.
        click(settings.findViewById(R.id.rightImgV));
        settings.findViewById(R.id.startPlayButton).performClick();
        assertNotNull(settings.getCheckout().getPurchaseFlow());
        Screens.idle();
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void startSendsTheChosenSettings() {
        PlaySettingsActivity settings = open(1);
        ((SwitchMultiButton) settings.findViewById(R.id.wordPerTurnSwitch)).setSelectedTab(1);
        ((SwitchMultiButton) settings.findViewById(R.id.numberPlayersSwitch)).setSelectedTab(2);
        // Tab 1 of the words-per-turn switch yields 2 words and tab 2 of the players switch yields
        // 4 players, as the holder checks show.
        click(settings.findViewById(R.id.startPlayButton));
        Intent game = shadowOf(settings).getNextStartedActivity();
        assertEquals(GamePlayActivity.class.getName(), game.getComponent().getClassName());
        GamePlaySettingsHolder holder = game.getParcelableExtra("game_settings_holder");
        assertEquals(1, holder.getGame().getType());
        // Turn time, minutes and pack were not touched, so these are the values the screen starts
        // with; SHORT is used while no wordpack preference is set.
        assertEquals(15, holder.getTurnTimeSeconds());
        assertEquals(1, holder.getFinishStoryWithinMinutes());
        assertEquals(2, holder.getWordsPerTurn());
        assertEquals(4, holder.getNumberOfPlayers());
        assertEquals("SHORT", holder.getWordPack());
    }
}
