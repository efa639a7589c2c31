/*
 * Checks write access to shared storage and starts the system permission request when it is
 * missing. Only Android 6.0 (API 23) and later are checked, since earlier versions grant
 * permissions at install.
 */
package com.solratix.photo.cut.out.waterreflection.eraser;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {

    private static String[] writePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static String[] readPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Returns true when writing is already allowed. Otherwise it starts the request and returns
     * false, and the user's answer arrives later in the activity's onRequestPermissionsResult with
     * the same requestCode.
     */
    public static boolean requestWriteStorage(Activity activity, int requestCode) {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,writePermissions,requestCode);
                granted = false;
            }
        }
        return granted;
    }
}
