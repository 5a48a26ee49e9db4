package com.example.fullenergy.http;

import android.app.Activity;
import android.app.ProgressDialog;

import com.example.fullenergy.base.BaseView;

import rx.Subscriber;

/**
 * Request subscriber of the presenters: shows a "loading" dialog on the screen while the request
 * runs (unless told not to) and reports a failed request on the screen.
 */
public class ProgressDialogSubscriber<T> extends Subscriber<T> {
    private final BaseView view;
    private ProgressDialog dialog;

    public ProgressDialogSubscriber(BaseView view) {
        this(view, true);
    }

    public ProgressDialogSubscriber(BaseView view, boolean showDialog) {
        this.view = view;
        // No dialog for a finishing activity or for a view that is not an Activity.
        if (showDialog && view instanceof Activity && !((Activity) view).isFinishing()) {
            dialog = new ProgressDialog((Activity) view);
            dialog.setMessage("加载中...");
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onStart() {
        // onStart runs on the thread that subscribes, so the dialog is shown on the UI thread.
        if (dialog != null) {
            ((Activity) view).runOnUiThread(() -> dialog.show());
        }
    }

    @Override
    public void onNext(T t) {
        // Overrides must call super, or the dialog stays up.
        dismiss();
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        // The same text for every error; the cause is not shown.
        view.showMessage("网络连接异常，请稍后重试");
    }

    private void dismiss() {
        // The isShowing check makes repeated calls from onNext and onCompleted do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
