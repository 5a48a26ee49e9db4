package com.example.fullenergy.app;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.example.fullenergy.greendao.DaoManager;
import com.example.fullenergy.http.NetworkChange;
import com.tencent.mmkv.MMKV;

/**
 * The application: sets up the key-value store, the local swap-record database and the
 * network-change receiver before any screen starts.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        DaoManager.getInstance().init(this);
        registerReceiver(NetworkChange.getInstance(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
