/*
 * Hosts screens in one fragment container under a custom action bar, and owns a purchase Checkout
 * bound to this activity. onCreate builds the bar and starts the Checkout, onActivityResult passes
 * results to it, and onDestroy stops it; AppPrefs.purchasePro reaches it through getCheckout.
 */
package com.dornevik.beta;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dornevik.beta.demo.DemoActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Purchase;

/**
 * Screen with the custom action bar (title, back button hidden until a screen shows it, demo
 * button) above the fragment container R.id.frameL, and the Checkout for purchases.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs, so getCheckout and onActivityResult depend on onCreate having run
     * first.
     */
    private ActivityCheckout checkout;

    /**
     * AppPrefs.purchasePro calls this only from the purchase flow's success callback.
     */
    public interface PurchaseListener {
        void onPurchased(Purchase purchase);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping must happen here, before any layout is inflated, so inflation goes through
        // ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // setDisplayOptions replaces all flags, so the default title and home display are
            // dropped.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar);
            // The custom view is part of the window, so findViewById finds its buttons; without a
            // support action bar they stay unwired.
            findViewById(R.id.action_bar_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            findViewById(R.id.action_bar_demo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(BaseActivity.this, DemoActivity.class));
                }
            });
        }
        checkout = Checkout.forActivity(this, MyApplication.getInstance().getBilling());
        // Must run before a purchase is started through getCheckout.
        checkout.start();
    }

    public ActivityCheckout getCheckout() {
        return checkout;
    }

    public void replaceFragment(Fragment fragment) {
        // commit throws IllegalStateException if called after the activity has saved its state.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameL, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Purchase results arrive here; without this, Checkout never learns the outcome and no
        // PurchaseListener is called.
        checkout.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        checkout.stop();
        super.onDestroy();
    }
}
