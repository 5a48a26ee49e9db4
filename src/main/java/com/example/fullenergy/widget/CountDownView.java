/*
 * Draws a ring countdown. startCountDown records a start time and posts tick on the main looper.
 * tick recomputes the elapsed fraction from SystemClock.uptimeMillis and redraws, and onDraw turns
 * that fraction into the remaining arc and a whole-second label. Because the fraction comes from
 * the clock rather than from counting ticks, late ticks do not make the countdown drift. Detaching
 * from the window cancels pending ticks, and only a new startCountDown resumes the count.
 */
package com.example.fullenergy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round countdown: a green arc shrinks with time, the seconds left show in the middle, and
 * countDownFinished is called at the end.
 */
public class CountDownView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Length of the countdown in seconds, 30 unless setCountdownTime changes it. tick reads it on
     * every run, so a change takes effect mid-count.
     */
    private int countdownTime = 30;
    /** 已过去的比例 0..1 */
    private float progress;
    private long startTime;
    /**
     * Main-looper handler, so tick, invalidate and the finish callback all run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountDownFinishListener listener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#00D08F"));
        textPaint.setTextSize(20 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCountdownTime(int seconds) {
        countdownTime = seconds;
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the countdown from the beginning; one under way is cancelled (without the finish
     * callback). Redraws every 100 ms.
     */
    public void startCountDown() {
        handler.removeCallbacks(tick);
        startTime = SystemClock.uptimeMillis();
        progress = 0;
        handler.post(tick);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: with 30 s in total and 12 300 ms elapsed, 12300 / 30000 = 0.41. The min
            // clamps late ticks to 1, so the final frame shows an empty ring.
            progress = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (countdownTime * 1000f));
            invalidate();
            if (progress < 1f) {
                handler.postDelayed(this, 100);
            } else if (listener != null) {
                listener.countDownFinished();
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        // The ring fits the smaller side and is anchored at the top-left corner. It is inset by
        // half the stroke width so the stroke is not clipped.
        float size = Math.min(getWidth(), getHeight());
        rect.set(half, half, size - half, size - half);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#00D08F"));
        // Starts at 12 o'clock (-90 degrees) and sweeps clockwise over the share still left: at
        // progress 0.41 that is 360 × 0.59 = 212.4 degrees.
        canvas.drawArc(rect, -90, 360 * (1 - progress), false, ringPaint);
        // Rounded up, so the label shows 30s at the start and reaches 0s only at the end: 30 ×
        // 0.59 = 17.7 shows 18s.
        int left = (int) Math.ceil(countdownTime * (1 - progress));
        // Offsets the baseline by half of descent plus ascent so the text sits vertically centred.
        float y = size / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(left + "s", size / 2, y, textPaint);
    }

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }
}
