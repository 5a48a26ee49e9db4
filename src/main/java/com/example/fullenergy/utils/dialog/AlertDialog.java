package com.example.fullenergy.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A dialog showing one of the app's view_alert_* layouts as it is (no title, transparent window).
 * Built with {@link Builder}; after show() the caller wires the layout's views by id.
 */
public class AlertDialog extends Dialog {

    private final View contentView;

    private AlertDialog(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
        // This must come before setContentView; Android refuses a window feature once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
    }

    public <T extends View> T getView(int viewId) {
        // Returns null when the id is not in the layout.
        return contentView.findViewById(viewId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        // The id must be in the layout, or this throws NullPointerException.
        contentView.findViewById(viewId).setOnClickListener(listener);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private boolean fullWidth;
        private boolean fromBottom;
        private boolean cancelable = true;
        private int horizontalMargin;
        private int animation;

        public Builder(Context context) {
            this.context = context;
        }

        /** Inflates the layout; call before setText. */
        public Builder setContentView(int layoutRes) {
            // Inflated without a parent, so the root's layout_width and layout_height are dropped;
            // show() sizes the window instead.
            contentView = LayoutInflater.from(context).inflate(layoutRes, null);
            return this;
        }

        /**
         * setContentView must have been called first.
         */
        public Builder setText(int viewId, String text) {
            ((TextView) contentView.findViewById(viewId)).setText(text);
            return this;
        }

        /** The dialog spans the screen width (less the horizontal margin). */
        public Builder fullWidth() {
            fullWidth = true;
            return this;
        }

        /** Space in pixels kept free on the left and on the right. */
        public Builder setHorizontalMargin(int px) {
            horizontalMargin = px;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Window animation style for showing and hiding. */
        public Builder setAnimation(int styleRes) {
            animation = styleRes;
            return this;
        }

        /** Shows the dialog at the bottom of the screen instead of its centre. */
        public Builder fromBottom(boolean fromBottom) {
            this.fromBottom = fromBottom;
            return this;
        }

        /**
         * Each call builds a new dialog around the same inflated view, so call it once per
         * Builder.
         */
        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog(context, contentView);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            // A transparent background lets the layout's own shape and corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The decor padding makes the horizontal margin: with fullWidth the window fills the
            // screen, and the padding insets the content on both sides.
            window.getDecorView().setPadding(horizontalMargin, 0, horizontalMargin, 0);
            // 0 keeps the default window animation.
            if (animation != 0) {
                window.setWindowAnimations(animation);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = fullWidth ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = fromBottom ? Gravity.BOTTOM : Gravity.CENTER;
            // The attributes are set before show(), so the dialog first appears at its final size
            // and position.
            window.setAttributes(params);
            dialog.show();
            return dialog;
        }
    }
}
