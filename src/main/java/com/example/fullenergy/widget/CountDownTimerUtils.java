/*
 * Runs a countdown on a TextView and disables clicks on it until the countdown finishes. Each tick
 * shows the remaining whole seconds followed by "s" and an optional suffix, with the first two
 * characters coloured green. When it finishes, the label and clickability come back.
 */
package com.example.fullenergy.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.example.fullenergy.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private final Context mContext;
    /**
     * Optional text appended after the seconds and shown alone when the countdown ends; when null,
     * the fixed default label is used instead.
     */
    private String mindText;

    /**
     * @param textView           改变的View                     ===重写CountDownTimer的TextView
     * @param millisInFuture    倒数的时间                       ===重写CountDownTimer的总时间
     * @param countDownInterval 隔一段时间（如：1s）
     */
    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture,
                               long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mContext=context;
        this.mTextView = textView;
    }
    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture,
                               long countDownInterval,String mindText) {
        super(millisInFuture, countDownInterval);
        mContext=context;
        this.mTextView = textView;
        this.mindText = mindText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);//点击事件失效，即变为“不可点击”

        if (mindText != null) {
            // Seconds are truncated, so 59,980 ms left shows as "59s".
            mTextView.setText(millisUntilFinished / 1000 + "s" + mindText);
        }else {
            mTextView.setText(millisUntilFinished / 1000 + "s");
        }

        SpannableString builder = new SpannableString(mTextView.getText().toString());
        // 给倒计时时间加上颜色，这竟然也是个Span！
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.bt_bg_green));
        // The span covers characters 0 to 2: both digits for "59s", but the digit and the "s" for
        // "9s". The text always has at least two characters.
        builder.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        mTextView.setText(builder);
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        // Whatever the line above set, the label ends as mindText when one was given.
        if (mindText != null) {
            mTextView.setText(mindText);
        }else {
            mTextView.setText("获取验证码");
        }
        mTextView.setClickable(true);//点击事件生效


    }
}
