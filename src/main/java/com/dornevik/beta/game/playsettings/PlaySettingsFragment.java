/*
 * Lets the player tune a round of one Game and then starts GamePlayActivity with the chosen values
 * packed in a GamePlaySettingsHolder. setUpViews reads each setting from AppPrefs under a key
 * prefixed by the game type, so every type keeps its own turn time, finish time, words per turn
 * and player count, while the chosen word pack sits under one shared key. Slider and switch
 * listeners copy each change into the fields and write it back to AppPrefs. The finish-time slider
 * and two named packs need the pro flag, and promptPurchase opens the purchase flow and unlocks
 * the slider on success. Views are bound in onCreateView and released in onDestroyView, and
 * context is taken in onViewCreated before setUpViews, which needs it.
 */
package com.dornevik.beta.game.playsettings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dornevik.beta.BaseActivity;
import com.dornevik.beta.MyApplication;
import com.dornevik.beta.R;
import com.dornevik.beta.game.GamePlayActivity;
import com.dornevik.beta.home.list.Game;
import com.dornevik.beta.model.Word;
import com.dornevik.beta.model.WordpacksDao;
import com.dornevik.beta.util.AppPrefs;

import java.util.List;

import lib.kingja.switchbutton.SwitchMultiButton;

import org.solovyev.android.checkout.Purchase;

public class PlaySettingsFragment extends Fragment {

    // the fragment initialization parameter
    private static final String ARG_PARAM_GAME = "game";


    /**
     * Turn length in seconds passed to the game; when the slider is adjustable it runs from 3 to
     * 30.
     */
    private int turnTimeSeconds;
    /**
     * Minutes allowed to finish the story, 1 to 10, taken from the slider progress plus one.
     */
    private int finishStoryWithinMinutes;
    /**
     * Parsed from the selected tab text; a tab whose text is not a number leaves the old value.
     */
    private int wordsPerTurn;
    private int numberOfPlayers;
    /**
     * Name of the pack now shown, set only by showWordPack and checked by startGame.
     */
    private String wordPack;
    /**
     * Position of the current pack in wordPacks; the arrow buttons move it with wrap-around.
     */
    private int wordPackIndex;
    /**
     * Pack names loaded from the database, with the combined label appended as the last entry.
     */
    private List<String> wordPacks;

    private Game game;

    /**
     * Set in onViewCreated; the listeners and every AppPrefs call here depend on it.
     */
    private Context context;

    /**
     * Returned by bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.turnTimeSecondsTxtV) TextView turnTimeSecondsTxtV;
    @BindView(R.id.turnTimeSeekBar) SeekBar turnTimeSeekBar;
    @BindView(R.id.finishStoryWithinNbrMinuteTxtV) TextView finishStoryWithinNbrMinuteTxtV;
    @BindView(R.id.finishWithinMinuteSeekBar) SeekBar finishWithinMinuteSeekBar;
    @BindView(R.id.wordPackTxtv) TextView wordPackTxtv;
    @BindView(R.id.leftImgV) ImageView leftImgV;
    @BindView(R.id.rightImgV) ImageView rightImgV;
    @BindView(R.id.wordPerTurnSwitch) SwitchMultiButton wordPerTurnSwitch;
    @BindView(R.id.numberPlayersSwitch) SwitchMultiButton numberPlayersSwitch;
    @BindView(R.id.startPlayButton) Button startPlayButton;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param game Game parameter.
     * @return A new instance of fragment PlaySettingsFragment.
     */
    public static PlaySettingsFragment newInstance(Game game) {
        PlaySettingsFragment fragment = new PlaySettingsFragment();
        Bundle args = new Bundle();
        // Storing the Game in the arguments lets it survive the fragment being recreated by the
        // framework.
        args.putParcelable(ARG_PARAM_GAME, game);
        fragment.setArguments(args);
        return fragment;
    }

    public PlaySettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Game is required, so a fragment built without newInstance fails here rather than
        // later in setUpViews.
        if (getArguments() != null) {
            // A failing read is rethrown as IllegalArgumentException with a message of its own.
            try {
                game = getArguments().getParcelable(ARG_PARAM_GAME);
            }catch (IllegalArgumentException ex){
                throw new IllegalArgumentException("The passed ARG_PARAM_GAME value is not contains in Game");
            }
        } else {
            throw new RuntimeException("You should pass the game from Game");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_play, container, false);

        // Fills the @BindView fields and the click handler from the inflated layout.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come before setUpViews, which passes context to AppPrefs right away and inside its
        // listeners.
        context = getContext();

        setUpViews();
    }

    @OnClick({R.id.leftImgV, R.id.rightImgV, R.id.startPlayButton})
    public void onViewClicked(View view) {
        // All three bound views share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.leftImgV:
                selectPreviousWordPack();
                break;
            case R.id.rightImgV:
                selectNextWordPack();
                break;
            case R.id.startPlayButton:
                startGame();
                break;
        }
    }


    private void setUpViews() {

        // For type 2 the turn-time slider is greyed out with a fixed label, and its touch listener
        // returns true so every touch is consumed and the progress cannot change.
        if(game.getType() == 2) {
            turnTimeSeekBar.setMax(30);
            turnTimeSeekBar.setProgress(12);
            turnTimeSecondsTxtV.setText(getString(R.string.sudden_turn_turn_within_time_x_seconds));
            Drawable drawableProgress = getResources().getDrawable(R.drawable.settings_seekbar_disabled);
            turnTimeSeekBar.setProgressDrawable(drawableProgress);
            turnTimeSeekBar.getThumb().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            turnTimeSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else if(game.getType() == 5) {
            turnTimeSeekBar.setMax(30);
            turnTimeSeekBar.setProgress(4);
            turnTimeSeconds = 4;
            turnTimeSecondsTxtV.setText(getString(R.string.turn_within_time_x_seconds, "4"));
            Drawable drawableProgress = getResources().getDrawable(R.drawable.settings_seekbar_disabled);
            turnTimeSeekBar.setProgressDrawable(drawableProgress);
            turnTimeSeekBar.getThumb().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            turnTimeSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            // Every other type gets a working slider: progress 0 to 27 maps to 3 to 30 seconds
            // through progress + 3.
            turnTimeSeekBar.setMax(27);
            turnTimeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    turnTimeSeconds = progress + 3;
                    turnTimeSecondsTxtV.setText(getString(R.string.turn_within_time_x_seconds, turnTimeSeconds + ""));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The value is saved only when the drag ends, not at each progress step.
                    AppPrefs.putInt(context, game.getType() + "turnTimeSeconds", turnTimeSeconds);
                }
            });
            // The stored value defaults to 15 seconds, which puts the slider at progress 12; a
            // stored 20 gives progress 17.
            turnTimeSeconds = AppPrefs.getInt(context, game.getType() + "turnTimeSeconds", 15);
            turnTimeSeekBar.setProgress(AppPrefs.getInt(context, game.getType() + "turnTimeSeconds", 15) - 3);
            turnTimeSecondsTxtV.setText(getString(R.string.turn_within_time_x_seconds, turnTimeSeconds + ""));
        }

        // Progress 0 to 9 maps to 1 to 10 minutes; the stored value, default 1, is written to the
        // field and label by hand.
        finishWithinMinuteSeekBar.setMax(9);
        int min = AppPrefs.getInt(context, game.getType() + "finishStoryWithinMin", 1);
        finishStoryWithinNbrMinuteTxtV.setText(getString(R.string.finish_story_within_x_minutes, min + ""));
        finishStoryWithinMinutes = min;
        finishWithinMinuteSeekBar.setProgress(min - 1);

        // Only pro users get the change listener. Others get a touch listener that consumes every
        // touch and opens the purchase prompt on the first down event, so the slider keeps its
        // stored value.
        if(MyApplication.getInstance().isPro()){
            setFinishWithinListener();
        } else {
            finishWithinMinuteSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        promptPurchase();
                    }
                    return true;
                }
            });
        }

        wordPerTurnSwitch.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                try {
                    wordsPerTurn = Integer.parseInt(tabText);
                } catch (NumberFormatException ex) {
                }
                // The tab position is saved, not the parsed number, and setSelectedTab reads that
                // position back below.
                AppPrefs.putInt(context, game.getType() + "wordsPerTurn", position);
            }
        });
        wordPerTurnSwitch.setSelectedTab(AppPrefs.getInt(context, game.getType() + "wordsPerTurn"));


        numberPlayersSwitch.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                try {
                    numberOfPlayers = Integer.parseInt(tabText);
                } catch (NumberFormatException ex) {
                }
                AppPrefs.putInt(context, game.getType() + "numberOfPlayers", position);
            }
        });
        numberPlayersSwitch.setSelectedTab(AppPrefs.getInt(context, game.getType() + "numberOfPlayers"));


        // The combined entry is added after the database packs, so it is always last and the
        // wrap-around cycling reaches it.
        wordPacks = Word.loadDistinctPacks(MyApplication.getInstance().getDaoSession());
        wordPacks.add(getString(R.string.combined));
        showWordPack(loadSavedWordPack());


    }

    private void setFinishWithinListener(){
        finishWithinMinuteSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                finishStoryWithinMinutes = progress + 1;
                finishStoryWithinNbrMinuteTxtV.setText(getString(R.string.finish_story_within_x_minutes, finishStoryWithinMinutes + ""));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AppPrefs.putInt(context, game.getType() + "finishStoryWithinMin", finishStoryWithinMinutes);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; the Unbinder accepts only one call.
        unbinder.unbind();
    }


    private String loadSavedWordPack() {
        // The first pack is the default; if the stored name is not in the list, wordPackIndex
        // keeps its current value while the stored name is still returned and shown.
        String wordPack = AppPrefs.getString(context, "wordpack", wordPacks.get(0));
        for (int i = 0; i < wordPacks.size(); i++) {
            if (wordPacks.get(i).equals(wordPack)) {
                wordPackIndex = i;
                break;
            }
        }
        return wordPack;
    }

    private void selectPreviousWordPack() {
        // Wraps to the last entry, for example from index 0 in a list of 4 to index 3.
        if ((wordPackIndex - 1) >= 0) {
            wordPackIndex--;
        } else {
            wordPackIndex = wordPacks.size() - 1;
        }
        selectWordPack(wordPackIndex);
    }

    private void selectNextWordPack() {
        // Wraps back to index 0 after the last entry.
        if ((wordPackIndex + 1) <= wordPacks.size() - 1) {
            wordPackIndex++;
        } else {
            wordPackIndex = 0;
        }
        selectWordPack(wordPackIndex);
    }

    private void selectWordPack(int position) {
        String pack = wordPacks.get(position);
        // Saved under the single "wordpack" key, shared by every game type.
        AppPrefs.putString(context, "wordpack", pack);
        showWordPack(pack);
    }

    private void showWordPack(String pack) {
        // A pack matching the long_ string, ignoring case, is labelled with the medium string;
        // other names go through AppPrefs.translate.
        if(pack.toLowerCase().equals(getString(R.string.long_).toLowerCase())){
            wordPackTxtv.setText(AppPrefs.translate(getString(R.string.medium)));
        } else {
            wordPackTxtv.setText(AppPrefs.translate(pack));
        }

        // The raw pack name is kept, not the shown label, so startGame checks and queries by the
        // stored name.
        this.wordPack = pack;
    }


    private void startGame() {
        // The wordsmith and innuendo packs need pro; for other users the purchase flow opens and
        // the game does not start.
        if((wordPack.equalsIgnoreCase(getString(R.string.wordsmith)) ||
                wordPack.equalsIgnoreCase(getString(R.string.innuendo))) && !MyApplication.getInstance().isPro()){
            promptPurchase();
            return;
        }

        boolean isCombined = wordPack.toLowerCase().equals(getString(R.string.combined).toLowerCase());

        // The combined set skips the size check, but a single pack needs at least 6 rows in
        // WordpacksDao; a pack of 5 shows the alert and stops.
        if(!isCombined) {
            // validate that the chosen pack has reached the minimum number of words
            MyApplication app = MyApplication.getInstance();
            WordpacksDao wordDao = app.getDaoSession().getWordpacksDao();
            long wordsInPackCount = wordDao.queryBuilder().where(WordpacksDao.Properties.pack.eq(wordPack)).buildCount().count();
            int requiredCount = 6;
            if (wordsInPackCount < requiredCount) {
                AppPrefs.showAlert(context, getString(R.string.minimum_words), getString(R.string.minimum_word_in_pack_not_reached, requiredCount));
                return;
            }
        }


        // All chosen values travel to GamePlayActivity in one holder under "game_settings_holder".
        Intent intent = new Intent(context, GamePlayActivity.class);
        GamePlaySettingsHolder playSettings = new
                GamePlaySettingsHolder(game, turnTimeSeconds, finishStoryWithinMinutes,
                wordsPerTurn, numberOfPlayers, wordPack);
        intent.putExtra("game_settings_holder", playSettings);
        startActivity(intent);
    }


    private void promptPurchase(){
        // The cast ties this fragment to PlaySettingsActivity; when detached, getActivity is null
        // and nothing happens.
        PlaySettingsActivity activity = (PlaySettingsActivity) getActivity();
        if(activity != null) {
            AppPrefs.purchasePro(context, activity, new BaseActivity.PurchaseListener() {
                @Override
                public void onPurchased(Purchase purchase) {
                    // On success the pro flag is set and the finish-time change listener attached,
                    // so later drags update and save the minutes.
                    MyApplication.getInstance().setPro(true);
                    setFinishWithinListener();
                    Toast.makeText(context, getString(R.string.purchase_succes_continue_play_settings), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
