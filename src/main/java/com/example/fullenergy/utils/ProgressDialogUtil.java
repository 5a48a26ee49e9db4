/*
 * Keeps at most one ProgressDialog per instance, created on the first showProgress and reused
 * afterwards, so repeated calls retitle one dialog instead of stacking new ones. It cannot be
 * cancelled by the user, so only dismiss closes it.
 */
package com.example.fullenergy.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A spinner dialog with a title and message over the given activity.
 */
public class ProgressDialogUtil {

    private final Activity activity;
    private ProgressDialog dialog;

    public ProgressDialogUtil(Activity activity) {
        this.activity = activity;
    }

    public void showProgress(String title, String msg) {
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setCancelable(false);
        }
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
