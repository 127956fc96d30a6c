/*
 * Static helpers that each start with the private with(view) gate. When it returns a
 * RequestManager, each builds one Glide request that differs only in scaling, transform, cache
 * strategy and placeholder. with returns null for a null view, or when findActivity unwraps the
 * view's context chain and finds a finishing or destroyed activity. The shared gray
 * PLACEHOLDER_COLOR is wrapped in a new ColorDrawable for each request. loadBlurImage is the only
 * user of the nested BlurTransformation.
 */
package com.meldaren.wanxiangyy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide loading of network images into views. Every method does nothing when the view's
 * activity is already finishing or destroyed, so late network callbacks cannot crash.
 */
public class ImageLoader {

    private static final int PLACEHOLDER_COLOR = Color.parseColor("#EEEEEE");

    private static RequestManager with(ImageView view) {
        if (view == null) {
            return null;
        }
        Activity activity = findActivity(view.getContext());
        // Glide rejects loads started for a destroyed activity, so the check returns null before
        // Glide.with is called. A context with no activity behind it passes through.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return null;
        }
        return Glide.with(view);
    }

    private static Activity findActivity(Context context) {
        // Activity is itself a ContextWrapper, so it is tested before unwrapping. A themed wrapper
        // around an activity yields the activity after one getBaseContext step, and a chain ending
        // in a non-wrapper context returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Avatars and small covers. No cross-fade, so it also works on CircleImageView.
     */
    public static void loadHeadImage(String url, ImageView imageView) {
        RequestManager manager = with(imageView);
        if (manager == null) {
            return;
        }
        // Placeholder and error use the same gray, so a failed avatar looks like one still
        // loading.
        manager.load(url)
                .dontAnimate()
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .into(imageView);
    }

    /**
     * Banners, posters and video covers, cropped to fill the view.
     */
    public static void loadBannerImage(String url, ImageView imageView) {
        RequestManager manager = with(imageView);
        if (manager == null) {
            return;
        }
        manager.load(url)
                .centerCrop()
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .into(imageView);
    }

    /**
     * Vertical (9:16) posters, cropped to fill the view.
     */
    public static void loadImage9_16(String url, ImageView imageView) {
        RequestManager manager = with(imageView);
        if (manager == null) {
            return;
        }
        manager.load(url)
                .centerCrop()
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .into(imageView);
    }

    /**
     * Plain load; the view's own scale type applies.
     */
    public static void loadImage(String url, ImageView imageView) {
        RequestManager manager = with(imageView);
        if (manager == null) {
            return;
        }
        manager.load(url).into(imageView);
    }

    /**
     * Pictures that may be animated GIFs: the source is cached as is so GIFs keep playing.
     */
    public static void loadGifImage(String url, ImageView imageView) {
        RequestManager manager = with(imageView);
        if (manager == null) {
            return;
        }
        // No error drawable is set here, so on failure Glide falls back to the placeholder gray.
        manager.load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .into(imageView);
    }

    /**
     * Pictures of posts, shown whole inside the view.
     */
    public static void loadUrlImage(String url, ImageView imageView) {
        RequestManager manager = with(imageView);
        if (manager == null) {
            return;
        }
        // fitCenter shows the whole picture and leaves empty bands where the aspect ratios differ.
        manager.load(url)
                .fitCenter()
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .into(imageView);
    }

    /**
     * Cropped picture with rounded corners of radiusDp dp.
     */
    public static void loadRoundedCornersImage(String url, ImageView imageView, int radiusDp) {
        RequestManager manager = with(imageView);
        if (manager == null) {
            return;
        }
        // Converts dp to px: 8 dp at density 3.0 is 24 px. The floor of 1 keeps RoundedCorners,
        // which requires a positive radius, from failing when radiusDp is 0 or negative.
        int radiusPx = Math.max(1, Math.round(radiusDp * imageView.getResources().getDisplayMetrics().density));
        // Cropping first puts the rounded corners on the visible edges of the filled view.
        manager.load(url)
                .transform(new CenterCrop(), new RoundedCorners(radiusPx))
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .into(imageView);
    }

    /**
     * Blurred, cropped picture, used as a background behind an avatar.
     */
    public static void loadBlurImage(String url, ImageView imageView) {
        RequestManager manager = with(imageView);
        if (manager == null) {
            return;
        }
        // With (25, 4), the bitmap shrinks fourfold and blurs with radius 25 / 4 = 6, which is a
        // 13-pixel window.
        manager.load(url)
                .transform(new CenterCrop(), new BlurTransformation(25, 4))
                .into(imageView);
    }

    /**
     * Scales the bitmap down by sampling and runs a box blur of the given radius (three passes,
     * close to a Gaussian blur).
     */
    private static class BlurTransformation extends BitmapTransformation {
        private static final String ID = "com.meldaren.wanxiangyy.utils.ImageLoader.BlurTransformation";
        private final int radius;
        private final int sampling;

        BlurTransformation(int radius, int sampling) {
            this.radius = radius;
            this.sampling = sampling;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Integer division with a floor of 1: 1080 × 1920 becomes 270 × 480, and a
            // 3-pixel-wide source still gets width 1.
            int width = Math.max(1, toTransform.getWidth() / sampling);
            int height = Math.max(1, toTransform.getHeight() / sampling);
            Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Scaling the canvas lets one drawBitmap at (0, 0) shrink the whole source into the
            // small bitmap; the filter flag smooths the sampling.
            canvas.scale(1f / sampling, 1f / sampling);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(toTransform, 0, 0, paint);

            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // The radius shrinks with the image, so the blur covers about the same share of the
            // picture.
            int r = Math.max(1, radius / sampling);
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, width, height, r, true);
                boxBlur(pixels, width, height, r, false);
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        }

        /**
         * One running-sum box blur along rows (horizontal) or columns.
         */
        private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
            int lines = horizontal ? height : width;
            int length = horizontal ? width : height;
            // Each line is copied into these channel arrays first, so writing results back into
            // pixels never disturbs the sums for the same line.
            int[] a = new int[length], red = new int[length], green = new int[length], blue = new int[length];
            for (int line = 0; line < lines; line++) {
                for (int i = 0; i < length; i++) {
                    int p = pixels[horizontal ? line * width + i : i * width + line];
                    // The unsigned shift keeps alpha in 0 to 255 instead of sign-extending.
                    a[i] = p >>> 24;
                    red[i] = (p >> 16) & 0xff;
                    green[i] = (p >> 8) & 0xff;
                    blue[i] = p & 0xff;
                }
                int sa = 0, sr = 0, sg = 0, sb = 0;
                int window = 2 * r + 1;
                // Seeds the sum for i = 0 with the edges clamped. For r = 2, the indexes -2..2 map
                // to 0, 0, 0, 1, 2, so the first pixel counts three times.
                for (int k = -r; k <= r; k++) {
                    int idx = Math.min(length - 1, Math.max(0, k));
                    sa += a[idx];
                    sr += red[idx];
                    sg += green[idx];
                    sb += blue[idx];
                }
                for (int i = 0; i < length; i++) {
                    // Integer averages stay within 0 to 255, so the four shifted channels never
                    // overlap.
                    pixels[horizontal ? line * width + i : i * width + line] =
                            ((sa / window) << 24) | ((sr / window) << 16) | ((sg / window) << 8) | (sb / window);
                    // Slides the window to i + 1: the pixel at i - r leaves and the one at i + r +
                    // 1 enters, both clamped to the line as in the seed.
                    int out = Math.max(0, i - r);
                    int in = Math.min(length - 1, i + r + 1);
                    sa += a[in] - a[out];
                    sr += red[in] - red[out];
                    sg += green[in] - green[out];
                    sb += blue[in] - blue[out];
                }
            }
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The disk cache key joins ID, radius and sampling as text, for example ID followed by
            // "254" for (25, 4).
            messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public boolean equals(Object o) {
            // Glide compares transformations for memory-cache keys; two instances match when both
            // radius and sampling match.
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                    && ((BlurTransformation) o).sampling == sampling;
        }

        @Override
        public int hashCode() {
            // For (25, 4) this is ID.hashCode() + 25000 + 40. Equal objects share radius and
            // sampling, so they hash alike.
            return ID.hashCode() + radius * 1000 + sampling * 10;
        }
    }
}
