/*
 * Sends a web page or a picture to WeChat through the open SDK, to a chat or to Moments. Both
 * public methods first call register, which stops with a toast when WeChat is not installed.
 * shareWeb may first load a cover picture through Glide at thumbnail size and falls back to the
 * given thumb when it fails; sendWeb then builds the page message with title and description
 * trimmed to the SDK limits. sharePic wraps the bitmap itself. Both paths end in send, and every
 * thumbnail passes through thumbData, which shrinks it and lowers JPEG quality until it fits.
 */
package com.meldaren.wanxiangyy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Sharing to WeChat: a web page or a picture, to a chat (isSession true) or to Moments (false).
 */
public class WxShareUtils {

    /**
     * Longest side of a thumbnail in pixels; also the size Glide is asked to decode the cover at.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * WeChat rejects thumbnails of 32 KB or more.
     */
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    /**
     * Shares a web page. The thumbnail is the picture at coverUrl when one is given and loads,
     * otherwise thumb (usually the app logo).
     */
    public static void shareWeb(Context context, String appId, String webUrl, String title, String content,
                                Bitmap thumb, boolean isSession, String coverUrl) {
        // Returns quietly here; register has already told the user.
        IWXAPI api = register(context, appId);
        if (api == null) {
            return;
        }
        // Without a cover the share is sent at once; with one it is sent later from a Glide
        // callback.
        if (TextUtils.isEmpty(coverUrl)) {
            sendWeb(api, webUrl, title, content, thumb, isSession);
            return;
        }
        // The application context keeps the load from being cancelled when the calling screen
        // stops.
        Glide.with(context.getApplicationContext()).asBitmap().load(coverUrl)
                .into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The Glide bitmap is only read by thumbData and is not recycled there,
                        // since Glide owns it.
                        sendWeb(api, webUrl, title, content, resource, isSession);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // thumb may be null, and then the message is sent without a thumbnail.
                        sendWeb(api, webUrl, title, content, thumb, isSession);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Shares a picture (e.g. an invitation poster).
     */
    public static void sharePic(Context context, String appId, Bitmap bitmap, boolean isSession) {
        IWXAPI api = register(context, appId);
        if (api == null || bitmap == null) {
            return;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The thumbnail is made from the same bitmap and capped like the web-page thumbnails.
        msg.thumbData = thumbData(bitmap);
        send(api, "img", msg, isSession);
    }

    /**
     * Registers the app with WeChat; returns null (and tells the user) when WeChat is missing.
     */
    private static IWXAPI register(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        // Registers on every share, so no earlier setup call is needed.
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(context, "手机尚未安装微信");
            return null;
        }
        return api;
    }

    private static void sendWeb(IWXAPI api, String webUrl, String title, String content, Bitmap thumb, boolean isSession) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Null title or description becomes "" and longer text is cut by characters to the SDK
        // limit.
        msg.title = limit(title, WXMediaMessage.TITLE_LENGTH_LIMIT);
        msg.description = limit(content, WXMediaMessage.DESCRIPTION_LENGTH_LIMIT);
        if (thumb != null) {
            msg.thumbData = thumbData(thumb);
        }
        send(api, "webpage", msg, isSession);
    }

    private static void send(IWXAPI api, String type, WXMediaMessage msg, boolean isSession) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixing the share type to the current time makes each request's transaction id
        // distinct, e.g. "img" or "webpage" followed by the milliseconds.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    private static String limit(String text, int max) {
        if (text == null) {
            return "";
        }
        // For example, with max 3 the text "abcdef" becomes "abc"; text at or under the limit is
        // returned as is.
        return text.length() > max ? text.substring(0, max) : text;
    }

    /**
     * Scales the bitmap into a THUMB_SIZE square and compresses it as JPEG below the size limit.
     */
    private static byte[] thumbData(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Only ever shrinks: 600x300 gives scale 0.25 and a 150x75 thumb, while 100x80 keeps scale
        // 1.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(w, h));
        // The floor of 1 keeps very thin images valid: 3000x4 scales to 150x0.2, which rounds to 0
        // and is raised to 1.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)),
                Math.max(1, Math.round(h * scale)), true);
        // Tries quality 90, 80 and so on down to 10; the loop ends at the first result under the
        // limit.
        int quality = 90;
        byte[] data;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length >= THUMB_MAX_BYTES && quality > 0);
        // Only a new scaled copy is recycled; when no scaling was needed the caller's bitmap may
        // be returned as is and must stay usable.
        if (thumb != bitmap) {
            thumb.recycle();
        }
        return data;
    }
}
