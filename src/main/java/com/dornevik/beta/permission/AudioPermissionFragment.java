/*
 * Requests audio recording plus external storage read and write access through the base permission
 * flow, which reads the permissions and host activity from this fragment in onCreate. Callers
 * build it through newInstance, which stores the callback, activity and context that later drive
 * the outcome, and each grant or denial from the base class is forwarded to the callback.
 */
package com.dornevik.beta.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.dornevik.beta.R;

public class AudioPermissionFragment extends BasePermissionFragment {

    private Activity activity;
    private Context context;
    private PermissionCallback callback;

    public interface PermissionCallback{
        void onGranted();
        void onDenied();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment AudioPermissionFragment.
     */
    public static AudioPermissionFragment newInstance(PermissionCallback callback, Activity activity, Context context) {
        AudioPermissionFragment fragment = new AudioPermissionFragment();
        fragment.init(callback, activity, context);
        return fragment;
    }

    private void init(PermissionCallback callback, Activity activity, Context context){
        this.activity = activity;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Activity getHostActivity(){
        return activity;
    }

    @Override
    public String[] getPermissions() {
     // All three must be granted for onGranted to fire; one refusal, or an empty result array,
     // leads to onDenied instead.
     return new String[]{Manifest.permission.RECORD_AUDIO,
                                  Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                  Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    @Override
    public void onPermissionGranted(){
        // A null callback turns the outcome into a silent no-op.
        if (callback != null){
            callback.onGranted();
        }
    }

    @Override
    public void onPermissionDenied(){
        if (callback != null){
            callback.onDenied();
        }
    }

    @Override
    public String getDialogTitle() {
        return getString(R.string.permission_needed);
    }

    @Override
    public String getDialogMessage(){
        return getString(R.string.permissions_list_to_add_code);
    }
}
