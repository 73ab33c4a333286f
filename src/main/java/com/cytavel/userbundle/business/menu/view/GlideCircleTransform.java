/*
 * Crops a bitmap to a centered square and paints it as an anti-aliased circle, for use as a Glide
 * transformation. transform ignores the requested output size and delegates to circleCrop, which
 * reuses a pooled bitmap when one is available.
 */
package com.cytavel.userbundle.business.menu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideCircleTransform  extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return circleCrop(pool, bitmap);
    }


    private static Bitmap circleCrop(BitmapPool pool,Bitmap source) {
        if (source == null) return null;

        // The side of the square is the shorter edge, so nothing is scaled, only cropped.
        int size = Math.min(source.getWidth(), source.getHeight());

        // Offsets center the crop: for a 200x100 source, size is 100, x is 50 and y is 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // The pool may have no bitmap of this size, so a new one is allocated instead.
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP shading maps the squared pixels onto the circle drawn below, and only pixels
        // inside the circle are painted.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;
    }

    @Override
    public String getId() {
        // The class name serves as the identifier Glide uses to tell this transformation apart
        // when caching.
        return getClass().getName();
    }
}
