package com.dornevik.beta;

import android.app.Application;

import com.dornevik.beta.model.DaoMaster;
import com.dornevik.beta.model.DaoSession;
import com.dornevik.beta.util.AppPrefs;

import org.solovyev.android.checkout.Billing;

/**
 * Holds the app-wide database session, the pro flag and the billing connection.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private DaoSession daoSession;
    private Billing billing;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        billing = new Billing(this, new Billing.DefaultConfiguration() {
            @Override
            public String getPublicKey() {
                // Placeholder: no purchase verifies against it.
                return "no-key";
            }
        });
    }

    /**
     * Opens the database on first use, so the splash screen's copy of storylinedb.db lands before
     * the database is opened.
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "storylinedb.db", null);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    public Billing getBilling() {
        return billing;
    }

    public boolean isPro() {
        return AppPrefs.getBoolean(this, "is_pro");
    }

    public void setPro(boolean pro) {
        AppPrefs.setBoolean(this, "is_pro", pro);
    }
}
