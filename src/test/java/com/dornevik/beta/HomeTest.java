/*
 * Checks the game list screen: its five rows, the screens that rows and header buttons open, and
 * the seeding of the word packs that launching it performs. Each test goes through Screens.start,
 * which flushes the main looper, so seeding and row binding are done before the checks. The
 * failure test installs an SQLite trigger before launching to break the seeding midway.
 */
package com.dornevik.beta;

import static com.dornevik.beta.Screens.click;
import static com.dornevik.beta.Screens.start;
import static com.dornevik.beta.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dornevik.beta.demo.DemoActivity;
import com.dornevik.beta.extras.ExtrasActivity;
import com.dornevik.beta.game.playsettings.PlaySettingsActivity;
import com.dornevik.beta.home.HomeActivity;
import com.dornevik.beta.home.list.Game;
import com.dornevik.beta.model.Word;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The 1000 dp height lets all five rows be laid out, since RecyclerView makes child views only for
 * visible rows and the loop reads getChildAt(0) through getChildAt(4).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class HomeTest {

    @Test
    public void listsTheFiveGamesAndSeedsThePacksOnce() {
        HomeActivity home = start(HomeActivity.class);
        assertEquals("Games", text(home, R.id.action_bar_title));
        RecyclerView list = home.findViewById(R.id.rcView);
        String[] titles = {"Random words", "Sudden turn", "Classic", "Set words", "Poetry tennis"};
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_title_txt_view);
            TextView desc = list.getChildAt(i).findViewById(R.id.item_desc_txt_view);
            assertEquals(titles[i], title.getText().toString());
            assertFalse(desc.getText().toString().isEmpty());
        }
        assertEquals(Arrays.asList("SHORT", "LONG", "WORDSMITH", "INNUENDO"),
                Word.loadDistinctPacks(MyApplication.getInstance().getDaoSession()));
        // Row count after the first seeding, compared after a second launch to show that seeding
        // does not repeat.
        long seeded = Screens.words().count();

        start(HomeActivity.class);
        assertEquals(seeded, Screens.words().count());

        // Row 1, Sudden turn, carries game type 2 in the game_obj extra.
        click(list.getChildAt(1));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PlaySettingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((Game) next.getParcelableExtra("game_obj")).getType());
    }

    @Test
    public void seedingThatFailsPartwayLeavesNoRowsAndRunsAgain() {
        Database db = MyApplication.getInstance().getDaoSession().getDatabase();
        // The trigger aborts any insert of a WORDSMITH row, so the launch fails after rows of
        // other packs may already be written.
        db.execSQL("CREATE TRIGGER full_disk BEFORE INSERT ON wordpacks WHEN NEW.PACK = 'WORDSMITH'"
                + " BEGIN SELECT RAISE(ABORT, 'disk full'); END");
        try {
            start(HomeActivity.class);
            // fail throws an AssertionError, which the SQLiteException catch below does not
            // swallow.
            fail("the failing insert should end the launch");
        } catch (SQLiteException expected) {
            // The launch ends at the first WORDSMITH word.
        }
        // Zero rows means whatever was written before the abort was undone as well.
        assertEquals(0, Screens.words().count());

        db.execSQL("DROP TRIGGER full_disk");
        // With the trigger gone a new launch seeds all four packs, so the failed attempt did not
        // mark seeding as done.
        start(HomeActivity.class);
        assertEquals(Arrays.asList("SHORT", "LONG", "WORDSMITH", "INNUENDO"),
                Word.loadDistinctPacks(MyApplication.getInstance().getDaoSession()));
    }

    @Test
    public void extrasStayClosedWithoutPro() {
        HomeActivity home = start(HomeActivity.class);
        // performClick without idling, so the purchase flow can be seen before queued work runs.
        home.findViewById(R.id.extrasButton).performClick();
        // The purchase flow is under way...
        assertNotNull(home.getCheckout().getPurchaseFlow());
        Screens.idle();
        // ...and ends unpaid: no screen opens.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(MyApplication.getInstance().isPro());
    }

    @Test
    public void extrasOpenWithPro() {
        // Set before launch so the Extras click already sees Pro and opens the screen.
        MyApplication.getInstance().setPro(true);
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.extrasButton));
        assertEquals(ExtrasActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void demoButtonOpensTheDemo() {
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.action_bar_demo));
        assertEquals(DemoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
