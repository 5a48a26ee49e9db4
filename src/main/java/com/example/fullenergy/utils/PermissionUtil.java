/*
 * Every public check funnels into check with one or more permission groups. check gathers each
 * permission not yet granted and returns true when there are none. Otherwise it requests the
 * missing ones under code 1001 when the context is an Activity, and returns false. The user's
 * answer comes later through the activity's onRequestPermissionsResult, so false means "not
 * granted yet", not "denied".
 */
package com.example.fullenergy.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: each check returns true when all its permissions are granted, otherwise it
 * asks the user for the missing ones (when given an activity) and returns false.
 */
public class PermissionUtil {

    /**
     * Request code of every request made here, so an activity's onRequestPermissionsResult can
     * match on it.
     */
    private static final int REQUEST_CODE = 1001;
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    private static boolean check(Context context, String[]... groups) {
        List<String> missing = new ArrayList<>();
        for (String[] group : groups) {
            for (String permission : group) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        // Already granted permissions are left out, so the dialog only asks for what is missing.
        if (missing.isEmpty()) {
            return true;
        }
        // A context that is not an Activity cannot show the request dialog, so then the call only
        // reports false.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return false;
    }

    /** Asks at start for everything the app uses: location, storage and camera. */
    public static boolean getPermission(Context context) {
        return check(context, LOCATION, STORAGE, CAMERA);
    }

    public static boolean checkLocationPermissions(Context context) {
        return check(context, LOCATION);
    }

    public static boolean checkStorageAndCameraPermissions(Context context) {
        return check(context, STORAGE, CAMERA);
    }

    public static boolean checkCameraPermissions(Context context) {
        return check(context, CAMERA);
    }

    public static boolean checkStoragePermissions(Context context) {
        return check(context, STORAGE);
    }

    /**
     * Same groups as checkStoragePermissions, but the Activity parameter means the request dialog
     * is always shown when something is missing.
     */
    public static boolean applyWritePermission(Activity activity) {
        return check(activity, STORAGE);
    }
}
