/*
 * One entry of the home list, with a title, a description and a type number, passed between
 * screens as a Parcelable. Only the type affects play.
 */
package com.dornevik.beta.home.list;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One game of the home list. The type runs from 1 to 5 in list order.
 */
public class Game implements Parcelable {

    private String title;
    private String description;
    private int type;

    public Game(String title, String description, int type) {
        this.title = title;
        this.description = description;
        this.type = type;
    }

    protected Game(Parcel in) {
        // Same order as writeToParcel: title, description, then type.
        title = in.readString();
        description = in.readString();
        type = in.readInt();
    }

    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel in) {
            return new Game(in);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * GamePlayFragment compares this with 2 to choose random turn lengths within a 30-second
     * window.
     */
    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(type);
    }
}
