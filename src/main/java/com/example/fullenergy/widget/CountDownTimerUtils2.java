/*
 * Counts down into three separate TextViews as zero-padded hours, minutes and seconds, and hides
 * their parent layout when the time runs out.
 */
package com.example.fullenergy.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CountDownTimerUtils2 extends CountDownTimer {
    private final TextView mTextH;
    private final TextView mTextM;
    private final TextView mTextS;
    private LinearLayout mTextViewParent;
    private final Context mContext;


    /**
     * @param textViewParent 改变的ViewParent                  ===重写CountDownTimer的TextView
     * @param millisInFuture    倒数的时间                       ===重写CountDownTimer的总时间
     * @param countDownInterval 隔一段时间（如：1s）
     */
    public CountDownTimerUtils2(Context context, LinearLayout textViewParent, TextView textH, TextView textM, TextView textS,
                                long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mContext=context;
        this.mTextH = textH;
        this.mTextM = textM;
        this.mTextS = textS;
        this.mTextViewParent = textViewParent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds remaining, truncated from the millisecond count.
        setHMSText(millisUntilFinished/1000);
    }

    /**
     * 3725 seconds gives h=1, m=2, s=5, shown as "01", "02", "05". Hours are not wrapped, so 90000
     * seconds shows "25".
     */
    private void setHMSText(long timeShow) {
        long s = timeShow % 60;
        long m = (timeShow / 60) % 60;
        long h = (timeShow / 3600) ;
        String s2=s<10?"0"+s:s+"";
        String m2=m<10?"0"+m:m+"";
        String h2=h<10?"0"+h:h+"";
        mTextH.setText(h2);
        mTextM.setText(m2);
        mTextS.setText(s2);
    }

    @Override
    public void onFinish() {
        // Only the parent is hidden; the three views keep the digits from the last tick.
        mTextViewParent.setVisibility(View.GONE);


    }
}
