package com.example.fullenergy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.fullenergy.view.WebViewActivity;

/**
 * Opens the screen a push notice links to (MainActivity passes the deep link's url parameter):
 * an http(s) url opens in WebViewActivity; otherwise the url names an app page by its activity
 * class in the view package (e.g. "CouponPackActivity"). Anything else is ignored.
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
            return;
        }
        try {
            Class<?> page = Class.forName("com.example.fullenergy.view." + url);
            if (Activity.class.isAssignableFrom(page)) {
                context.startActivity(new Intent(context, page));
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
