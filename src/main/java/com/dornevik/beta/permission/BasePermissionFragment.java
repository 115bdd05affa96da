package com.dornevik.beta.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.dornevik.beta.R;

/**
 * Subclasses supply the permissions, host activity, dialog text and outcome callbacks; requests
 * always use code 1.
 */
public abstract class BasePermissionFragment extends Fragment {
    private Activity activity;
    private String[] permissions;

    public abstract String[] getPermissions();

    public abstract Activity getHostActivity();

    public abstract void onPermissionGranted();

    public abstract void onPermissionDenied();

    public abstract String getDialogTitle();

    public abstract String getDialogMessage();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);

        requestPermissionsIfNeeded();
    }

    /**
     * @return whether a rationale should be shown to the user prior to requesting permissions.
     */
    private boolean shouldShowRationale() {
        // Without a host activity no rationale is ever shown, so the system request goes out
        // directly.
        if (activity != null) {
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * If there is at least one permission missing, either shows the rationale with
     * an {@link AlertDialog} or requests the permissions directly.
     * If permissions have already been granted, execute the success callback.
     */
    private void requestPermissionsIfNeeded() {
        // Both fields must be set before shouldShowRationale, which reads them, and before the
        // dialog buttons run.
        permissions = getPermissions();
        activity = getHostActivity();
        if (PermissionUtils.hasPermissions(getContext(), permissions)) {
            // Already have permission, do the thing
            onPermissionGranted();
        } else if (shouldShowRationale()) {
            // Permission needs explanation, we display a dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
            builder.setTitle(getDialogTitle());
            // OK re-requests the same permissions; cancel reports denial without asking the
            // system.
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPermissions(permissions, 1);
                }
            });
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onPermissionDenied();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setMessage(getDialogMessage());
            dialog.show();
        } else {
            requestPermissions(permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the only one this class sends; others go to the superclass.
        if (requestCode == 1) {
            // An empty result array means the request was interrupted, and counts as denied.
            if (grantResults.length > 0 && PermissionUtils.allGranted(grantResults)) {
                onPermissionGranted();
            } else {
                onPermissionDenied();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
