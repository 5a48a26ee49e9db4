package com.example.fullenergy.utils;

/**
 * Text helpers for mobiles and codes.
 */
public class StringUtil {

    /** "13812345678" → "138****5678"; shorter text is returned as it is. */
    public static String addStarMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        // Only indexes 3..6 are masked; text longer than 11 characters keeps everything from index
        // 7.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** Puts a tab after each run of digits: "123456" → "123456\t", "12ab3" → "12\tab3\t". */
    public static String addTabAfterDigit(String text) {
        return text.replaceAll("(\\d+)", "$1\t");
    }

    /** True for a non-empty string of digits only. */
    public static boolean isNumeric(String text) {
        // Java's \d matches only ASCII 0-9, so full-width digits fail.
        return text != null && text.matches("\\d+");
    }
}
