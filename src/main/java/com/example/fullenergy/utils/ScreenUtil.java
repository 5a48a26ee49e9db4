package com.example.fullenergy.utils;

import android.content.Context;

public class ScreenUtil {

    /** dp to pixels for the context's screen density. */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to nearest, e.g. 3dp at density 1.5 → 4.5 + 0.5 → 5px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
