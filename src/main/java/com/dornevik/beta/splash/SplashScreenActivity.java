/*
 * Shows the splash layout while it makes sure the bundled database is in place, then moves on to
 * the home screen. On first run it copies storylinedb.db from the assets to the app's database
 * path and records a db_copied flag; later runs skip the copy. An IOException shows an indefinite
 * Snackbar whose retry action repeats the same check. Success opens HomeActivity after a
 * two-second delay.
 */
package com.dornevik.beta.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornevik.beta.R;
import com.dornevik.beta.home.HomeActivity;
import com.dornevik.beta.util.AppPrefs;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SplashScreenActivity extends AppCompatActivity {

    @BindView(R.id.imageView) ImageView imageView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation in this activity goes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Binding must come before initDatabase, because the error Snackbar is anchored to
        // imageView.
        ButterKnife.bind(this);
        initDatabase();
    }

    private void initDatabase() {
        boolean dbCopied = AppPrefs.getBoolean(this, "db_copied");

        if (!dbCopied) {
            try {
                copyDatabaseFromAssets("storylinedb.db");
                // The flag is set only after the copy returns, so a failed copy is tried again on
                // the next check.
                AppPrefs.setBoolean(this, "db_copied", true);
            } catch (IOException e) {
                showInitError();
                return;
            }
        }
        scheduleHome();
    }

    private void showInitError() {
        Snackbar snackbar = Snackbar.make(imageView, R.string.error_initializing_app, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.retry, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatabase();
            }
        });
        snackbar.show();
    }

    private void scheduleHome() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openHome();
            }
        }, 2000);
    }

    private void openHome() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        startActivity(homeIntent);
        // Finishing removes the splash from the back stack, so Back from the home screen does not
        // come back here.
        finish();
    }

    private void copyDatabaseFromAssets(String dbName) throws IOException {
        File dbFile = getDatabasePath(dbName);
        // Both streams are closed on the error path too.
        try (InputStream myInput = this.getAssets()
                .open(dbName);
             OutputStream myOutput = new FileOutputStream(dbFile)) {

            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1 KB chunks and writes only the bytes read, since the last read usually
            // fills just part of the buffer.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }
    }
}
