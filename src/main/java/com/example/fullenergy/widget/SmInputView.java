/*
 * An EditText limited to six digits that paints its own content. onDraw lays out six equal rounded
 * boxes, writes each typed digit in its box and outlines the next empty box in green.
 * onTextChanged calls the listener whenever the text reaches six characters. The cursor,
 * long-click menu and background are turned off so that only the boxes show.
 */
package com.example.fullenergy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input for a 6-digit code: an EditText drawn as six boxes that calls onComplete when all six are
 * typed.
 */
public class SmInputView extends EditText {

    private static final int COUNT = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private Listener listener;

    public SmInputView(Context context) {
        this(context, null);
    }

    public SmInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter caps the text at COUNT, so the completion check in onTextChanged sees at
        // most six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#373D52"));
        textPaint.setTextSize(22 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void onCompleteListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The listener fires each time a change leaves six characters, for example again after the
        // last digit is deleted and retyped.
        if (listener != null && text.length() == COUNT) {
            listener.onComplete(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the EditText never draws its own text; the boxes are the
        // only rendering.
        String input = getText().toString();
        float gap = getResources().getDisplayMetrics().density * 8;
        // The box side is the width left after five gaps, divided by six and capped by the height.
        // Example: 360 px wide, density 2 (gap 16) and 60 px high give (360 − 80) / 6 ≈ 46.7 px.
        float box = Math.min((getWidth() - gap * (COUNT - 1)) / COUNT, getHeight());
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < COUNT; i++) {
            float left = i * (box + gap);
            rect.set(left + 1, (getHeight() - box) / 2 + 1, left + box - 1, (getHeight() + box) / 2 - 1);
            // The box at index input.length() is the next one to fill; once all six digits are
            // typed, no box is highlighted.
            boxPaint.setColor(Color.parseColor(i == input.length() ? "#00D08F" : "#BCBCBC"));
            canvas.drawRoundRect(rect, 6, 6, boxPaint);
            if (i < input.length()) {
                canvas.drawText(input.substring(i, i + 1), left + box / 2, y, textPaint);
            }
        }
    }

    public interface Listener {
        void onComplete(String input);
    }
}
