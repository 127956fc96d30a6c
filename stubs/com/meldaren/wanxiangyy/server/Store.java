// Stand-in for the app's REST server, which can't be had here: the in-memory store behind LocalServer, seeded from seed.json.
package com.meldaren.wanxiangyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 内存里的数据：每一类是一串 JsonObject（users、movies、rooms……，见 seed.json），
 * 另有验证码、上传的对象（OBS）和几个单项设置（version、settings）。
 * 种子文件里 "{base}" 是服务器地址，"{img}" 是图片地址（BaseContent.imageBase）；
 * 相对时间写成 minutesAgo / expireDays / releaseDay / day，载入时换成当天的日期。
 * 调用方（LocalServer）一次只处理一个请求，所以这里不再加锁。
 */
public class Store {

    /** 验证码有效期：5 分钟 */
    static final long CODE_TTL = 5 * 60 * 1000L;

    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    private final Map<String, JsonObject> singles = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String base;
    private final String imageBase;
    private long serial = 20000;

    Store(String seedText, String base, String imageBase) {
        this.base = base;
        this.imageBase = imageBase;
        JsonObject root = JsonParser.parseString(seedText
                .replace("{base}", base)
                .replace("{img}", imageBase)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    list.add(item.getAsJsonObject());
                }
                kinds.put(e.getKey(), list);
            } else if (e.getValue().isJsonObject()) {
                singles.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        normalize();
        seedMedia(root.toString());
    }

    String base() {
        return base;
    }

    String imageBase() {
        return imageBase;
    }

    // ---------------------------------------------------------------- records

    /** 某一类的全部记录（可改；没有时给一个新的空表） */
    public List<JsonObject> list(String kind) {
        List<JsonObject> list = kinds.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            kinds.put(kind, list);
        }
        return list;
    }

    public JsonObject find(String kind, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject o : list(kind)) {
            if (value.equals(s(o, field))) {
                return o;
            }
        }
        return null;
    }

    public JsonObject single(String name) {
        JsonObject o = singles.get(name);
        return o == null ? new JsonObject() : o;
    }

    public void add(String kind, JsonObject o) {
        list(kind).add(0, o);
    }

    /** 新记录的编号，例如 nextId("I") → "I20001" */
    public String nextId(String prefix) {
        serial++;
        return prefix + serial;
    }

    public JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    public JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    // ---------------------------------------------------------------- SMS codes

    /** 给这个手机号发一个新的 6 位验证码（覆盖之前的） */
    String issueCode(String phone, String type) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, type == null ? "" : type, String.valueOf(System.currentTimeMillis())});
        return code;
    }

    /** 验证码对且没过期时返回 true，并把它用掉 */
    boolean useCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || code == null || !c[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(c[2]) > CODE_TTL) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** 最近发给这个手机号、还没用掉的验证码；没有时为 null */
    public String lastCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    // ---------------------------------------------------------------- OBS objects

    void putObject(String key, byte[] bytes) {
        objects.put(key, bytes);
    }

    public byte[] object(String key) {
        return objects.get(key);
    }

    // ---------------------------------------------------------------- helpers

    String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String s(JsonObject o, String field) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject o, String field) {
        try {
            return (long) Double.parseDouble(s(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 记录里的字符串数组字段（没有就建一个） */
    static JsonArray arr(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(field, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    static boolean has(JsonArray a, String value) {
        return value != null && !value.isEmpty() && a.contains(new JsonPrimitive(value));
    }

    /** on 为 true 时加入，否则移除；返回是否有变化 */
    static boolean set(JsonArray a, String value, boolean on) {
        boolean had = has(a, value);
        if (on && !had) {
            a.add(value);
        } else if (!on && had) {
            a.remove(new JsonPrimitive(value));
        }
        return on != had;
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    static String dateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    static String hourMinute(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** 列表上显示的时间："刚刚"、"5分钟前"、"3小时前"、"2天前"，再早给日期 */
    static String ago(long millis) {
        long m = (System.currentTimeMillis() - millis) / 60000;
        if (m < 1) {
            return "刚刚";
        } else if (m < 60) {
            return m + "分钟前";
        } else if (m < 24 * 60) {
            return (m / 60) + "小时前";
        } else if (m < 7 * 24 * 60) {
            return (m / 60 / 24) + "天前";
        }
        return date(millis);
    }

    /** 今天零点往后 days 天、再加 "HH:mm" */
    static long dayAt(long days, String hourMinute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, (int) days);
        if (hourMinute != null && hourMinute.contains(":")) {
            String[] hm = hourMinute.split(":");
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0].trim()));
            c.set(Calendar.MINUTE, Integer.parseInt(hm[1].trim()));
        }
        return c.getTimeInMillis();
    }

    static String md5(String text) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 帖子、资讯的图片和视频在对象存储里的键（App 的 Utils.getUrl 按同样的规则拼地址） */
    static String mediaKey(JsonObject o, String entry) {
        String route = s(o, "pushRoute");
        String folder = entry.endsWith(".mp4") ? "video/" : "images/";
        return folder + route + "/" + md5(s(o, "userId") + route + s(o, "randomNum")) + entry;
    }

    /** 分页：从 offset 起取 size 条 */
    static <T> List<T> page(List<T> all, int offset, int size) {
        if (offset < 0) {
            offset = 0;
        }
        if (size <= 0 || offset >= all.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + size)));
    }

    // ---------------------------------------------------------------- seed

    /** 种子里的相对时间换成具体时间 */
    private void normalize() {
        long now = System.currentTimeMillis();
        for (List<JsonObject> list : kinds.values()) {
            for (JsonObject o : list) {
                if (o.has("minutesAgo")) {
                    long t = now - n(o, "minutesAgo") * 60000L;
                    o.remove("minutesAgo");
                    o.addProperty("time", t);
                    o.addProperty("createTime", dateTime(t));
                }
            }
        }
        for (JsonObject u : list("users")) {
            if (u.has("expireDays")) {
                u.addProperty("expireTime", date(dayAt(n(u, "expireDays"), null)));
                u.addProperty("openDate", date(dayAt(n(u, "expireDays") - 365, null)));
                u.remove("expireDays");
            }
        }
        for (JsonObject f : list("films")) {
            if (f.has("releaseDay")) {
                f.addProperty("releaseTime", date(dayAt(n(f, "releaseDay"), null)));
                f.remove("releaseDay");
            }
        }
        for (JsonObject a : list("appointments")) {
            if (a.has("day")) {
                long t = dayAt(n(a, "day"), s(a, "at"));
                a.addProperty("appointmentMillis", t);
                a.addProperty("appointmentTime", hourMinute(t));
                a.remove("day");
            }
        }
        for (JsonObject c : list("cinemas")) {
            for (JsonElement e : arr(c, "shows")) {
                JsonObject show = e.getAsJsonObject();
                if (show.has("day")) {
                    show.addProperty("showDate", date(dayAt(n(show, "day"), null)));
                    show.remove("day");
                }
            }
        }
    }

    /** 种子里用到的图片、视频：先放进对象存储（一张小图 / 几个字节的视频），App 取得到 */
    private void seedMedia(String text) {
        Matcher m = Pattern.compile(Pattern.quote(imageBase + "/") + "([^\"?]+)").matcher(text);
        while (m.find()) {
            putObject(m.group(1), Media.forKey(m.group(1)));
        }
        for (String kind : new String[]{"posts", "news"}) {
            for (JsonObject o : list(kind)) {
                for (String entry : s(o, "photoStr").split(",")) {
                    if (!entry.isEmpty() && !s(o, "pushRoute").isEmpty()) {
                        String key = mediaKey(o, entry);
                        putObject(key, Media.forKey(key));
                    }
                }
            }
        }
    }
}
