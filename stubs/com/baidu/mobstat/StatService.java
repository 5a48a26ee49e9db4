// Stand-in for Baidu Mobile Statistics (analytics reported to Baidu's servers): events and the user
// id are written to the log only; nothing is sent anywhere.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "event " + eventId + " " + label);
    }

    public static void setUserId(Context context, String userId) {
        Log.i(TAG, "user " + userId);
    }
}
