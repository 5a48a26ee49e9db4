package com.example.fullenergy.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receiver of the system's connectivity broadcasts (registered by MyApplication). Each listener
 * gets the state codes WIFI_MOBILE, NONE_WIFI_MOBILE, then the current state twice (as the "wifi"
 * and "mobile" arguments: WIFI, MOBILE or NONE), then the NONE code to compare with. A listener
 * set after a broadcast hears the last known state at once.
 */
public class NetworkChange extends BroadcastReceiver {
    public static final int WIFI_MOBILE = 3, NONE_WIFI_MOBILE = 4, WIFI = 1, MOBILE = 2, NONE = 0;
    private static final NetworkChange instance = new NetworkChange();
    private final List<OnNetWorkChange> listeners = new ArrayList<>();
    /**
     * -1 means no broadcast yet; a new listener then waits for the first one.
     */
    private int lastState = -1;

    public interface OnNetWorkChange {
        void onChange(int wifi_mobile, int none_wifi_mobile, int wifi, int mobile, int none);
    }

    public static NetworkChange getInstance() {
        return instance;
    }

    /**
     * A listener added twice is called twice; each delOnNetWorkChange removes one entry.
     */
    public void setOnNetWorkChange(OnNetWorkChange listener) {
        listeners.add(listener);
        if (lastState != -1) {
            // Replays the last state so a late listener does not wait for the next change.
            listener.onChange(WIFI_MOBILE, NONE_WIFI_MOBILE, lastState, lastState, NONE);
        }
    }

    public void delOnNetWorkChange(OnNetWorkChange listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        int state = NONE;
        if (info != null && info.isConnected()) {
            // Any connected type other than Wi-Fi counts as MOBILE, Ethernet included.
            state = info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
        }
        lastState = state;
        // Iterates a copy, so a listener may add or remove listeners inside onChange without a
        // ConcurrentModificationException.
        for (OnNetWorkChange listener : new ArrayList<>(listeners)) {
            listener.onChange(WIFI_MOBILE, NONE_WIFI_MOBILE, state, state, NONE);
        }
    }
}
