/*
 * Static helpers used across the app, with no state kept between calls. They cover package,
 * version and signing-certificate queries, showing and hiding the soft keyboard, building media
 * URLs under BaseContent.imageBase from an MD5 of salt, type and path, and text formatting:
 * durations, dates, scores, masked phone numbers, occupation labels and chat-room notification
 * text. Other helpers wrap matched keywords or #topic# spans in markup, read bundle metadata from
 * assets into NvAsset objects, and grab a video's first frame into a JPEG. The URL builders all go
 * through md5 and differ only in whether fileType is hashed or appended and in the path segment
 * used.
 */
package com.meldaren.wanxiangyy.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.style.PictureParameterStyle;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.meldaren.wanxiangyy.App;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.publish.utils.asset.NvAsset;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 跟app相关的工具类
 */
public class Utils {
    /**
     * Asks PackageManager for this app's own package, so NameNotFoundException is not caught here
     * and reaches the caller through the declared Exception.
     */
    public static String getVersionName(Context context) throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * Hides the keyboard 50 ms later on the Handler of the calling thread, so the caller must be
     * on a thread with a Looper, normally the main thread. The delay lets pending messages such as
     * focus or layout changes run first, so screenView has a window token when the hide runs.
     */
    public static void closeSoft(Context mContext, View screenView) {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // isActive() is false when no view is bound to the input method, and then there is
                // nothing to hide.
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(screenView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 50);

    }

    public static String divisionPicUrl(String url) {
        return BaseContent.imageBase + url.substring(url.indexOf("80") + 2);
    }

    /**
     * Does a linear scan of every installed application and returns true on the first exact
     * package-name match. An empty or null name gives false without querying.
     */
    public static boolean isInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        List<ApplicationInfo> installedApplications = context.getPackageManager().getInstalledApplications(0);
        boolean result = false;
        for (ApplicationInfo applicationInfo : installedApplications) {
            if (packageName.equals(applicationInfo.packageName)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the digest as 32 lowercase hex characters, or "" for null or empty input. It is the
     * hash used by all of the URL builders below.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that encoding.
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff turns a signed byte into 0–255, so -1 becomes "ff" and not
                // "ffffffff". A single digit such as "a" is padded to "0a" so every byte adds
                // exactly two characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    //随机生成字符串
    public static String getRandomStringByLength(int length) {
        // There are 36 candidate characters and each position is drawn independently, so repeats
        // are possible. A length of zero or less returns "".
        String base = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * Here color is the text being searched and title is the keyword. Matching is case-insensitive
     * and literal because of Pattern.quote, and each hit keeps its original casing inside a font
     * tag. A null title is searched as the text "null". An empty title matches at every position,
     * which inserts empty tags between all characters.
     */
    public static String matcherSearchTitle(String color, String title) {
        String key = "(?i)" + Pattern.quote(String.valueOf(title));
        StringBuffer sb = new StringBuffer();
        Pattern p = Pattern.compile(key);
        Matcher m = p.matcher(color);
        while (m.find()) {
            // quoteReplacement stops any '$' or '\' in the matched text from being read as group
            // references by appendReplacement.
            m.appendReplacement(sb, Matcher.quoteReplacement("<font color=\"#E6B980\">" + m.group() + "</font>"));
        }
        // appendTail copies the text after the last match. Without it, everything after the final
        // hit would be lost.
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Works like matcherSearchTitle, but wraps each case-insensitive literal hit in a bold white
     * font tag.
     */
    public static String matcherRoomTitle(String color, String title) {
        String key = "(?i)" + Pattern.quote(String.valueOf(title));
        StringBuffer sb = new StringBuffer();
        Pattern p = Pattern.compile(key);
        Matcher m = p.matcher(color);
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement("<strong>" + "<font color=\"#ffffff\">" + m.group() + "</font>" + "</strong>"));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Hashes salt + type + oss_path, concatenated in that order, and appends fileType as the
     * extension. It also logs the result. Example: type "cover" gives imageBase + "/images/cover/"
     * + md5(salt + "cover" + path) + fileType.
     */
    public static String getImageUrl(String type, String oss_path, String image_salt, String fileType) {
        LogUtils.e(BaseContent.imageBase + "/images/" + type + "/" + md5(image_salt + type + oss_path) + fileType);
        return BaseContent.imageBase + "/images/" + type + "/" + md5(image_salt + type + oss_path) + fileType;
    }

    /**
     * 视频播放时间
     *
     * @param duration
     * @return
     */
    public static String generateTime(long duration) {
        // Truncates to whole seconds. For example, 3725000 ms becomes 3725 s, giving 1 h, 2 min
        // and 5 s, which is "01:02:05". 65000 ms has no hours and gives "01:05".
        int totalSeconds = (int) (duration / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) :
                String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * 构造通知消息文本。
     */
    public static String getNotificationText(ChatRoomNotificationAttachment attachment) {
        // A null attachment yields "". Every other case yields text, either from the switch or
        // from attachment.toString().
        if (attachment == null) {
            return "";
        }

        String text = "";
        String nick = "";
        // Only the first target nickname is used. An empty list leaves nick as "", and buildText
        // then skips it.
        List<String> targets = attachment.getTargetNicks();
        if (targets.size() > 0){
            nick = targets.get(0);
        }
        switch (attachment.getType()) {
            case ChatRoomMemberIn: // 进入放映厅
                text = buildText(nick, "进入放映厅欢迎TA");
                break;
            case ChatRoomMemberExit: // 主动退出放映厅
                text = buildText(nick, "离开了放映厅");
                break;
            case ChatRoomMemberBlackAdd: // 被加入黑名单
                text = buildText(nick, "被管理员拉入黑名单");
                break;
            case ChatRoomMemberBlackRemove: // 被移除黑名单
                text = buildText(nick, "被管理员解除拉黑");
                break;
            case ChatRoomMemberMuteAdd: // 被禁言
                text = buildText(nick, "被管理员禁言");
                break;
            case ChatRoomMemberMuteRemove: // 被解除禁言
                text = buildText(nick, "被管理员解除禁言");
                break;
            case ChatRoomManagerAdd: // 被设为管理员
                text = buildText(nick, "被任命管理员身份");
                break;
            case ChatRoomManagerRemove: // 被移除管理员身份
                text = buildText(nick, "被解除管理员身份");
                break;
            case ChatRoomCommonAdd: // 被设为普通成员
                text = buildText(nick, "被设为普通成员");
                break;
            case ChatRoomCommonRemove: // 被取消普通成员身份
                text = buildText(nick, "被取消普通成员");
                break;
            case ChatRoomClose: // 聊天室被关闭
                // The one-argument buildText puts this text in the tail position, so no nickname
                // is prepended.
                text = buildText("放映厅被关闭");
                break;
            case ChatRoomInfoUpdated: // 聊天室资料被更新
                text = buildText("放映厅信息已更新");
                break;
            case ChatRoomMemberKicked: // 被踢出聊天室
                text = buildText(nick, "被踢出放映厅");
                break;
            case ChatRoomMemberTempMuteAdd: // 被临时禁言
                text = buildText(nick, "被临时禁言");
                break;
            case ChatRoomMemberTempMuteRemove: // 被解除临时禁言
                text = buildText(nick, "被解除临时禁言");
                break;
            case ChatRoomMyRoomRoleUpdated:
                text = buildText(nick, "更新了自己的角色信息");
                break;
            case ChatRoomQueueChange:
                text = buildText(nick, "麦序队列中有变更");
                break;
            case ChatRoomRoomMuted:
                text = buildText("全体禁言，管理员可发言");
                break;
            case ChatRoomRoomDeMuted:
                text = buildText("解除全体禁言");
                break;
            case ChatRoomQueueBatchChange:
                text = buildText("批量变更");
                break;
            default:
                // Types not listed above fall back to the attachment's own toString text.
                text = attachment.toString();
                break;
        }

        return text;
    }

    /**
     * Joins the three parts in order and skips each null or empty one. For example, (null, "Tom",
     * "left") gives "Tomleft", with no separator added.
     */
    private static String buildText(String header, String nick, String tail) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(header)) {
            sb.append(header);
        }
        if (!TextUtils.isEmpty(nick)) {
            sb.append(nick);
        }
        if (!TextUtils.isEmpty(tail)) {
            sb.append(tail);
        }
        return sb.toString();
    }

    private static String buildText(String nick, String tail) {
        return buildText(null, nick, tail);
    }

    /**
     * Forwards to buildText(null, nick), which calls buildText(null, null, nick), so the argument
     * ends up as the tail.
     */
    private static String buildText(String nick) {
        return Utils.buildText(null, nick);
    }

    /**
     * @param timeStamp  毫秒时间戳
     * @param formartStr 格式化样式
     * @return
     */
    public static String timeStampToDate(long timeStamp, String... formartStr) {

        // Only the first element of formartStr is used. With no argument the pattern is
        // "yyyy-MM-dd HH:mm", and the default locale and time zone apply. The value is epoch
        // milliseconds.
        SimpleDateFormat sdf = null;
        if (formartStr.length < 1) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault());
        } else {
            sdf = new SimpleDateFormat(formartStr[0],Locale.getDefault());
        }
        return sdf.format(timeStamp);
    }


    /**
     * 获取签名的MD5指纹
     *
     * @return 当前应用签名的MD5指纹
     */
    public static String getCertificateSHA1Fingerprint(Context context) {
        // Reads this app's signing certificates and hashes the first one's DER encoding with MD5.
        // The result is colon-separated uppercase hex, for example "AB:01:…", which is 16 bytes
        // and 47 characters. Each checked exception is only printed and the method carries on with
        // the null value.
        PackageManager pm = context.getPackageManager();

        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Signature[] signatures = packageInfo.signatures;
        // Only the first signature is hashed. Further signers, if any, are ignored.
        byte[] cert = signatures[0].toByteArray();

        // 将签名转换为字节数组流
        InputStream input = new ByteArrayInputStream(cert);
        // X.509证书工厂
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        // X509证书，X.509是一种非常通用的证书格式
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        String hexString = null;
        try {
            // 摘要算法，这里使用MD5
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 对证书编码计算摘要
            byte[] publicKey = md.digest(c.getEncoded());
            // 字节到十六进制的格式转换
            hexString = byte2HexFormatted(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return hexString;
    }

    /**
     * 将指定byte数组转换成16进制字符串
     *
     * @param b
     * @return
     */
    private static String byte2HexFormatted(byte[] b) {
        // Capacity is a hint only. The output is three characters per byte minus one, because each
        // pair is followed by a colon except the last.
        StringBuilder hs = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // toHexString sign-extends negative bytes. For example, (byte)0xAB becomes "ffffffab",
            // which the length check below trims to "ab" before upper-casing.
            String plainText = Integer.toHexString(b[i]);
            int length = plainText.length();
            if (length == 1) {
                plainText = "0" + plainText;
            }
            if (length > 2) {
                plainText = plainText.substring(length - 2, length);
            }
            hs.append(plainText.toUpperCase());
            if (i < (b.length - 1)) {
                hs.append(':');
            }
        }
        return hs.toString();
    }

    /**
     * Unlike getImageUrl, fileType is included in the hash input and the extension is always
     * ".jpeg". Callers must pick the variant that matches how the server names the stored file.
     */
    public static String getImageUrls(String type, String oss_path, String image_salt, String fileType) {
        return BaseContent.imageBase + "/images/" + type + "/" + md5(image_salt + type + oss_path + fileType) + ".jpeg";
    }

    /**
     * Builds the same string as getImageUrl but does not log it.
     */
    public static String getImageUrlWithGif(String type, String oss_path, String image_salt, String fileType) {
        return BaseContent.imageBase + "/images/" + type + "/" + md5(image_salt + type + oss_path) + fileType;
    }


    /**
     * Chooses the "/video/" segment when fileType ends with ".mp4" and "/images/" otherwise. It
     * hashes salt + type + path and appends fileType.
     */
    public static String getUrl(String type, String oss_path, String image_salt, String fileType) {
        return BaseContent.imageBase + (fileType.endsWith(".mp4") ? "/video/" : "/images/") +
                type + "/" + md5(image_salt + type + oss_path) + fileType;
    }

    /**
     * fileType is hashed along with salt, type and path, and the extension is fixed to ".mp4".
     * getVideoUrlnew instead appends fileType unhashed.
     */
    public static String getVideoUrl(String type, String oss_path, String image_salt, String fileType) {
        return BaseContent.imageBase + "/video/" + type + "/" + md5(image_salt + type + oss_path + fileType) + ".mp4";
    }

    public static String getVideoUrlnew(String type, String oss_path, String image_salt, String fileType) {
        return BaseContent.imageBase + "/video/" + type + "/" + md5(image_salt + type + oss_path) + fileType;
    }

    /**
     * Runs 50 ms later on the calling thread's Handler. The view is made focusable in touch mode
     * and focused before showSoftInput, because the input method only opens for the focused view.
     */
    public static void showSoft(Context mContext, View screenView) {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                screenView.setFocusable(true);
                screenView.setFocusableInTouchMode(true);
                screenView.requestFocus();
                //获取焦点后弹出软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) screenView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(screenView, 0);
            }
        }, 50);
    }

    /**
     * 设置分数
     *
     * @param score
     * @param tvScoreZS
     * @param tvScoreXS
     */
    static public void setScore(String score, TextView tvScoreZS, TextView tvScoreXS) {
        // Splits a numeric string into an integer part and one rounded decimal digit for two
        // TextViews. For example, "7.3" formats to "7.3", so the integer view shows 7 and the
        // decimal view shows 3. A non-numeric score throws NumberFormatException.
        DecimalFormat df = new DecimalFormat(".0");
        String formatted = df.format(Float.valueOf(score));
        tvScoreZS.setText(String.valueOf(Float.valueOf(score).intValue()));
        // DecimalFormat(".0") may print no integer digits, for example ".5" for 0.5, so the
        // decimal digit is located by indexOf(".") and not by position.
        tvScoreXS.setText(String.valueOf(Integer.valueOf(formatted.substring(formatted.indexOf(".") + 1))));
    }

    /**
     * Same split as setScore, but with two decimal places.
     */
    static public void setScore2(String score, TextView tvScoreZS, TextView tvScoreXS) {
        DecimalFormat df = new DecimalFormat(".00");
        String formatted = df.format(Float.valueOf(score));
        tvScoreZS.setText(String.valueOf(Float.valueOf(score).intValue()));
        // Both decimal digits after '.' are shown as formatted, e.g. "7.25" shows 7 and 25.
        tvScoreXS.setText(formatted.substring(formatted.indexOf(".") + 1));
    }

    /**
     * Reads a comma-separated asset file decoded as GBK and copies each line's display name and
     * aspect ratio onto the matching reserved NvAsset. The match is made by comparing the asset's
     * uuid with the first field. It returns false for a null context, an empty path or any
     * exception. It returns true otherwise, even if nothing matched.
     */
    public static boolean getBundleFilterInfo(Context ctx, ArrayList<NvAsset> assets, String filePath) {
        if (ctx == null) {
            return false;
        }
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        // 从assets中打开文件，然后读取文件内容（读取的内容中每行包含3个字段，分别为xx.bundle、建议显示的名字、比例）
        try {
            InputStream file = ctx.getAssets().open(filePath);
            BufferedReader bf = new BufferedReader(new InputStreamReader(file, "GBK"));
            String line = null;
            while ((line = bf.readLine()) != null) {
                String[] v = line.split(",");
                // Lines with fewer than three fields are skipped. Extra fields beyond the third
                // are ignored.
                if (v.length < 3) {
                    continue;
                }
                // 遍历，通过bundle名找到NvAsset，进行赋值
                for (int i = 0; i < assets.size(); ++i) {
                    NvAsset bundle = assets.get(i);
                    // Only reserved assets with a non-empty uuid are eligible. Null entries in the
                    // list are tolerated.
                    if (null == bundle || !bundle.isReserved) {
                        continue;
                    }
                    String fileName = bundle.uuid;
                    if (TextUtils.isEmpty(fileName)) {
                        continue;
                    }
                    // filter名和Bundle名匹配
                    if (fileName.equals(v[0])) {
                        bundle.name = v[1];
                        // A third field that is not an integer throws here and ends the whole read
                        // with false. Assets updated by earlier lines keep their new values.
                        bundle.aspectRatio = Integer.parseInt(v[2]);
                        // The break stops at the first matching asset, so duplicate uuids in the
                        // list leave later entries untouched.
                        break;
                    }
                }
            }
            bf.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 获取视频第一帧
     *
     * @param path 视频路径
     */
    public static String getVideoThumbnail(String path) {
        // Extracts the frame nearest time 0 and saves it as a JPEG through saveImage, then returns
        // the file path. The path is null only when saving fails.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime(0);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Release runs in finally so the native retriever is freed whether or not the
                // frame could be read.
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // If no frame was obtained, bitmap is null. saveImage then still creates an empty file and
        // its path is returned.
        File file = saveImage(bitmap);
        return file == null ? null : file.getAbsolutePath();
    }

    public static File saveImage(Bitmap bmp) {
        // Files go into a "meldaren" folder at the external storage root. mkdir creates only that
        // single level, and the storage permission is needed.
        File appDir = new File(Environment.getExternalStorageDirectory(), "meldaren");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The millisecond timestamp is the file name, so two saves in the same millisecond would
        // write to the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            if (bmp != null) {
                // JPEG at quality 100. A null bitmap skips compression but still leaves an empty
                // file that is returned.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            fos.flush();
            fos.close();
            return file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据type拿到职责
     *
     * @param type
     * @return
     */
    public static String tagToOccupation(String type) {
        // Maps comma-separated codes "0" to "6" to Chinese role labels joined by "、". For example,
        // "0,1" gives "演员、导演". Unknown codes are skipped, duplicates repeat the label, and an
        // empty input gives "".
        String[] types = type.split(",");
        StringBuilder sb = new StringBuilder();
        for (String s : types) {
            if (s.equals("0")) {
                // The first label starts the builder and later ones are prefixed with "、", so no
                // leading separator appears.
                if (sb.length() == 0) {
                    sb = new StringBuilder("演员");
                } else {
                    sb.append("、演员");
                }
            }
            if (s.equals("1")) {
                if (sb.length() == 0) {
                    sb = new StringBuilder("导演");
                } else {
                    sb.append("、导演");
                }
            }
            if (s.equals("2")) {
                if (sb.length() == 0) {
                    sb = new StringBuilder("编剧");
                } else {
                    sb.append("、编剧");
                }
            }
            if (s.equals("3")) {
                if (sb.length() == 0) {
                    sb = new StringBuilder("歌手");
                } else {
                    sb.append("、歌手");
                }
            }
            if (s.equals("4")) {
                if (sb.length() == 0) {
                    sb = new StringBuilder("作曲人");
                } else {
                    sb.append("、作曲人");
                }
            }
            if (s.equals("5")) {
                if (sb.length() == 0) {
                    sb = new StringBuilder("制片人");
                } else {
                    sb.append("、制片人");
                }
            }
            if (s.equals("6")) {
                if (sb.length() == 0) {
                    sb = new StringBuilder("主持人");
                } else {
                    sb.append("、主持人");
                }
            }
        }

        return sb.toString();
    }

    /**
     * 电话号码展示
     *
     * @param phoneNumber
     * @return
     */
    public static String getPhoneWithStar(String phoneNumber) {
        // Strings of 7 or more characters keep the first 3 and the last 4 around "****". For
        // example, "12345678901" becomes "123****8901". Shorter strings are returned unchanged,
        // and null or empty input returns null.
        String phone = null;
        if (!TextUtils.isEmpty(phoneNumber)) {
            phone = phoneNumber;
            if (phoneNumber.length() >= 7) {
                phone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length());
            }
        }
        return phone;
    }


    /**
     * Needs at least 11 characters. It keeps characters 0–2 and 7–10 around "****" and drops
     * anything after the 11th. Inputs of 10 or fewer characters give "", and null input throws.
     */
    public static String changPhoneNumber(String phoneNumber) {
        StringBuffer sbf = new StringBuffer();
        if (phoneNumber.length() > 10) {
            sbf.append(phoneNumber.substring(0, 3));//添加手机号前三位
            String str = phoneNumber.substring(3, 7);//替换手机号中间四位
            // Replacing the whole substring with "****" always yields exactly four asterisks,
            // whatever the middle digits are.
            String newStr = str.replace(str, "****");
            sbf.append(newStr);
            sbf.append(phoneNumber.substring(7, 11));//添加手机号后四位
            return sbf.toString();
        } else {
            return "";
        }

    }

    /**
     * Uses the application-wide context and returns 0 if the lookup throws.
     */
    public static int getAppVersionCode() {

        int versionCode = 0;
        try {
            versionCode = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            LogUtils.e("VersionInfo Exception");
        }
        return versionCode;
    }

    public static String getAppVersionName() {
        String versionName;
        try {
            versionName = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0).versionName;
            // A package may declare no versionName, and this method maps that case to "".
            if (versionName == null) {
                versionName = "";
            }
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("VersionInfo NameNotFoundException");
            return "";
        }

    }

    /**
     * Counts UTF-16 chars that isChineseChar accepts, so CJK punctuation and full-width forms are
     * counted as well as ideographs. Null or empty input gives 0.
     */
    public static int countChineseChar(CharSequence data) {
        if (TextUtils.isEmpty(data)) {
            return 0;
        }

        int length = 0;
        int length2 = data.length();
        for (int i = 0; i < length2; i++) {
            if (isChineseChar(data.charAt(i))) {
                length++;
            }
        }
        return length;
    }

    /**
     * Accepts a char whose Unicode block is one of the listed blocks. These include general
     * punctuation such as "—" and half-width or full-width forms, as well as ideograph blocks.
     */
    public static boolean isChineseChar(char data) {
        Character.UnicodeBlock unicodeBlockName = Character.UnicodeBlock.of(data);
        return unicodeBlockName == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || unicodeBlockName == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || unicodeBlockName == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || unicodeBlockName == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || unicodeBlockName == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || unicodeBlockName == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || unicodeBlockName == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }

    /**
     * Builds a new PictureSelector style on each call. Colours are resolved from the application
     * context, so the app theme's colour resources must exist.
     */
    public static PictureParameterStyle getPicSelectorStyle() {
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        mPictureParameterStyle.pictureStatusBarColor = ContextCompat.getColor(App.getContext(), R.color.mainColor);
        mPictureParameterStyle.pictureTitleBarBackgroundColor = ContextCompat.getColor(App.getContext(), R.color.mainColor);
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(App.getContext(), R.color.white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(App.getContext(), R.color.white);
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg;
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_num_selector;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(App.getContext(), R.color.picture_color_fa);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval_blue;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(App.getContext(), R.color.themeColor);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(App.getContext(), R.color.themeColor);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(App.getContext(), R.color.themeColor);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(App.getContext(), R.color.themeColor);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(App.getContext(), R.color.picture_color_fa);
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_blue_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(App.getContext(), R.color.themeColor);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        return mPictureParameterStyle;
    }

    //用正则表达式匹配话题
    public static String matchTopicName(String _s) {
        // Collects every non-greedy "#…#" span and concatenates them without separators. For
        // example, "a #x# b #y#" gives "#x##y#". Text with no topics gives "".
        final List<String> topicList = new ArrayList<>();
        String regex = "#(.*?)#";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(_s);
        while (true) {
            // The loop stops once the matcher has reached the input end or finds no further match.
            if (!matcher.hitEnd() && matcher.find()) {
                topicList.add(matcher.group(0));
            } else {
                break;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String s : topicList) {
            sb.append(s);

        }

        if (sb.toString().endsWith(",")) {
            sb = new StringBuilder(sb.substring(0, sb.lastIndexOf(",")));
        }

        LogUtils.e(sb.toString());
        return sb.toString();
    }

    /**
     * Colours only the first "#…#" topic with themeColor. SPAN_EXCLUSIVE_EXCLUSIVE means text
     * later inserted at either edge of the span stays uncoloured. Content without a topic comes
     * back unstyled.
     */
    public static SpannableStringBuilder getRichText(String content) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        //正则表达式匹配出字符串中第一个#包起来的字符串
        Pattern regex = Pattern.compile("#(.*?)#");
        Matcher matcher = regex.matcher(content);
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(App.getContext(), R.color.themeColor)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return spannableString;
    }
}
