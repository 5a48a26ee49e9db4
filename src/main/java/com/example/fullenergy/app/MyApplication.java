package com.example.fullenergy.app;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.StrictMode;

import com.example.fullenergy.greendao.DaoManager;
import com.example.fullenergy.http.NetworkChange;
import com.tencent.mmkv.MMKV;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: sets up the key-value store, the local swap-record database, push and the
 * network-change receiver before any screen starts. Its VM policy lets the update's file:// Uri
 * (AppUtils.installApk) reach the installer, which targetSdk 24+ would otherwise refuse.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before every init below, so getInstance and getContext already return this
        // Application while they run.
        instance = this;
        // An empty VM policy turns off the file Uri exposure check for the whole process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        MMKV.initialize(this);
        DaoManager.getInstance().init(this);
        JPushInterface.init(this);
        // Registered on the Application, so the receiver's lifetime is not tied to any screen.
        registerReceiver(NetworkChange.getInstance(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
