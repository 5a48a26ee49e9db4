package com.example.fullenergy.utils;

import android.content.Context;
import android.content.Intent;

import com.example.fullenergy.view.WebViewActivity;

/**
 * Opens the page a push notice links to (MainActivity passes the deep link's url parameter): an
 * http(s) url opens in WebViewActivity. Anything else is ignored.
 */
public class PushActivityUtil {

    public static void selectActivity(Context context, String url) {
        if (url == null) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("Title", "消息详情");
            intent.putExtra("Url", url);
            context.startActivity(intent);
        }
    }
}
