package com.example.fullenergy.utils;

import com.tencent.mmkv.MMKV;

/**
 * Once-a-day reminders: a banner closed (or opened) today stays hidden until the next day. The
 * close time is stored under the banner's key as server time (device clock minus "CheckTime").
 */
public class CheckTimeUtil {

    /** True when the reminder under prefKey was last dismissed before today (or never). */
    public static boolean checkShowResult(String prefKey) {
        long last = SharedPrefUtil.getLong(prefKey, 0L);
        long now = System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("CheckTime", 0);
        return !DateUtil.getYMDTime(last).equals(DateUtil.getYMDTime(now));
    }
}
