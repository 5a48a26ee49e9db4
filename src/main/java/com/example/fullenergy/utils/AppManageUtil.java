/*
 * Reads the installed app's version name through AppUtils and its version code from the
 * PackageManager, both with the application context.
 */
package com.example.fullenergy.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.example.fullenergy.app.MyApplication;
import com.example.fullenergy.http.AppUtils;

/**
 * The installed app's version name and code.
 */
public class AppManageUtil {

    public static String getAppVersionName() {
        return AppUtils.getVersion(MyApplication.getContext());
    }

    public static int getAppVersionCode() {
        Context context = MyApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A NameNotFoundException for the app's own package is rethrown as an unchecked
            // IllegalStateException, so callers never get a placeholder code.
            throw new IllegalStateException(e);
        }
    }
}
