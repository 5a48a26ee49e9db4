// Stand-in for Baidu OCR's client (recognition runs on Baidu's servers, which can't be reached
// here). The words an image shows come from a UTF-8 text file beside it, "<image path>.txt", one
// "key=value" per line; the ID-card keys read are
//     name=张三
//     idNumber=330106199001011234
// A key missing from the file gives empty words. No such file, or no token yet (initAccessToken
// first), gives onError. Callbacks are posted to the main looper, never run inside the call.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OCR {
    private static OCR instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AccessToken token;

    private OCR() {
    }

    public static OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** The service's sign-in: hands this client an access token so recognition can be asked. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        // This never fails, whereas Baidu's sign-in checks the app's credentials and can answer
        // through onError.
        token = new AccessToken(UUID.randomUUID().toString());
        final AccessToken granted = token;
        handler.post(() -> listener.onResult(granted));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        if (token == null) {
            handler.post(() -> listener.onError(new OCRError("OCR未授权，请先获取token")));
            return;
        }
        File words = new File(params.getImageFile().getPath() + ".txt");
        Map<String, String> fields = new HashMap<>();
        try {
            for (String line : Files.readAllLines(words.toPath(), StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            handler.post(() -> listener.onError(new OCRError("图片中未识别到文字")));
            return;
        }
        IDCardResult result = new IDCardResult(word(fields, "name"), word(fields, "idNumber"));
        handler.post(() -> listener.onResult(result));
    }

    private static Word word(Map<String, String> fields, String key) {
        String value = fields.get(key);
        return new Word(value == null ? "" : value);
    }
}
