package com.example.fullenergy.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Shrinks the text size of a single line that does not fit until it fills the width exactly; when
 * it fits, the layout's text size comes back.
 */
public class ScaleTextView extends TextView {

    private float maxTextSize;

    public ScaleTextView(Context context) {
        this(context, null);
    }

    public ScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size from the layout is the upper limit the text never grows past.
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before layout the width is 0 and fitText returns. onSizeChanged fits the text again once
        // a width exists.
        fitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText(w);
    }

    private void fitText(int width) {
        // 构造函数里 super 调用 setText 时 maxTextSize 还未赋值
        int available = width - getPaddingLeft() - getPaddingRight();
        if (maxTextSize == 0 || available <= 0) return;
        Paint paint = new Paint(getPaint());
        paint.setTextSize(maxTextSize);
        float textWidth = paint.measureText(getText().toString());
        // At 40 px a text measuring 300 px with 200 px available gets 40 × 200 / 300 ≈ 26.7 px.
        // Narrower text keeps 40 px.
        float size = textWidth > available ? maxTextSize * available / textWidth : maxTextSize;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
