package com.dornevik.beta.screenrecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Surface;

import java.io.File;
import java.io.IOException;

/**
 * Records the screen and microphone into outputFile through a MediaProjection. Capture setup and
 * the permission request start as soon as the fragment is created.
 */
public class ScreenRecordFragment extends Fragment {

    private Activity activity;
    private MediaRecorder recorder;
    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private boolean stopped;
    private DisplayMetrics metrics;
    private RecordCallback callback;
    private File outputFile;

    private static final SparseIntArray ORIENTATION_HINTS = new SparseIntArray();

    // orientation hints keyed by display rotation
    static {
        ORIENTATION_HINTS.append(Surface.ROTATION_0, 90);
        ORIENTATION_HINTS.append(Surface.ROTATION_90, 0);
        ORIENTATION_HINTS.append(Surface.ROTATION_180, 270);
        ORIENTATION_HINTS.append(Surface.ROTATION_270, 180);
    }


    /**
     * The activity, callback and file are kept only in fields, not in the argument bundle.
     */
    public static ScreenRecordFragment newInstance(RecordCallback callback, Activity activity, File outputFile){
        ScreenRecordFragment fragment = new ScreenRecordFragment();
        fragment.init(callback,activity,outputFile);
        return fragment;
    }

    private void init(RecordCallback callback, Activity activity, File outputFile){
        this.activity = activity;
        this.callback = callback;
        this.outputFile = outputFile;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreated has no activity, callback or file, so it records nothing.
        if (activity == null) {
            stopped = true;
            return;
        }
        // setupCapture must run first because startCapture reads metrics and uses the recorder it
        // creates.
        setupCapture();
        startCapture();
    }

    private void setupCapture() {

        metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        recorder = new MediaRecorder();
    }


    private void startCapture(){
        // The recorder is prepared before any virtual display exists, because createVirtualDisplay
        // needs recorder.getSurface(), which is only valid after prepare(). Without a prepared
        // recorder no capture is asked for, and the caller hears that nothing records.
        if (prepareRecorder()) {
            requestProjection();
        } else {
            callback.onProjectionStopped();
        }
        stopped = false;
    }


    /**
     * Acts only while not stopped. The order is stop, reset, then release. The finished file is
     * then handed to the media scanner so other apps can see it. The recorder is stopped only if it
     * started, which it does once the virtual display exists: MediaRecorder.stop() throws
     * IllegalStateException if start() never ran.
     */
    public void stopRecording(){
        if(!stopped){
            if (virtualDisplay != null) {
                recorder.stop();
            }
            recorder.reset();
            releaseCapture();
            stopped = true;
            MediaScannerConnection.scanFile(getContext(), new String[]{outputFile.getAbsolutePath()}, null, null);

        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 1000 matches the request code passed in requestProjection. Results for any other request
        // are ignored.
        if(requestCode!=1000){
            Log.i("fack","not the code: ");
            return;
        }
        // On denial the prepared recorder is released unstarted and no virtual display is created.
        if(resultCode!=Activity.RESULT_OK){
            Log.i("fack","denied casting");
            releaseCapture();
            stopped = true;
            callback.onPermissionDenied();
            return;
        }

        // The display can only be built once the projection exists. The recorder starts after the
        // display is feeding its surface.
        mediaProjection = projectionManager.getMediaProjection(resultCode,data);
        virtualDisplay = createVirtualDisplay();
        recorder.start();

    }


    private void requestProjection(){
        // With no projection yet, the user must grant screen capture first, and recording
        // continues in onActivityResult.
        if(mediaProjection==null){
            Intent intent = projectionManager.createScreenCaptureIntent();
            startActivityForResult(intent,1000);
            return;
        }
        virtualDisplay = createVirtualDisplay();
        recorder.start();
    }

    /**
     * Mirrors the default display at its pixel size and density onto the recorder's input surface.
     * The size matches setVideoSize in prepareRecorder.
     */
    private VirtualDisplay createVirtualDisplay(){
        return mediaProjection.createVirtualDisplay("_ScreenCapture_",metrics.widthPixels,metrics.heightPixels,metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,recorder.getSurface(),null,null);
    }

    /**
     * MediaRecorder needs sources before the output format, and the format before the file, size
     * and encoders. prepare() must come last. An IOException from prepare() is logged and gives
     * false.
     */
    private boolean prepareRecorder() {
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setOutputFile(outputFile.getPath());
            recorder.setVideoFrameRate(30);
            recorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 512000 bits per second, which is 512 kbit/s.
            recorder.setVideoEncodingBitRate(512000);
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            int orientation = ORIENTATION_HINTS.get(rotation + 90);
            recorder.setOrientationHint(orientation);
            recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    Log.e("TAGScrCaptureH", "Media recorder error what:" + what + " extra:" + extra);
                }
            });
            recorder.prepare();
            Log.i("fack","all fine recording"+outputFile.getAbsolutePath());
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            Log.i("fack","got an exception on recording");
            return false;
        }
    }

    /**
     * When no virtual display was made, only the recorder is released, and the projection is left
     * as it is.
     */
    private void releaseCapture() {
        if (virtualDisplay == null) {
            recorder.release();
            return;
        }
        virtualDisplay.release();
        recorder.release();
        stopProjection();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recording still under way is finished and its recorder released.
        stopRecording();
        // stopProjection does nothing once mediaProjection is null, so onProjectionStopped fires
        // at most once per projection.
        stopProjection();
    }

    private void stopProjection() {
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
            callback.onProjectionStopped();
        }
    }

    public interface RecordCallback{
        void onPermissionDenied();
        void onProjectionStopped();
    }

}
