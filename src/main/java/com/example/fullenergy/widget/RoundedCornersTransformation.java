/*
 * Glide transformation that redraws a bitmap through a shader-filled path, inset by margin pixels
 * on each side, whose only rounded corner is the chosen top corner. equals, hashCode and
 * updateDiskCacheKey all use radius, margin and corner type. This lets Glide keep differently
 * configured results apart in its memory and disk caches.
 */
package com.example.fullenergy.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide rounded-corner transformation: rounds the top corner that CornerType names with the given
 * radius, leaving a margin of pixels on every side.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.example.fullenergy.widget.RoundedCornersTransformation";

    public enum CornerType {
        TOP_LEFT, TOP_RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output has the source's size, not outWidth × outHeight. A bitmap from the pool's get
        // is transparent, so pixels outside the path stay transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP with no matrix maps each source pixel to the same position, so the margin crops
        // the image instead of scaling it.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // 顺序：左上、右上、右下、左下，每个角 x/y 两个半径
        float[] radii = new float[8];
        // Indices 0–1 hold the top-left radii and 2–3 the top-right. For example, TOP_RIGHT with
        // radius 10 sets radii[2] and radii[3] to 10 and leaves the other corners square.
        int corner = cornerType == CornerType.TOP_LEFT ? 0 : 2;
        radii[corner] = radii[corner + 1] = radius;
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) return false;
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Example: radius 10, margin 0 and TOP_RIGHT give ID.hashCode() + 100000 + 0 + 10.
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Combines ID and the three fields into one text key, turned into bytes with Glide's
        // CHARSET.
        messageDigest.update((ID + radius + margin + cornerType).getBytes(CHARSET));
    }
}
