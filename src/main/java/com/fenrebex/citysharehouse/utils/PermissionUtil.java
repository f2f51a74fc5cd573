/*
 * Runs the callback at once if every requested permission is already granted. Otherwise it asks
 * only for the missing ones. The answer then goes to the activity's onRequestPermissionsResult
 * under requestCode, and the callback does not run.
 */
package com.fenrebex.citysharehouse.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已全部授予时回调，否则向用户申请还没有的那些
 */
public class PermissionUtil {

    public interface permissionInterface {
        void success();
    }

    public static void checkPermission(Activity activity, String[] permissions, int requestCode, permissionInterface callback) {
        // A null activity does nothing and the callback never runs; an empty array counts as all
        // granted.
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.success();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
