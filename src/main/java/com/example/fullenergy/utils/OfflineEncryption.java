package com.example.fullenergy.utils;

import android.util.Base64;

import com.example.fullenergy.bean.OfflineReplaceBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.CRC32;

/**
 * The offline swap code shared by the app and an offline cabinet.
 * <p>
 * Format: after an offline swap the cabinet shows a QR code whose text is the JSON
 * {"type":1,"data":DATA} (bean.QRBean). DATA is Base64 (RFC 4648; the standard and the URL-safe
 * alphabet are both accepted, padding optional) of the UTF-8 JSON object of the swap with the keys
 * of bean.OfflineReplaceBean: a mobile, b old battery, c new battery, d cabinet number, e/f swap
 * start/end time (epoch ms), g/h old/new door, i/j old/new soc, k replace code, l replace type.
 * <p>
 * Codes: the user keys a 6-digit code into the cabinet to confirm the swap. The confirm code is
 * CRC32 of the UTF-8 text "k|a|e" taken modulo 1000000 and written with 6 digits (leading zeros
 * kept); the error code (shown when the server answers errorCode 99) is the same over "E|k|a|e".
 */
public class OfflineEncryption {

    /** The swap JSON carried in DATA, or null when DATA is not Base64 of a JSON object. */
    public static String decode(String data) {
        if (data == null) {
            return null;
        }
        try {
            // Mapping '-' and '_' to '+' and '/' turns the URL-safe alphabet into the standard
            // one, so Base64.DEFAULT decodes either.
            String json = new String(Base64.decode(data.replace('-', '+').replace('_', '/'), Base64.DEFAULT),
                    StandardCharsets.UTF_8);
            // Valid JSON that is not an object, such as an array or a number, also yields null.
            return JsonParser.parseString(json).isJsonObject() ? json : null;
        } catch (IllegalArgumentException | JsonParseException e) {
            return null;
        }
    }

    /** The confirm code of a decoded swap JSON. */
    public static String getOfflineInfoCode(String info) {
        return code("", info);
    }

    /** The error code of a decoded swap JSON. */
    public static String getErrorCode(String info) {
        return code("E|", info);
    }

    /**
     * Salt "" hashes "k|a|e" and "E|" hashes "E|k|a|e"; a missing field is written as "null". info
     * must be a JSON object such as decode returns.
     */
    private static String code(String salt, String info) {
        OfflineReplaceBean bean = new Gson().fromJson(info, OfflineReplaceBean.class);
        CRC32 crc = new CRC32();
        crc.update((salt + bean.getK() + "|" + bean.getA() + "|" + bean.getE()).getBytes(StandardCharsets.UTF_8));
        // getValue() is the unsigned 32-bit CRC (0..4294967295), so the remainder is 0..999999.
        // %06d pads it, e.g. 42 → "000042", and Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%06d", crc.getValue() % 1000000);
    }
}
