package com.example.fullenergy.utils;

/**
 * Guards buttons against a second tap that follows the first within 500 ms.
 */
public class DoubleClick {

    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /** True when this tap comes too soon after the last accepted one (and is to be ignored). */
    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
