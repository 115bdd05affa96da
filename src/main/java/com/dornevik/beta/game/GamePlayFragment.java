package com.dornevik.beta.game;

import android.animation.Animator;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;
import com.dornevik.beta.MyApplication;
import com.dornevik.beta.R;
import com.dornevik.beta.animation.SlideOutDownAnimator;
import com.dornevik.beta.animation.SlideOutUpAnimator;
import com.dornevik.beta.game.playsettings.GamePlaySettingsHolder;
import com.dornevik.beta.model.Word;
import com.dornevik.beta.model.WordpacksDao;
import com.dornevik.beta.permission.AudioPermissionFragment;
import com.dornevik.beta.screenrecord.ScreenRecordFragment;
import com.dornevik.beta.util.AppPrefs;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The game screen: up to four players tell one story in turns, each turn showing the player whose
 * turn it is a few words of the chosen pack. A turn ends when its time is up or when that player
 * taps their own area; the story ends when its minutes are up.
 */
public class GamePlayFragment extends Fragment {

    private static final String ARG_PARAM_SETTINGS = "game_settings_holder";

    /** How often the clocks and their bars are brought up to date. */
    private static final long TICK_MS = 100;
    /** Sudden turn (type 2) passes the turn at a random moment within this time. */
    private static final int SUDDEN_TURN_WINDOW_MS = 30000;
    private static final long HIDE_ANIMATION_MS = 300;

    @BindView(R.id.lines) RelativeLayout lines;
    @BindView(R.id.oscillator) LinearLayout oscillator;
    @BindView(R.id.oscillatorMirror) LinearLayout oscillatorMirror;
    @BindView(R.id.bgImgV) ImageView bgImgV;
    @BindView(R.id.recButton) ImageView recButton;
    @BindView(R.id.prevButton) ImageView prevButton;
    @BindView(R.id.playButton) ImageView playButton;
    @BindView(R.id.textPlayer1) TextView textPlayer1;
    @BindView(R.id.textPlayer2) TextView textPlayer2;
    @BindView(R.id.textPlayer3) TextView textPlayer3;
    @BindView(R.id.textPlayer4) TextView textPlayer4;
    @BindView(R.id.player2Shader) View player2Shader;
    @BindView(R.id.player4Shader) View player4Shader;
    @BindView(R.id.player1Shader) View player1Shader;
    @BindView(R.id.player3Shader) View player3Shader;
    @BindView(R.id.player1Container) RelativeLayout player1Container;
    @BindView(R.id.player2Container) RelativeLayout player2Container;
    @BindView(R.id.player3Container) RelativeLayout player3Container;
    @BindView(R.id.player4Container) RelativeLayout player4Container;
    @BindView(R.id.lineTypeView) View lineTypeView;
    @BindView(R.id.gameplayContentContainer) ConstraintLayout gameplayContentContainer;
    @BindView(R.id.verticalBarGauche) View verticalBarGauche;
    @BindView(R.id.verticalBarDroit) View verticalBarDroit;
    @BindView(R.id.divider) View divider;
    @BindView(R.id.divider2) View divider2;
    @BindView(R.id.gameMenuTitle) TextView gameMenuTitle;
    @BindView(R.id.endGameButton) Button endGameButton;
    @BindView(R.id.resumeButton) Button resumeButton;
    @BindView(R.id.gameMenuButton) Button gameMenuButton;
    @BindView(R.id.gamePlayMenuView) ConstraintLayout gamePlayMenuView;
    @BindView(R.id.forceRotateScreenImgV) ImageView forceRotateScreenImgV;
    Unbinder unbinder;

    /**
     * Served by the host activity: the permissions needed to record, and the recording itself.
     */
    public interface GamePlayCallbacks {
        void registerListener(AudioPermissionFragment.PermissionCallback cb);

        ScreenRecordFragment startScreenRecording(ScreenRecordFragment.RecordCallback cb, File outputFile);
    }

    private GamePlaySettingsHolder settings;
    private GamePlayCallbacks callbacks;
    private Context context;

    private List<Word> words;
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Only made when the Sound switch is On. */
    private ToneGenerator toneGenerator;
    private boolean recordingOn;
    /** The recording under way, or null. */
    private ScreenRecordFragment screenRecordFragment;

    private boolean started;
    private boolean paused;
    private boolean storyOver;
    /** 0-based: 0 is player 1. */
    private int currentPlayer;

    private long storyLengthMs;
    private long storyLeftMs;
    private long turnLengthMs;
    private long turnElapsedMs;
    /** The length the turn bar stands for: the turn itself, or for Sudden turn its whole window. */
    private long turnBarMs;
    private long lastTickAt;

    private YoYo.YoYoString menuHiding;
    private YoYo.YoYoString layPhoneDownHiding;

    /** Moves both clocks on by the time since the last tick, then passes or ends what is over. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            long elapsed = now - lastTickAt;
            lastTickAt = now;
            storyLeftMs -= elapsed;
            turnElapsedMs += elapsed;
            if (storyLeftMs <= 0) {
                endStory();
                return;
            }
            if (turnElapsedMs >= turnLengthMs) {
                changeTurn(currentPlayer + 1);
            }
            showTimeLeft();
            handler.postDelayed(this, TICK_MS);
        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param settingsHolder the choices made on the play settings screen.
     * @return A new instance of fragment GamePlayFragment.
     */
    public static GamePlayFragment newInstance(GamePlaySettingsHolder settingsHolder) {
        GamePlayFragment fragment = new GamePlayFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_SETTINGS, settingsHolder);
        fragment.setArguments(args);
        return fragment;
    }

    public GamePlayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GamePlayCallbacks) {
            callbacks = (GamePlayCallbacks) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement GamePlayCallbacks");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null || getArguments().getParcelable(ARG_PARAM_SETTINGS) == null) {
            throw new RuntimeException("You should pass the GamePlaySettingsHolder to newInstance");
        }
        settings = getArguments().getParcelable(ARG_PARAM_SETTINGS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_play, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();

        // Position 0 of each Settings switch is On. This runs before the host's onResume, which
        // would otherwise register the sensor listener.
        if (AppPrefs.getInt(context, "sp_settings_orientation") == 1) {
            ((GamePlayActivity) getActivity()).disableSensors();
        }
        if (AppPrefs.getInt(context, "sp_settings_audio") == 0) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
        recordingOn = AppPrefs.getInt(context, "sp_settings_recording", 1) == 0;

        words = loadWords();
        bgImgV.setImageResource(AppPrefs.getBackgroundResId(context));
        setUpPlayers();

        storyLengthMs = settings.getFinishStoryWithinMinutes() * 60000L;
        storyLeftMs = storyLengthMs;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(tick);
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        unbinder.unbind();
    }

    @OnClick({R.id.prevButton, R.id.playButton, R.id.player1Container, R.id.player2Container,
            R.id.player3Container, R.id.player4Container, R.id.endGameButton, R.id.resumeButton,
            R.id.gameMenuButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.prevButton:
                if (isRunning()) {
                    changeTurn(currentPlayer - 1);
                }
                break;
            case R.id.playButton:
                if (!started) {
                    startStory();
                } else if (paused) {
                    resume();
                } else {
                    pause();
                }
                break;
            case R.id.player1Container:
                onPlayerAreaTapped(0);
                break;
            case R.id.player2Container:
                onPlayerAreaTapped(1);
                break;
            case R.id.player3Container:
                onPlayerAreaTapped(2);
                break;
            case R.id.player4Container:
                onPlayerAreaTapped(3);
                break;
            case R.id.resumeButton:
                hideMenu();
                resume();
                break;
            case R.id.endGameButton:
                endGame();
                break;
            case R.id.gameMenuButton:
                pause();
                showMenu();
                break;
        }
    }

    /**
     * Called by the host with true when the phone is not held upright (lying on the table): the
     * players across the table then get their areas turned to face them. False turns everything
     * upright and asks for the phone to be laid down.
     */
    public void applyOrientation(boolean phoneLyingDown) {
        if (player2Container == null) {
            // No view yet, or none any more.
            return;
        }
        float rotation = phoneLyingDown ? 180f : 0f;
        player2Container.setRotation(rotation);
        player4Container.setRotation(rotation);
        oscillatorMirror.setRotation(rotation);
        if (phoneLyingDown) {
            if (forceRotateScreenImgV.getVisibility() == View.VISIBLE) {
                layPhoneDownHiding = slideOut(new SlideOutUpAnimator(), forceRotateScreenImgV);
            }
        } else {
            stop(layPhoneDownHiding);
            forceRotateScreenImgV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back pauses the game and opens the menu.
     */
    public void handleBackPressed() {
        pause();
        showMenu();
    }

    private List<Word> loadWords() {
        WordpacksDao wordDao = MyApplication.getInstance().getDaoSession().getWordpacksDao();
        if (settings.getWordPack().equalsIgnoreCase(getString(R.string.combined))) {
            List<Word> all = wordDao.loadAll();
            if (!MyApplication.getInstance().isPro()) {
                // Without pro, Combined draws from every pack but the two that Start refuses.
                String wordsmith = getString(R.string.wordsmith);
                String innuendo = getString(R.string.innuendo);
                for (Iterator<Word> it = all.iterator(); it.hasNext(); ) {
                    String pack = it.next().getPack();
                    if (pack.equalsIgnoreCase(wordsmith) || pack.equalsIgnoreCase(innuendo)) {
                        it.remove();
                    }
                }
            }
            return all;
        }
        return wordDao.queryBuilder().where(WordpacksDao.Properties.pack.eq(settings.getWordPack())).list();
    }

    /**
     * Hides the areas beyond the number of players. With 2 players no vertical line is needed;
     * with 3, player 2 has the whole top half, so the line only parts players 1 and 3.
     */
    private void setUpPlayers() {
        int players = settings.getNumberOfPlayers();
        player3Container.setVisibility(players >= 3 ? View.VISIBLE : View.GONE);
        player4Container.setVisibility(players >= 4 ? View.VISIBLE : View.GONE);
        divider2.setVisibility(players >= 3 ? View.VISIBLE : View.GONE);
        if (players == 3) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) divider2.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.divider);
            divider2.setLayoutParams(params);
        }
    }

    private TextView[] playerTexts() {
        return new TextView[]{textPlayer1, textPlayer2, textPlayer3, textPlayer4};
    }

    private View[] playerShaders() {
        return new View[]{player1Shader, player2Shader, player3Shader, player4Shader};
    }

    private boolean isRunning() {
        return started && !paused && !storyOver;
    }

    private void onPlayerAreaTapped(int player) {
        // Only the player whose turn it is can pass it on.
        if (isRunning() && player == currentPlayer) {
            changeTurn(currentPlayer + 1);
        }
    }

    private void startStory() {
        started = true;
        giveTurnTo(0);
        playButton.setImageResource(R.drawable.ic_pause);
        lastTickAt = SystemClock.uptimeMillis();
        handler.postDelayed(tick, TICK_MS);
        if (recordingOn) {
            callbacks.registerListener(permissionCallback);
        }
    }

    private void pause() {
        if (isRunning()) {
            paused = true;
            handler.removeCallbacks(tick);
            playButton.setImageResource(R.drawable.ic_play);
        }
    }

    private void resume() {
        if (started && paused && !storyOver) {
            paused = false;
            lastTickAt = SystemClock.uptimeMillis();
            handler.postDelayed(tick, TICK_MS);
            playButton.setImageResource(R.drawable.ic_pause);
        }
    }

    /**
     * Gives the turn to the given player (wrapping around both ways) with a tone when Sound is On.
     */
    private void changeTurn(int player) {
        int players = settings.getNumberOfPlayers();
        giveTurnTo((player + players) % players);
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
    }

    /**
     * Starts a new turn for the player: fresh words for them, the shade over everyone else.
     */
    private void giveTurnTo(int player) {
        currentPlayer = player;
        turnElapsedMs = 0;
        if (settings.getGame().getType() == 2) {
            // Sudden turn: the bar runs over the whole window, the turn ends somewhere in it.
            turnBarMs = SUDDEN_TURN_WINDOW_MS;
            turnLengthMs = 1000 + random.nextInt(SUDDEN_TURN_WINDOW_MS - 1000 + 1);
        } else {
            turnLengthMs = settings.getTurnTimeSeconds() * 1000L;
            turnBarMs = turnLengthMs;
        }
        TextView[] texts = playerTexts();
        View[] shaders = playerShaders();
        for (int i = 0; i < settings.getNumberOfPlayers(); i++) {
            boolean theirTurn = i == player;
            texts[i].setText(theirTurn ? drawWords() : "");
            shaders[i].setVisibility(theirTurn ? View.GONE : View.VISIBLE);
        }
        showTimeLeft();
    }

    /**
     * wordsPerTurn different words of the pack at random, one a line.
     */
    private String drawWords() {
        List<Word> pool = new ArrayList<>(words);
        Collections.shuffle(pool, random);
        int count = Math.min(settings.getWordsPerTurn(), pool.size());
        StringBuilder drawn = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                drawn.append('\n');
            }
            drawn.append(pool.get(i).getWord());
        }
        return drawn.toString();
    }

    private void showTimeLeft() {
        float turnLeft = turnBarMs > 0 ? Math.max(0f, 1f - (float) turnElapsedMs / turnBarMs) : 0f;
        showTurnLeft(oscillator, turnLeft);
        showTurnLeft(oscillatorMirror, turnLeft);
        // The story bars shrink towards the bottom.
        float storyLeft = storyLengthMs > 0 ? Math.max(0f, (float) storyLeftMs / storyLengthMs) : 0f;
        verticalBarGauche.setPivotY(verticalBarGauche.getHeight());
        verticalBarGauche.setScaleY(storyLeft);
        verticalBarDroit.setPivotY(verticalBarDroit.getHeight());
        verticalBarDroit.setScaleY(storyLeft);
    }

    /**
     * Shrinks the bar inside the oscillator towards its start. The bar, not the oscillator, is
     * scaled, so the oscillator's own pivot stays in its middle for the 180° turn.
     */
    private void showTurnLeft(LinearLayout oscillator, float share) {
        View bar = oscillator.getChildAt(0);
        bar.setPivotX(0);
        bar.setScaleX(share);
    }

    private void endStory() {
        storyOver = true;
        storyLeftMs = 0;
        handler.removeCallbacks(tick);
        showTimeLeft();
        showMenu();
    }

    /**
     * Once the story is over, the menu offers End game only.
     */
    private void showMenu() {
        stop(menuHiding);
        gameMenuTitle.setText(storyOver ? R.string.story_over : R.string.game_paused);
        resumeButton.setVisibility(storyOver ? View.GONE : View.VISIBLE);
        gamePlayMenuView.setVisibility(View.VISIBLE);
    }

    private void hideMenu() {
        menuHiding = slideOut(new SlideOutDownAnimator(), gamePlayMenuView);
    }

    private void endGame() {
        ScreenRecordFragment recording = screenRecordFragment;
        screenRecordFragment = null;
        if (recording != null) {
            recording.stopRecording();
        }
        getActivity().finish();
    }

    /**
     * Slides the view out, then takes it away and puts it back in place for its next showing.
     */
    private YoYo.YoYoString slideOut(BaseViewAnimator animator, final View view) {
        return YoYo.with(animator)
                .duration(HIDE_ANIMATION_MS)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animation) {
                        view.setVisibility(View.GONE);
                        view.setTranslationY(0);
                    }
                })
                .playOn(view);
    }

    /**
     * Ends a slide-out still under way (its end takes the view away), so the view can be shown.
     */
    private void stop(YoYo.YoYoString hiding) {
        if (hiding != null && hiding.isRunning()) {
            hiding.stop(true);
        }
    }

    private final AudioPermissionFragment.PermissionCallback permissionCallback = new AudioPermissionFragment.PermissionCallback() {
        @Override
        public void onGranted() {
            File movies = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            if (callbacks == null || recButton == null || movies == null) {
                // Gone from the screen, or no external storage: the story goes on unrecorded.
                return;
            }
            String name = "story_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".3gp";
            screenRecordFragment = callbacks.startScreenRecording(recordCallback, new File(movies, name));
            recButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDenied() {
            // The story goes on without recording.
        }
    };

    private final ScreenRecordFragment.RecordCallback recordCallback = new ScreenRecordFragment.RecordCallback() {
        @Override
        public void onPermissionDenied() {
            stopShowingRecording();
        }

        @Override
        public void onProjectionStopped() {
            stopShowingRecording();
        }
    };

    private void stopShowingRecording() {
        screenRecordFragment = null;
        if (recButton != null) {
            recButton.setVisibility(View.INVISIBLE);
        }
    }
}
