// Stand-in for AMap's marker-image factory (AMap's map SDK needs native code and AMap's servers);
// see com.amap.api.maps.AMap. fromView draws the view at its own size; defaultMarker is a round dot
// of the given hue.
package com.amap.api.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class BitmapDescriptorFactory {
    public static final float HUE_RED = 0f;
    public static final float HUE_GREEN = 120f;

    public static BitmapDescriptor fromView(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    /**
     * AMap's default marker is a pin tinted by the hue; this stub draws an 18 dp disc of that hue
     * inside a 2 dp white rim.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        int size = (int) (18 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.HSVToColor(new float[]{hue, 1f, 0.9f}));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - 2 * density, paint);
        return new BitmapDescriptor(bitmap);
    }
}
