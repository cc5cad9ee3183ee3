/*
 * Glide bitmap transformation that center-crops the source to the target size and paints it into a
 * new ARGB_8888 bitmap as a rounded rectangle, using the cropped image as a shader. For TYPE_TOP,
 * TYPE_LEFT_TWO and TYPE_RIGHT it then fills rectangles over two corners to square them again,
 * leaving one side rounded. Any other type keeps all four corners round.
 */
package com.mivano.module_baibeibase.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class RoundBitmapTransformation extends BitmapTransformation {

    /**
     * 四个角圆
     */
    public static final int TYPE_ROUND = 0;
    /**
     * 上边圆角
     */
    public static final int TYPE_TOP = 1;
    /**
     * 左边两个圆角
     */
    public static final int TYPE_LEFT_TWO = 2;
    /**
     * 右边两个圆角
     */
    public static final int TYPE_RIGHT = 3;
    private static final String ID = "RoundBitmapTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(
            Charset.forName("UTF-8"));
    /**
     * Corner radius in pixels, converted from dp in the constructor.
     */
    private float radius;
    private int type;

    /**
     * @param dp   圆角的dp值
     * @param type 类型
     */
    public RoundBitmapTransformation(float dp, int type) {
        // Uses the system display density, not the app context's; e.g. 6 dp at density 3.0 gives
        // an 18-pixel radius.
        float density = Resources.getSystem().getDisplayMetrics().density;
        radius = density * dp;
        this.type = type;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform,
                            int outWidth, int outHeight) {
        // After this the bitmap is exactly outWidth by outHeight, so every rectangle below uses
        // the cropped size.
        Bitmap mBitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap mResult = pool.get(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // If the pool returns null, a new bitmap of the same size is allocated.
        if (mResult == null) {
            mResult = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(mResult);
        Paint paint = new Paint();
        // With no shader matrix, each drawn pixel takes the same pixel of the cropped bitmap, so
        // any shape drawn with this paint copies that part of the image. Corners outside the
        // rounded shape are not painted.
        paint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, mBitmap.getWidth(), mBitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // The later fills only add square areas over corners that the rounded rectangle left out.
        switch (type) {
            case TYPE_TOP:
                drawTop(canvas, paint, mBitmap);
                break;
            case TYPE_LEFT_TWO:
                drawLeftTwo(canvas, paint, mBitmap);
                break;
            case TYPE_RIGHT:
                drawRight(canvas, paint, mBitmap);
                break;
        }

        return mResult;
    }

    /**
     * Equality, hashCode and the disk cache key all take radius and type, so Glide's caches keep
     * each shape apart.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RoundBitmapTransformation && ((RoundBitmapTransformation) o).radius == radius
                && ((RoundBitmapTransformation) o).type == type;
    }

    @Override
    public int hashCode() {
        // Mixes ID, the radius bits and type with factor 31, the same fields that equals compares.
        return (ID.hashCode() * 31 + Float.floatToIntBits(radius)) * 31 + type;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // e.g. an 18-pixel TYPE_TOP writes "18.0:1" after the ID bytes.
        messageDigest.update((radius + ":" + type).getBytes(Charset.forName("UTF-8")));
    }

    public void drawTop(Canvas canvas, Paint paint, Bitmap mBitmap) {
        // With a 16-pixel radius on a 100 by 100 bitmap this fills y 16 to 100, squaring both
        // bottom corners.
        RectF rectF = new RectF(0, radius, mBitmap.getWidth(), mBitmap.getHeight());
        canvas.drawRect(rectF, paint);
    }

    /**
     * The first rectangle squares both right corners and the second keeps off the left edge, so
     * both left corners stay rounded.
     */
    public void drawLeftTwo(Canvas canvas, Paint paint, Bitmap mBitmap) {
        RectF rectFRight = new RectF(radius, 0, mBitmap.getWidth(), mBitmap.getHeight());
        canvas.drawRect(rectFRight, paint);
        RectF rectFBottom = new RectF(radius, 0, mBitmap.getWidth(), mBitmap.getHeight() - radius);
        canvas.drawRect(rectFBottom, paint);
    }

    /**
     * The first rectangle squares both left corners and the second keeps off the right edge, so
     * both right corners stay rounded.
     */
    public void drawRight(Canvas canvas, Paint paint, Bitmap mBitmap) {
        RectF rectFRight = new RectF(0, 0, mBitmap.getWidth() - radius, mBitmap.getHeight());
        canvas.drawRect(rectFRight, paint);
        RectF rectFBottom = new RectF(0, 0, mBitmap.getWidth() - radius, mBitmap.getHeight() - radius);
        canvas.drawRect(rectFBottom, paint);
    }

}
