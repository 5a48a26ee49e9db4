package com.example.fullenergy.utils;

import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and "days left" arithmetic. "Now" for days left is the server time, i.e. the
 * device clock minus the "CheckTime" offset kept in MMKV (0 when unknown).
 */
public class DateUtil {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Whole days from now until the time (negative once it has passed). */
    public static int checkTime(String time, String pattern) throws ParseException {
        return checkTime(stringToLong(time, pattern));
    }

    /** Whole days from now until millis (negative once it has passed). */
    public static int checkTime(long millis) throws ParseException {
        long now = System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong("CheckTime", 0);
        return (int) Math.floorDiv(millis - now, DAY);
    }

    /** The reminder text for the days left (0 = ends today). */
    public static String updateTime(int day) {
        return day == 0 ? "今日到期" : "还有" + day + "天到期";
    }

    public static String getYMDHMSTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getYMDTime(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    public static String getHMS(long millis) {
        return format(millis, "HH:mm:ss");
    }

    public static String getH(long millis) {
        return format(millis, "HH");
    }

    public static int getHourOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.MINUTE);
    }

    public static long stringToLong(String time, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
    }
}
