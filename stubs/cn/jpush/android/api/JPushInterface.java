// Stand-in for JPush's client API (the push service needs its servers and native code): the
// registration id a device gets when init registers it is generated once here and kept in the
// SharedPreferences file "jpush", so it stays the same across starts, as a registered device's does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static boolean initialized;

    /** Starts push: the device registers (once; the id is kept) and has its id from then on. */
    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        if (prefs.getString("registration_id", null) == null) {
            // Made here at once; real JPush gives "" until its servers have registered the device.
            prefs.edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "").substring(0, 19)).apply();
        }
        initialized = true;
    }

    /** The registration id; empty until init has registered the device. */
    public static String getRegistrationID(Context context) {
        if (!initialized) {
            return "";
        }
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("registration_id", "");
    }
}
