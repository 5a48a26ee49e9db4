/*
 * showUpdateAlert keeps the activity in a field and, on confirm, starts an OkHttp download whose
 * callback runs off the main thread. When the download ends, finished sends a
 * LocalBroadcastManager intent that carries the file path, or no path on failure. The receiver
 * registered once by registerUpdateReceiver reads that path and passes it, with the stored
 * activity, to AppUtils.installApk. registerUpdateReceiver must have been called before a download
 * ends, or the broadcast reaches no receiver.
 */
package com.example.fullenergy.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.example.fullenergy.R;
import com.example.fullenergy.app.MyApplication;
import com.example.fullenergy.http.AppUtils;
import com.example.fullenergy.utils.dialog.AlertDialog;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * App update: asks the user, downloads the new APK in the background into the app's external
 * files dir (cache dir when there is none) and hands it to the system installer. The end of a
 * download is announced with an in-app broadcast that the update receiver turns into the install
 * (or a failure toast) on the main thread.
 */
public class FileManagerUtil {

    private static final String ACTION_DOWNLOADED = "com.example.fullenergy.UPDATE_DOWNLOADED";
    private static final FileManagerUtil INSTANCE = new FileManagerUtil();
    /**
     * Stops a second registration, which would install or toast once per registered receiver.
     */
    private boolean registered;
    /**
     * This is the last activity given to showUpdateAlert, and the receiver installs with it, so a
     * later alert replaces the activity an earlier download will use.
     */
    private Activity activity;

    public static FileManagerUtil getInstance() {
        return INSTANCE;
    }

    public void registerUpdateReceiver() {
        if (registered) {
            return;
        }
        registered = true;
        // The receiver is not unregistered in this code. LocalBroadcastManager delivers to it on
        // the main thread, so the toast and the install run there even though the download ended
        // on an OkHttp thread.
        LocalBroadcastManager.getInstance(MyApplication.getContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String path = intent.getStringExtra("path");
                // A missing path extra is the failure signal sent by finished(null).
                if (path == null) {
                    ToastUtil.showToast(context, "新版本下载失败，请稍后重试");
                } else {
                    AppUtils.installApk(activity, path);
                }
            }
        }, new IntentFilter(ACTION_DOWNLOADED));
    }

    /** The update dialog; isForce "1" leaves no way to skip the update. */
    public void showUpdateAlert(final Activity activity, final String versionName, final String downUrl, String isForce) {
        this.activity = activity;
        // Only the exact string "1" forces the update; null, "0" or any other value makes it
        // optional.
        boolean force = "1".equals(isForce);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setContentView(R.layout.view_alert_back)
                .setText(R.id.tv_alert_title, "发现新版本 V" + versionName)
                .setText(R.id.tv_alert_msg, force ? "当前版本需要更新后才能继续使用" : "是否下载并安装新版本？")
                .setText(R.id.tv_alert_ok, "立即更新")
                .setText(R.id.tv_alert_cancel, "以后再说")
                .fullWidth()
                .setHorizontalMargin(ScreenUtil.dip2px(activity, 40))
                .setCancelable(!force)
                .show();
        // With force, the cancel button is hidden and the builder got false from
        // setCancelable(!force), so only the update button stays visible.
        if (force) {
            dialog.getView(R.id.tv_alert_cancel).setVisibility(View.GONE);
        }
        dialog.setOnClickListener(R.id.tv_alert_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ToastUtil.showToast(activity, "正在下载新版本…");
                download(versionName, downUrl);
            }
        });
        dialog.setOnClickListener(R.id.tv_alert_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void download(String versionName, String downUrl) {
        Context context = MyApplication.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Example: versionName "2.3.1" gives fullenergy_2.3.1.apk, so downloading the same version
        // again overwrites the same file.
        final File apk = new File(dir != null ? dir : context.getCacheDir(), "fullenergy_" + versionName + ".apk");
        new OkHttpClient().newCall(new Request.Builder().url(downUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finished(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including a non-2xx response,
                // which throws straight to the catch and reports failure.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    try (BufferedSink sink = Okio.buffer(Okio.sink(apk))) {
                        sink.writeAll(body.source());
                    }
                    // The path is announced only after the inner try has closed the sink, so the
                    // installer gets a fully written file.
                    finished(apk.getPath());
                } catch (IOException e) {
                    finished(null);
                }
            }
        });
    }

    private void finished(String path) {
        Intent intent = new Intent(ACTION_DOWNLOADED);
        intent.putExtra("path", path);
        LocalBroadcastManager.getInstance(MyApplication.getContext()).sendBroadcast(intent);
    }
}
