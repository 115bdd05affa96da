/*
 * Hosts the game screen: it reads a GamePlaySettingsHolder from the launching intent, hands it to
 * a GamePlayFragment placed in the content area, and forwards configuration changes and Back
 * presses to that fragment. An accelerometer listener tells the fragment whether the device is
 * held upright or lies flat, and stops itself once it sees a flat reading. onResume and onPause
 * start and stop that listener, and disableSensors turns it off for good. The fragment calls back
 * through GamePlayCallbacks, and the activity answers by adding headless fragments for audio
 * permission and screen recording.
 */
package com.dornevik.beta.game;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dornevik.beta.MyApplication;
import com.dornevik.beta.game.playsettings.GamePlaySettingsHolder;
import com.dornevik.beta.permission.AudioPermissionFragment;
import com.dornevik.beta.screenrecord.ScreenRecordFragment;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

public class GamePlayActivity extends AppCompatActivity implements GamePlayFragment.GamePlayCallbacks {

    private GamePlaySettingsHolder gameSettingsHolder;
    private GamePlayFragment        gamePlayFragment;
    private Sensor accelerometer;
    private SensorManager sensorManager;

    private SensorEventListener sensorListener;

    private boolean sensorEnabled = true;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping happens here, before any view is inflated, so that ViewPump's interceptors see
        // every view this activity creates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        gameSettingsHolder = getIntent().getParcelableExtra("game_settings_holder");

        sensorListener = new SensorEventListener() {
            // Holds -1 before the first reading, 1 after a flat reading and 0 after an upright
            // one, so applyOrientation runs only when the state changes.
            int lastState = -1;

            @Override
            public void onSensorChanged(SensorEvent event) {
                // Little gravity on the y axis means the device is not held upright
                if (event.values[1]  < 6.5f && event.values[1] > -6.5f) {
                    // Example: values[1] = 3.0 is flat, so applyOrientation(true) runs once and
                    // the listener unregisters itself. No more readings arrive until onResume
                    // registers it again. Readings of 9.8, -9.8 or exactly ±6.5 take the else
                    // branch.
                    if (lastState != 1) {
                        gamePlayFragment.applyOrientation(true);
                        sensorManager.unregisterListener(sensorListener);
                    }

                    lastState = 1;
                } else {
                    // Upright readings keep the listener registered. applyOrientation(false) fires
                    // on the first reading or after a flat one, not on every event.
                    if (lastState != 0) {
                        gamePlayFragment.applyOrientation(false);
                    }
                    lastState = 0;
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int i) {

            }
        };

        sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);

        if (sensorManager != null) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            // Stays null on devices without an accelerometer, and onResume and onPause then skip
            // all sensor work.
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        // This check runs after the sensor setup, so a missing extra still aborts creation before
        // any fragment exists.
        if (gameSettingsHolder == null) {
            throw new RuntimeException("You should add the GamePlaySettingsHolder object to this intent extras with key: " +
                    "game_settings_holder");
        }

        // On a fresh start the fragment is created and added under "myFragment". After recreation
        // the fragment manager has already restored it, so it is looked up by that tag instead of
        // being added twice.
        if (savedInstanceState == null) {
            gamePlayFragment = GamePlayFragment.newInstance(gameSettingsHolder);
            getSupportFragmentManager()
                    .beginTransaction().add(android.R.id.content, gamePlayFragment, "myFragment").commit();
        } else {
            gamePlayFragment = (GamePlayFragment) getSupportFragmentManager().findFragmentByTag("myFragment");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sensorEnabled stays false once disableSensors has run, so later resumes never restart
        // orientation tracking.
        if (accelerometer != null && sensorEnabled) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // we unregister the registered sensor
        if (accelerometer != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Stops tracking at once and for the rest of this activity's life, because onResume checks
     * sensorEnabled before registering.
     */
    public void disableSensors() {
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        sensorEnabled = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        gamePlayFragment.onConfigurationChanged(newConfig);
    }

    @Override
    public void registerListener(AudioPermissionFragment.PermissionCallback permissionCb) {
        // Any earlier permission fragment under "MyAllPerm" is removed before a new one is added
        // under the same tag. The new fragment is added without a container, so it has no UI of
        // its own.
        AudioPermissionFragment previousPermissionFragment = (AudioPermissionFragment) getSupportFragmentManager().findFragmentByTag("MyAllPerm");
        if(previousPermissionFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(previousPermissionFragment).commit();
        }
        AudioPermissionFragment audioPermissionFragment = AudioPermissionFragment.newInstance(permissionCb,this, MyApplication.getInstance());
        getSupportFragmentManager().beginTransaction().add(audioPermissionFragment, "MyAllPerm").commit();
    }

    @Override
    public ScreenRecordFragment startScreenRecording(ScreenRecordFragment.RecordCallback recordCb, File outputFile) {
        // Follows the same replace-by-tag pattern with "TAGScrCaptureH", and returns the new
        // fragment so the caller can keep a handle on the recording.
        ScreenRecordFragment previousScreenRecordFragment = (ScreenRecordFragment) getSupportFragmentManager().findFragmentByTag("TAGScrCaptureH");
        if(previousScreenRecordFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(previousScreenRecordFragment).commit();
        }
        ScreenRecordFragment screenRecordFragment = ScreenRecordFragment.newInstance(recordCb,this, outputFile);
        getSupportFragmentManager().beginTransaction().add(screenRecordFragment, "TAGScrCaptureH").commit();
        return screenRecordFragment;
    }

    @Override
    public void onBackPressed() {
        // With an empty back stack, Back behaves as it normally does for the activity; otherwise
        // the fragment decides what happens.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            gamePlayFragment.handleBackPressed();
        }
    }
}
