/*
 * Carries the choices for one game from the play settings screen to GamePlayFragment, which
 * receives it as a Parcelable argument through newInstance. Each field is written and read back in
 * the same order.
 */
package com.dornevik.beta.game.playsettings;

import android.os.Parcel;
import android.os.Parcelable;

import com.dornevik.beta.home.list.Game;

/**
 * The choices made on the play settings screen, handed to the game screen.
 */
public class GamePlaySettingsHolder implements Parcelable {

    /**
     * Its type selects the turn rule; type 2 draws random turn lengths and ignores
     * turnTimeSeconds.
     */
    private Game game;
    /**
     * Multiplied by 1000 for each ordinary turn, so 30 gives a 30000 ms turn.
     */
    private int turnTimeSeconds;
    /**
     * Multiplied by 60000L for the story clock, so 5 gives 300000 ms.
     */
    private int finishStoryWithinMinutes;
    /**
     * Capped at the pack's word count when words are drawn.
     */
    private int wordsPerTurn;
    /**
     * Turns wrap modulo this, and the game screen has four player areas, so it has to be 1 to 4.
     */
    private int numberOfPlayers;
    /**
     * Either the Combined name, matched ignoring case, or a pack name matched exactly against
     * stored words.
     */
    private String wordPack;

    public GamePlaySettingsHolder(Game game, int turnTimeSeconds, int finishStoryWithinMinutes,
                                  int wordsPerTurn, int numberOfPlayers, String wordPack) {
        this.game = game;
        this.turnTimeSeconds = turnTimeSeconds;
        this.finishStoryWithinMinutes = finishStoryWithinMinutes;
        this.wordsPerTurn = wordsPerTurn;
        this.numberOfPlayers = numberOfPlayers;
        this.wordPack = wordPack;
    }

    protected GamePlaySettingsHolder(Parcel in) {
        // Reads must follow writeToParcel's order exactly, or every later field shifts; the class
        // loader lets Game be rebuilt.
        game = in.readParcelable(Game.class.getClassLoader());
        turnTimeSeconds = in.readInt();
        finishStoryWithinMinutes = in.readInt();
        wordsPerTurn = in.readInt();
        numberOfPlayers = in.readInt();
        wordPack = in.readString();
    }

    public static final Creator<GamePlaySettingsHolder> CREATOR = new Creator<GamePlaySettingsHolder>() {
        @Override
        public GamePlaySettingsHolder createFromParcel(Parcel in) {
            return new GamePlaySettingsHolder(in);
        }

        @Override
        public GamePlaySettingsHolder[] newArray(int size) {
            return new GamePlaySettingsHolder[size];
        }
    };

    public Game getGame() {
        return game;
    }

    public int getTurnTimeSeconds() {
        return turnTimeSeconds;
    }

    public int getFinishStoryWithinMinutes() {
        return finishStoryWithinMinutes;
    }

    public int getWordsPerTurn() {
        return wordsPerTurn;
    }

    public int getNumberOfPlayers() {
        return numberOfPlayers;
    }

    public String getWordPack() {
        return wordPack;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout that the Parcel constructor reads back.
        dest.writeParcelable(game, flags);
        dest.writeInt(turnTimeSeconds);
        dest.writeInt(finishStoryWithinMinutes);
        dest.writeInt(wordsPerTurn);
        dest.writeInt(numberOfPlayers);
        dest.writeString(wordPack);
    }
}
