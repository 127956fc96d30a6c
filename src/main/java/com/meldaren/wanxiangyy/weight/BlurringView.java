/*
 * Renders a frosted overlay on each draw. It paints the source view into a small reused bitmap and
 * blurs it with a horizontal then a vertical box pass. It then stretches the bitmap back over the
 * source's place and darkens the whole view with translucent black. Blurring nothing but the
 * shrunken copy keeps the per-frame cost low.
 */
package com.meldaren.wanxiangyy.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a blurred and dimmed copy of the view given to setBlurredView, lined up with that view's
 * position. The copy is drawn at 1/8 size, box-blurred and scaled back up; it is only refreshed
 * when this view is invalidated, so callers invalidate it after the source image changes.
 */
public class BlurringView extends View {
    /**
     * A 400x240 source becomes a 50x30 bitmap, so the blur touches 1/64 of the pixels.
     */
    private static final int DOWNSAMPLE = 8;
    /**
     * Each pass averages a window of up to 2 * 2 + 1 = 5 pixels, fewer near the edges.
     */
    private static final int RADIUS = 2;
    private static final int OVERLAY_COLOR = 0x66000000;

    private View blurredView;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private int[] pixels;
    private int[] buffer;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null && blurredView.getWidth() > 0 && blurredView.getHeight() > 0) {
            // A source narrower than 8 px would give 0, for example 5 / 8 = 0, so the bitmap is
            // kept at least 1x1.
            int w = Math.max(1, blurredView.getWidth() / DOWNSAMPLE);
            int h = Math.max(1, blurredView.getHeight() / DOWNSAMPLE);
            // The bitmap, its canvas and both int arrays are rebuilt together only when the size
            // changes, so pixels and buffer always hold exactly w * h entries.
            if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmapCanvas = new Canvas(bitmap);
                pixels = new int[w * h];
                buffer = new int[w * h];
            }
            // Clearing first stops the previous frame from showing through transparent parts of
            // the source.
            bitmap.eraseColor(0);
            bitmapCanvas.save();
            // For a 400 px wide source the factor is 50 / 400 = 0.125.
            bitmapCanvas.scale((float) w / blurredView.getWidth(), (float) h / blurredView.getHeight());
            try {
                blurredView.draw(bitmapCanvas);
            } catch (IllegalArgumentException e) {
                // 硬件位图无法画到软件画布上，此时只画遮罩
                bitmapCanvas.restore();
                canvas.drawColor(OVERLAY_COLOR);
                return;
            }
            bitmapCanvas.restore();
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            // The first pass writes rows into buffer and the second writes columns back into
            // pixels, giving a 5x5 box average with the result in pixels for setPixels.
            boxBlur(pixels, buffer, w, h, true);
            boxBlur(buffer, pixels, w, h, false);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

            canvas.save();
            // getX and getY are relative to each view's own parent, so this offset lines the copy
            // up with the source when both views share the same parent.
            canvas.translate(blurredView.getX() - getX(), blurredView.getY() - getY());
            // This undoes the shrink, for example 400 / 50 = 8, and the bitmap filter flag smooths
            // the enlarged pixels.
            canvas.scale((float) blurredView.getWidth() / w, (float) blurredView.getHeight() / h);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            canvas.restore();
        }
        // The tint is drawn even when there is no source or it has no size yet.
        canvas.drawColor(OVERLAY_COLOR);
    }

    /**
     * 一维均值模糊，horizontal为true时按行，否则按列
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, boolean horizontal) {
        // For rows there are h lines of w pixels; for columns the two swap, and the index below
        // switches between row-major and column-major.
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clamped at the ends, so at i = 0 it covers k = 0..2 and n is 3.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int c = in[horizontal ? line * w + k : k * w + line];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Each channel, alpha included, is averaged separately. Integer division
                // truncates, so the channel stays in 0..255 and the shifts cannot overlap.
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
