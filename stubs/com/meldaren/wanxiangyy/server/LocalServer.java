// Stand-in for the app's REST server, which can't be had here: a small HTTP server on this machine's loopback that answers the app's api/ApiServer paths.
package com.meldaren.wanxiangyy.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * App 服务器的替身：JDK 自带的 HttpServer，只听本机回环地址。
 * <ul>
 * <li>POST /openapi/...：请求体是 JSON（App 的 Params / Request 类），回答是 BaseModel：
 * 成功时 resCode = BaseContent.basecode、errorCode = ""，失败时 resCode = errorCode（如 "9999"）并带 errorMsg；
 * data 的形状就是 ApiServer 为该路径写的 Result 类型。</li>
 * <li>GET /h5/*.html：协议等网页（BaseContent 里的地址）。</li>
 * <li>PUT / GET /obs/&lt;桶&gt;/&lt;键&gt;（以及对象存储客户端按路径风格发的 /&lt;桶&gt;/&lt;键&gt;）：存、取上传的文件；
 * 各个桶名（wanxiang、wanxiangcloud）指向同一份对象。</li>
 * <li>GET /media/&lt;影片编号&gt;.mp4：播放地址解密后指向这里。</li>
 * </ul>
 * start(0) 在空闲端口起服务器，并用 BaseContent.setServer 把 App 的地址指过来；数据来自 seed.json，每次 start 都是新的一份。
 */
public class LocalServer {

    /** 一条路径的处理：拿到请求体，返回 data（已按 Result 类型成形），出错时抛 ApiError */
    interface Route {
        JsonElement answer(JsonObject body) throws ApiError;
    }

    /** 服务器给出的失败：code 进 resCode / errorCode，message 进 errorMsg */
    static class ApiError extends Exception {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }

        ApiError(String message) {
            this("9999", message);
        }
    }

    private static final String SEED = "com/meldaren/wanxiangyy/server/seed.json";
    private static LocalServer current;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private LocalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int bound = http.getAddress().getPort();
        BaseContent.setServer("localhost", bound);
        store = new Store(readSeed(), BaseContent.baseUrl, BaseContent.imageBase);
        AccountApi.register(routes, store);
        OpenApi.register(routes, store);
        FeedApi.register(routes, store);
        MovieApi.register(routes, store);
        CinemaApi.register(routes, store);
        MessageApi.register(routes, store);
        RoomApi.register(routes, store);
        SearchApi.register(routes, store);
        WalletApi.register(routes, store);
        CircleApi.register(routes, store);
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "LocalServer");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
    }

    /**
     * 在 port 上起服务器（0 = 任一空闲端口），App 的 BaseContent 地址随之指向它。
     * 之前起的那一个会先停掉。
     */
    public static synchronized LocalServer start(int port) throws IOException {
        if (current != null) {
            current.stop();
        }
        LocalServer server = new LocalServer(port);
        server.http.start();
        current = server;
        return server;
    }

    /** 当前在跑的服务器；没有时为 null */
    public static synchronized LocalServer current() {
        return current;
    }

    /** 最近发给这个手机号、还没用掉的短信验证码（测试里代替收短信）；没有时为 null */
    public static String lastCode(String phone) {
        LocalServer s = current();
        if (s == null) {
            return null;
        }
        synchronized (s.store) {
            return s.store.lastCode(phone);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** 到目前为止收到的请求，如 "POST /openapi/common/phoneCodeLogin" */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (LocalServer.class) {
            if (current == this) {
                current = null;
            }
        }
    }

    /**
     * 命令行：java ... LocalServer [端口]（默认 BaseContent.serverPort）
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : BaseContent.serverPort;
        LocalServer server = start(port);
        System.out.println("LocalServer: " + BaseContent.baseUrl + " (Ctrl-C 停止)");
        Thread.currentThread().join();
        server.stop();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            calls.add(method + " " + path);
            Route route = routes.get(path.replaceAll("/+", "/"));
            if ("POST".equals(method) && route != null) {
                answer(ex, route);
            } else if (path.startsWith("/h5/")) {
                send(ex, 200, Media.contentType(".html"), page(path.substring(4), ex.getRequestURI().getQuery())
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/") && "GET".equals(method)) {
                media(ex, path.substring("/media/".length()));
            } else if ("PUT".equals(method) || "GET".equals(method) || "HEAD".equals(method)) {
                object(ex, method, path);
            } else {
                System.err.println("LocalServer: no route for " + method + " " + path);
                send(ex, 404, "text/plain; charset=utf-8", ("no route: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, Route route) throws IOException {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        JsonObject body = new JsonObject();
        if (!text.isEmpty()) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                body = e.getAsJsonObject();
            }
        }
        BaseModel<JsonElement> model;
        try {
            JsonElement data;
            synchronized (store) {
                data = route.answer(body);
            }
            // 成功时 errorMsg 为空：LoginActivity 把成功回答里非空的 errorMsg 当作失败提示
            model = new BaseModel<>(BaseContent.basecode, "", "", data == null ? JsonNull.INSTANCE : data);
        } catch (ApiError e) {
            model = new BaseModel<>(e.code, e.code, e.getMessage(), JsonNull.INSTANCE);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(model).getBytes(StandardCharsets.UTF_8));
    }

    /** /obs/&lt;桶&gt;/&lt;键&gt; 或 /&lt;桶&gt;/&lt;键&gt;：桶名不区分，只按键存取 */
    private void object(HttpExchange ex, String method, String rawPath) throws IOException {
        // Unlike an S3-style object store, where each bucket is its own namespace, the bucket
        // segment is only skipped here, so the same key under any bucket name reaches the same
        // bytes.
        String path = rawPath.startsWith("/obs/") ? rawPath.substring(4) : rawPath;
        int slash = path.indexOf('/', 1);
        if (slash < 0) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String key = URLDecoder.decode(path.substring(slash + 1), "UTF-8");
        if ("PUT".equals(method)) {
            byte[] bytes = readAll(ex.getRequestBody());
            synchronized (store) {
                store.putObject(key, bytes);
            }
            ex.getResponseHeaders().add("ETag", "\"" + Store.md5(new String(bytes, StandardCharsets.ISO_8859_1)) + "\"");
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes;
        synchronized (store) {
            bytes = store.object(key);
            // 上传后的地址可能在键前多带了桶名（Utils.divisionPicUrl 拼出的地址）
            while (bytes == null && key.indexOf('/') > 0) {
                key = key.substring(key.indexOf('/') + 1);
                bytes = store.object(key);
            }
        }
        if (bytes == null) {
            // An S3-style store sends an XML error document with this 404; this stub sends an
            // empty body.
            send(ex, 404, "text/plain", new byte[0]);
        } else if ("HEAD".equals(method)) {
            ex.getResponseHeaders().add("Content-Type", Media.contentType(key));
            ex.sendResponseHeaders(200, -1);
        } else {
            send(ex, 200, Media.contentType(key), bytes);
        }
    }

    /** 影片（或剧集某一集）的视频文件：编号存在就给几个字节的 MP4 */
    private void media(HttpExchange ex, String name) throws IOException {
        String code = name.endsWith(".mp4") ? name.substring(0, name.length() - 4) : name;
        boolean known;
        synchronized (store) {
            known = OpenApi.movieOrEpisode(store, code) != null;
        }
        if (known) {
            send(ex, 200, "video/mp4", Media.video());
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** BaseContent 里的网页：协议、隐私政策，以及购票页（没有售票方，只说明） */
    private String page(String name, String query) {
        String title;
        String text;
        if (name.startsWith("news/") && name.endsWith(".html")) {
            JsonObject news;
            synchronized (store) {
                news = store.find("news", "infoCode", name.substring(5, name.length() - 5));
            }
            if (news != null) {
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Store.s(news, "infoName")
                        + "</title></head><body><h1>" + Store.s(news, "infoName") + "</h1>"
                        + (Store.s(news, "content").isEmpty() ? "<p>" + Store.s(news, "infoContent") + "</p>" : Store.s(news, "content"))
                        + "</body></html>";
            }
        }
        switch (name) {
            case "userAgreement.html":
                title = "用户协议";
                text = "欢迎使用万象影院。使用本应用即表示您同意遵守本协议，文明观影、文明交流。";
                break;
            case "privacyAgreement.html":
                title = "隐私政策";
                text = "我们只在提供服务所需的范围内使用您的手机号、位置和您发布的内容，不会出售您的个人信息。";
                break;
            case "serviceAgreement.html":
                title = "会员服务协议";
                text = "会员可在有效期内观看会员片库中的影片；付费影片需单独购买。";
                break;
            case "anchorAgreement.html":
                title = "放映厅主播协议";
                text = "创建放映厅即表示您承诺播放内容合法合规，并对厅内互动负责。";
                break;
            case "accountCancellation.html":
                title = "注销须知";
                text = "账号注销后，账号下的资料、动态和余额将无法找回。";
                break;
            case "invite.html":
                title = "邀请你加入万象影院";
                text = "和好友一起看电影、约电影。下载万象影院，填写邀请人：" + (query == null ? "" : query.replace("&", "&amp;").replace("<", "&lt;"));
                break;
            case "cat/seat.html":
            case "cat/cinemas.html":
            case "cat/orders.html":
                title = "购票";
                text = "本地服务器没有接入售票方，暂不能在线选座购票。" + (query == null ? "" : "（" + query.replace("&", "&amp;").replace("<", "&lt;") + "）");
                break;
            default:
                title = "万象影院";
                text = "页面不存在：" + name.replace("<", "&lt;");
                break;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** seed.json：先找类路径，再找工程目录下的 stubs/（Maven 不从第二个源码目录复制资源） */
    private static String readSeed() throws IOException {
        InputStream in = LocalServer.class.getClassLoader().getResourceAsStream(SEED);
        if (in != null) {
            try {
                return new String(readAll(in), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        }
        File file = new File("stubs/" + SEED);
        if (!file.exists()) {
            file = new File(System.getProperty("user.dir"), "stubs/" + SEED);
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
