package com.dornevik.beta.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

import com.dornevik.beta.BaseActivity;
import com.dornevik.beta.R;

import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;

/**
 * Static helpers over the app's shared preferences, plus the few UI helpers the screens share.
 */
public class AppPrefs {

    /**
     * The game backgrounds the settings picker cycles through, in order.
     */
    public static final int[] backgroundResIds = {R.drawable.bg_game_1, R.drawable.bg_game_2,
            R.drawable.bg_game_3, R.drawable.bg_game_4};

    private static final String PRO_SKU = "pro_version";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The saved "bg_img_res_id", or the first background when none is saved.
     */
    public static int getBackgroundResId(Context context) {
        return getInt(context, "bg_img_res_id", backgroundResIds[0]);
    }

    /**
     * Starts the purchase of the pro item through the activity's Checkout. The listener hears only
     * of a purchase that succeeded; an error or a cancel leaves the user where they were.
     */
    public static void purchasePro(Context context, BaseActivity activity, final BaseActivity.PurchaseListener listener) {
        activity.getCheckout().startPurchaseFlow(ProductTypes.IN_APP, PRO_SKU, null, new EmptyRequestListener<Purchase>() {
            @Override
            public void onSuccess(Purchase purchase) {
                listener.onPurchased(purchase);
            }
        });
    }

    /**
     * Shows a stored pack name: "SHORT" becomes "Short".
     */
    public static String translate(String name) {
        return name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
    }

    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void openUrl(String url, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
