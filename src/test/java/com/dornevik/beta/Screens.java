/*
 * Start and click both run the paused main looper afterwards, so posted work such as adapter
 * binding or dialog display is done when the caller asserts. The word helpers go through the
 * application's DAO session to the wordpacks table, which is how tests seed packs before launching
 * a screen and count rows after.
 */
package com.dornevik.beta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dornevik.beta.model.Word;
import com.dornevik.beta.model.WordpacksDao;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Small steps the screen tests share: start an activity, click and let the main looper run, read
 * the latest dialog, and put words into a pack.
 */
public final class Screens {

    public static void idle() {
        // Runs only tasks that are due now; delayed posts need idleFor with a duration.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        // A null intent leaves it to Robolectric to make one for the class.
        return start(type, null);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static AlertDialog dialog() {
        // The most recently shown dialog; a dialog that isn't a support AlertDialog throws
        // ClassCastException here.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view of the given class under the group, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Checks the root before its children, so a match on the root itself wins.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        // Null when nothing under the root matches.
        return null;
    }

    public static WordpacksDao words() {
        return MyApplication.getInstance().getDaoSession().getWordpacksDao();
    }

    public static void addWords(String pack, String... words) {
        for (String text : words) {
            Word word = new Word();
            word.setPack(pack);
            word.setWord(text);
            words().insert(word);
        }
    }

    public static long count(String pack) {
        // Rows whose pack column equals the given name.
        return words().queryBuilder().where(WordpacksDao.Properties.pack.eq(pack)).count();
    }
}
