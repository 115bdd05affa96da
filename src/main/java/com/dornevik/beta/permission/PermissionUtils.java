package com.dornevik.beta.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public abstract class PermissionUtils {

    /**
     * True when every result is granted; an empty array also yields true.
     */
    public static boolean allGranted(int[] grantingResults){
        for (int result : grantingResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks all given permissions have been granted.
     *
     * @param permissions permissions to check.
     * @return true if all permissions are granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // Always true below API 23
        if (!requiresRuntimePermission()) {
            return true;
        }
        // Returns at the first permission not granted; an empty list counts as granted.
        for (String permission : permissions) {
            int permissionState = ActivityCompat.checkSelfPermission(context, permission);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return true if the device runs API 23 or above.
     */
    public static boolean requiresRuntimePermission() {
        // API 23 is where runtime permission requests start.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
