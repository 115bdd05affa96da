/*
 * Checks the Extras screen that manages custom word packs: each test starts with SHORT and a
 * custom Animals pack of two words each, with Extras open on its pack list. Adding a pack switches
 * the frameL container to a word manager for it, and the helpers read whichever fragment is
 * current, so a check after Back shows whether the screen returned to the pack list. The six-word
 * minimum decides whether Back from a word manager asks first.
 */
package com.dornevik.beta;

import static com.dornevik.beta.Screens.addWords;
import static com.dornevik.beta.Screens.click;
import static com.dornevik.beta.Screens.count;
import static com.dornevik.beta.Screens.dialog;
import static com.dornevik.beta.Screens.message;
import static com.dornevik.beta.Screens.start;
import static com.dornevik.beta.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dornevik.beta.extras.AddMultipleWordsInPackFragment;
import com.dornevik.beta.extras.ExtrasActivity;
import com.dornevik.beta.extras.ManagePacksFragment;
import com.dornevik.beta.extras.ManageWordsInPackFragment;
import com.dornevik.beta.extras.adapter.WordViewHolder;
import com.dornevik.beta.model.Word;
import com.dornevik.beta.model.WordpacksDao;
import com.dornevik.beta.util.AppPrefs;
import com.h6ah4i.android.widget.advrecyclerview.adapter.SimpleWrapperAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordPacksTest {

    /**
     * The screen every helper reads; rotationKeepsTheOpenScreensWorking replaces it after
     * recreate.
     */
    private ExtrasActivity extras;

    @Before
    public void openExtras() {
        addWords("SHORT", "add", "all");
        addWords("Animals", "cat", "dog");
        extras = start(ExtrasActivity.class);
    }

    @Test
    public void newPackNameIsChecked() {
        addPack("");
        assertEquals(extras.getString(R.string.empty_input_message), message(dialog()));
        // A name differing from Animals only in case counts as taken.
        addPack("animals");
        assertEquals(extras.getString(R.string.contains_wordpack_message), message(dialog()));

        addPack("Birds");
        assertTrue(current() instanceof ManageWordsInPackFragment);
        assertEquals("Birds", text(extras, R.id.action_bar_title));
        assertEquals(0, list().getAdapter().getItemCount());
        extras.onBackPressed();
        Screens.idle();
        // The negative button of the Back dialog leaves the empty pack and returns to the list.
        click(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(current() instanceof ManagePacksFragment);
        assertEquals(extras.getString(R.string.wordpacks), text(extras, R.id.action_bar_title));
    }

    @Test
    public void swipingACustomPackDeletesItAfterAsking() {
        // The selected pack is Animals, so deleting it has to move the choice elsewhere.
        AppPrefs.putString(extras, "wordpack", "Animals");
        RecyclerView list = list();
        SwipeableItemAdapter<WordViewHolder> adapter = swipeable(list);
        // Built-in packs can't be swiped; custom packs swipe left.
        assertEquals(0, adapter.onGetSwipeReactionType(holder(list, 0), 0, 0, 0));
        // Row 0 is SHORT and row 1 is Animals.
        assertEquals(2, adapter.onGetSwipeReactionType(holder(list, 1), 1, 0, 0));

        // Closing the dialog with Back keeps the pack and rebinds its swiped-off row.
        final List<Integer> rebound = new ArrayList<>();
        // Records where the adapter reports changed rows, to check which row the cancel rebinds.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                rebound.add(positionStart);
            }
        });
        // performAction runs the adapter's reaction to the swipe of row 1, which asks through a
        // dialog.
        adapter.onSwipeItem(holder(list, 1), 1, 2).performAction();
        Screens.idle();
        dialog().cancel();
        Screens.idle();
        assertEquals(Arrays.asList(1), rebound);
        assertEquals(2, count("Animals"));

        adapter.onSwipeItem(holder(list, 1), 1, 2).performAction();
        Screens.idle();
        // Confirming deletes both Animals rows, leaves SHORT alone and sets the chosen pack back
        // to SHORT.
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, count("Animals"));
        assertEquals(2, count("SHORT"));
        assertEquals("SHORT", AppPrefs.getString(extras, "wordpack", null));
    }

    @Test
    public void wordsAreAddedDeletedAndBackAsksUntilSix() {
        addPack("Birds");
        extras.onBackPressed();
        Screens.idle();
        assertEquals(extras.getString(R.string.blank_wordpack_dialog_msg), message(dialog()));
        // The positive button of the blank-pack dialog keeps the pack open.
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Birds", text(extras, R.id.action_bar_title));

        click(extras.findViewById(R.id.addWordButton));
        // The dialog's EditText is found by walking its decor view.
        Screens.find(dialog().getWindow().getDecorView(), EditText.class).setText("owl");
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, count("Birds"));
        extras.onBackPressed();
        Screens.idle();
        // One word is below six, so Back warns again, now with the minimum.
        assertEquals(extras.getString(R.string.min_word_not_in_wordpack_dialog_msg, 6), message(dialog()));
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));

        click(extras.findViewById(R.id.addMultipleWordButton));
        assertTrue(current() instanceof AddMultipleWordsInPackFragment);
        EditText input = extras.findViewById(R.id.editext);
        // The input is split at commas without trimming or dropping empty pieces, giving cat, "
        // dog", an empty word and x after owl.
        input.setText("cat, dog,,x");
        // The Done action submits the words and returns to the word manager.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.idle();
        assertEquals(Arrays.asList("owl", "cat", " dog", "", "x"), wordsOf("Birds"));
        assertTrue(current() instanceof ManageWordsInPackFragment);

        RecyclerView list = list();
        // Swiping a word deletes it at once, with no dialog, unlike a pack.
        swipeable(list).onSwipeItem(holder(list, 0), 0, 2).performAction();
        assertEquals(Arrays.asList("cat", " dog", "", "x"), wordsOf("Birds"));

        // Four words left plus a, b and c bring Birds to seven, the empty one included, so Back
        // goes straight to the list.
        addWords("Birds", "a", "b");
        click(extras.findViewById(R.id.addWordButton));
        Screens.find(dialog().getWindow().getDecorView(), EditText.class).setText("c");
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        extras.onBackPressed();
        Screens.idle();
        assertTrue(current() instanceof ManagePacksFragment);
        assertEquals(extras.getString(R.string.wordpacks), text(extras, R.id.action_bar_title));
        // SHORT shows as Short; custom packs show under their stored names.
        assertEquals(Arrays.asList("Short", "Animals", "Birds"), shownPacks());
    }

    @Test
    public void rotationKeepsTheOpenScreensWorking() {
        // A controller of its own, since recreate needs it; the activity from @Before goes unused
        // here.
        ActivityController<ExtrasActivity> controller = Robolectric.buildActivity(ExtrasActivity.class).setup();
        extras = controller.get();
        addPack("Birds");
        click(extras.findViewById(R.id.addMultipleWordButton));

        // Recreate rebuilds the activity as on rotation; the restored fragments must keep Birds as
        // title and the multi-word input.
        extras = controller.recreate().get();
        Screens.idle();
        assertEquals("Birds", text(extras, R.id.action_bar_title));
        EditText input = extras.findViewById(R.id.editext);
        input.setText("a,b,c,d,e,f");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.idle();
        // Six words meet the minimum, so the Back below returns to the list without asking.
        assertEquals(6, list().getAdapter().getItemCount());
        extras.onBackPressed();
        Screens.idle();
        assertEquals(Arrays.asList("Short", "Animals", "Birds"), shownPacks());
        assertEquals(extras.getString(R.string.wordpacks), text(extras, R.id.action_bar_title));
    }

    /**
     * Reads text1 of each row view attached now, so only laid-out rows are listed.
     */
    private List<String> shownPacks() {
        RecyclerView list = list();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return shown;
    }

    /**
     * Opens the add-pack dialog, types the name and confirms; a rejected name leaves its message
     * dialog as the latest dialog.
     */
    private void addPack(String name) {
        click(extras.findViewById(R.id.addWordpackButton));
        Screens.find(dialog().getWindow().getDecorView(), EditText.class).setText(name);
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private Fragment current() {
        return extras.getSupportFragmentManager().findFragmentById(R.id.frameL);
    }

    private RecyclerView list() {
        return current().getView().findViewById(R.id.recycler_view);
    }

    @SuppressWarnings("unchecked")
    private static SwipeableItemAdapter<WordViewHolder> swipeable(RecyclerView list) {
        // The list's adapter is a wrapper from the swipe library; one unwrap reaches the app's
        // swipeable adapter.
        return (SwipeableItemAdapter<WordViewHolder>) ((SimpleWrapperAdapter<?>) list.getAdapter()).getWrappedAdapter();
    }

    private static WordViewHolder holder(RecyclerView list, int position) {
        // Null for a position that has no bound view holder.
        return (WordViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * The pack's words as read from the database, one per row.
     */
    private static List<String> wordsOf(String pack) {
        List<String> words = new ArrayList<>();
        for (Word word : Screens.words().queryBuilder().where(WordpacksDao.Properties.pack.eq(pack)).list()) {
            words.add(word.getWord());
        }
        return words;
    }
}
