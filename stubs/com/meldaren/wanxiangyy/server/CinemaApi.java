// Stand-in for the app's REST server, which can't be had here: cinema, film and cinema meet-up (appointment) paths.
package com.meldaren.wanxiangyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meldaren.wanxiangyy.beans.result.ResultCatMovie;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaClock;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaDetail;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;
import com.meldaren.wanxiangyy.beans.result.ResultFilmDetail;
import com.meldaren.wanxiangyy.beans.result.ResultNearbyUser;
import com.meldaren.wanxiangyy.beans.result.ResultSignUpUser;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.nearby.bean.ResultCinemaListBean;
import com.meldaren.wanxiangyy.server.LocalServer.ApiError;
import com.meldaren.wanxiangyy.server.LocalServer.Route;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import static com.meldaren.wanxiangyy.server.Store.arr;
import static com.meldaren.wanxiangyy.server.Store.has;
import static com.meldaren.wanxiangyy.server.Store.n;
import static com.meldaren.wanxiangyy.server.Store.page;
import static com.meldaren.wanxiangyy.server.Store.s;

/**
 * 影院（列表、详情、场次、打卡、点评）、院线影片详情和约影（发起、详情、报名、选定赴约人、评论、点赞、删除），
 * 以及附近的人。
 * <p>
 * 请求字段照 App 的 Params 类原样读；多数调用方按位置把值放进了别的名字的字段，每个方法的注释写明了哪个字段里是什么。
 * 点赞、评论、删除、发布、内容详情这几条路径别的页面（帖子、资讯）也用：约影的请求由这里答，
 * 其余交给先登记这条路径的处理；没有别的处理时赞、评论和删除这里也答帖子和资讯。
 */
final class CinemaApi {

    /** 附近的人：这个距离（米）以内 */
    private static final double NEARBY_METERS = 50000;

    private CinemaApi() {
    }

    static void register(Map<String, Route> r, Store st) {
        // 影院
        r.put("/openapi/cinemaNearby/getCinemaList", b -> cinemas(st, b));
        r.put("/openapi/cinemaNearby/getCinemaDetail", b -> cinemaDetail(st, b));
        r.put("/openapi/faceMovie/getCatMovieShow", b -> shows(st, b));
        r.put("/openapi/cinemaNearby/sendCinemaClock", b -> clock(st, b));
        r.put("/openapi/cinemaNearby/getCommentListByDetail", b -> cinemaComments(st, b));
        r.put("/openapi/cinemaNearby/getCommentDetail", b -> cinemaComment(st, b));
        r.put("/openapi/cinemaNearby/auth/userThumbUpComment", b -> likeCinemaComment(st, b));
        r.put("/openapi/cinemaNearby/auth/releaseComment", b -> releaseCinemaComment(st, b));
        // 院线影片
        r.put("/openapi/film/getAppFilmDetail", b -> filmDetail(st, b));
        // 约影、附近的人
        r.put("/openapi/cinemaNearby/userSignUpAppointment", b -> signUp(st, b));
        r.put("/openapi/cinemaNearby/getSignUpUserList", b -> signUpUsers(st, b));
        r.put("/openapi/user/getNearbyUser", b -> nearbyUsers(st, b));
        // 和帖子、资讯共用的路径
        common(r, "/openapi/user/pushUserContent", b -> "4".equals(s(b, "photoType")), b -> pushAppointment(st, b));
        common(r, "/openapi/stream/getContentDetail", b -> b.has("publishId"), b -> appointmentDetail(st, b));
        common(r, "/openapi/user/deleteMyPushContent", b -> appointment(st, s(b, "infoCode")) != null, b -> deleteContent(st, b));
        common(r, "/openapi/user/userThumbUp", b -> appointment(st, s(b, "infoCode")) != null, b -> like(st, b));
        common(r, "/openapi/stream/getCommentListByDetail", b -> appointment(st, commentTarget(st, b)[0]) != null, b -> comments(st, b));
        common(r, "/openapi/user/sendUserComment", b -> appointment(st, s(b, "infoCode")) != null, b -> sendComment(st, b));
        common(r, "/openapi/user/userThumbUpComment", b -> appointment(st, s(st.find("comments", "commentCode",
                s(b, "infoCommentId")), "infoCode")) != null, b -> FeedApi.likeComment(st, s(b, "userId"), s(b, "infoCommentId"), s(b, "type")));
        // 种子里影院点评的照片放进对象存储
        for (JsonObject c : st.list("cinemaComments")) {
            for (String entry : s(c, "photoStr").split(",")) {
                if (!entry.isEmpty()) {
                    String key = Store.mediaKey(c, entry);
                    st.putObject(key, Media.forKey(key));
                }
            }
        }
    }

    /** 别的文件先登记了这条路径时：mine 为真的请求由 route 答，其余交给原来的处理 */
    private static void common(Map<String, Route> r, String path, Predicate<JsonObject> mine, Route route) {
        Route before = r.get(path);
        r.put(path, before == null ? route : b -> mine.test(b) ? route.answer(b) : before.answer(b));
    }

    // ================================================================ cinemas

    /**
     * ParamsCinemaList：调用方把经度放在 cityId、纬度放在 searchType、城市名放在 hotCinema、排序（"0" 距离、"1" 好评）
     * 放在 latitude、页码（从 1 起）放在 longitude、每页条数放在 page、搜索词放在 queryParam → ResultCinemaList。
     * 城市名为空时不按城市筛；没开通的城市没有影院。
     */
    private static JsonElement cinemas(Store st, JsonObject b) {
        double[] at = OpenApi.position(st, s(b, "userId"), s(b, "cityId"), s(b, "searchType"));
        String cityName = s(b, "hotCinema").trim();
        String keyword = s(b, "queryParam").trim();
        JsonObject city = city(st, cityName);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : st.list("cinemas")) {
            if (!cityName.isEmpty() && (city == null || !s(city, "cityId").equals(s(c, "cityId")))) {
                continue;
            }
            if (!keyword.isEmpty() && !s(c, "cinemaName").contains(keyword) && !s(c, "cinemaAddress").contains(keyword)) {
                continue;
            }
            all.add(cinemaJson(c, at));
        }
        if ("1".equals(s(b, "latitude"))) {
            all.sort(Comparator.comparingDouble((JsonObject o) -> -num(s(o, "cinemaScore"))));
        } else {
            all.sort(Comparator.comparingDouble((JsonObject o) -> num(s(o, "cinemaDistance"))));
        }
        int size = OpenApi.num(s(b, "page"), 10);
        int p = Math.max(1, OpenApi.num(s(b, "longitude"), 1)) - 1;
        JsonObject out = new JsonObject();
        out.add("cinemaNearbyList", OpenApi.toArray(page(all, p * size, size)));
        return Shape.of(ResultCinemaList.class, out);
    }

    private static JsonObject city(Store st, String name) {
        for (JsonObject c : st.list("cities")) {
            String cn = s(c, "cityName");
            if (!name.isEmpty() && (name.equals(cn) || name.startsWith(cn) || cn.startsWith(name))) {
                return c;
            }
        }
        return null;
    }

    /** 影院记录加上离 at 的距离（米，取整；不知道位置时为 "0"） */
    private static JsonObject cinemaJson(JsonObject c, double[] at) {
        JsonObject o = c.deepCopy();
        o.remove("shows");
        o.addProperty("cinemaDistance", at == null ? "0"
                : String.valueOf(Math.round(OpenApi.distance(at[0], at[1], num(s(c, "longitude")), num(s(c, "latitude"))))));
        return o;
    }

    private static JsonObject cinema(Store st, String cinemaNo) throws ApiError {
        JsonObject c = st.find("cinemas", "cinemaNo", cinemaNo);
        if (c == null) {
            throw new ApiError("影院不存在");
        }
        return c;
    }

    /**
     * ParamsCinemaDetail：调用方把用户编号放在 cinemaId、影院编号放在 lngZ → ResultCinemaDetail。
     * 各项评分是点评的平均分；sendClock 是这个用户今天在这家影院打过卡没有
     */
    private static JsonElement cinemaDetail(Store st, JsonObject b) throws ApiError {
        String viewer = s(b, "cinemaId");
        JsonObject c = cinema(st, s(b, "lngZ"));
        JsonObject out = cinemaJson(c, OpenApi.position(st, viewer, "", ""));
        out.addProperty("cinemaHead", s(c, "cinemaPhoto"));
        List<JsonObject> comments = OpenApi.filter(st.list("cinemaComments"), "cinemaNo", s(c, "cinemaNo"));
        out.addProperty("commentCount", String.valueOf(comments.size()));
        for (String field : new String[]{"cinemaScore", "environmentScore", "feelScore", "qualityScore", "flavorScore"}) {
            if (!comments.isEmpty()) {
                double sum = 0;
                for (JsonObject comment : comments) {
                    sum += num(s(comment, field));
                }
                out.addProperty(field, String.format(Locale.US, "%.1f", sum / comments.size()));
            }
        }
        out.addProperty("sendClock", clockedToday(st.user(viewer), s(c, "cinemaNo")) ? "1" : "0");
        return Shape.of(ResultCinemaDetail.class, out);
    }

    private static boolean clockedToday(JsonObject user, String cinemaNo) {
        JsonElement day = user == null || !user.has("clocks") ? null : user.getAsJsonObject("clocks").get(cinemaNo);
        return day != null && Store.date(System.currentTimeMillis()).equals(day.getAsString());
    }

    /**
     * ParamsCatMovie{maId = 影院编号, verCode = 日期 yyyy-MM-dd} → List&lt;ResultCatMovie&gt;：这一天起这家影院放映的影片，
     * 每部影片按放映日期分组（showTime 是标签，如 "今天 6月1日"），每天的场次按开场时间排
     */
    private static JsonElement shows(Store st, JsonObject b) throws ApiError {
        JsonObject c = cinema(st, s(b, "maId"));
        String from = s(b, "verCode").isEmpty() ? Store.date(System.currentTimeMillis()) : s(b, "verCode");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(c, "shows")) {
            JsonObject show = e.getAsJsonObject();
            if (s(show, "showDate").compareTo(from) >= 0) {
                list.add(show);
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "showDate")).thenComparing(o -> s(o, "startTime")));
        Map<String, Map<String, JsonArray>> byFilm = new LinkedHashMap<>();
        for (JsonObject show : list) {
            Map<String, JsonArray> days = byFilm.computeIfAbsent(s(show, "filmCode"), k -> new LinkedHashMap<>());
            days.computeIfAbsent(s(show, "showDate"), k -> new JsonArray()).add(show);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> e : byFilm.entrySet()) {
            JsonObject film = st.find("films", "filmCode", e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("movieCode", e.getKey());
            o.addProperty("movieName", s(film, "filmName"));
            o.addProperty("moviePic", s(film, "filmPhoto"));
            o.addProperty("duration", s(film, "filmDuration"));
            o.addProperty("type", s(film, "filmType"));
            o.addProperty("actor", s(film, "filmStar"));
            JsonArray days = new JsonArray();
            for (Map.Entry<String, JsonArray> d : e.getValue().entrySet()) {
                JsonObject day = new JsonObject();
                day.addProperty("showDate", d.getKey());
                day.addProperty("showTime", dayLabel(d.getKey()));
                day.add("movieDate", d.getValue());
                days.add(day);
            }
            o.add("showList", days);
            out.add(o);
        }
        return Shape.of(new TypeToken<List<ResultCatMovie>>() {
        }.getType(), out);
    }

    private static String dayLabel(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            long days = Math.round((c.getTimeInMillis() - Store.dayAt(0, null)) / 86400000.0);
            String[] near = {"今天", "明天", "后天"};
            String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            String head = days >= 0 && days < near.length ? near[(int) days] : week[c.get(Calendar.DAY_OF_WEEK) - 1];
            return head + " " + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * ParamsCinemaClock：调用方把用户编号放在 maId、影院编号放在 verCode（经纬度在 cinemaId、isPrivate）。
     * 每家影院每天一次，打卡得 settings.clockReward 个万象币 → ResultCinemaClock{sendNum}
     */
    private static JsonElement clock(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "maId"));
        JsonObject c = cinema(st, s(b, "verCode"));
        if (clockedToday(user, s(c, "cinemaNo"))) {
            throw new ApiError("今天已经在这家影院打过卡了");
        }
        if (!user.has("clocks")) {
            user.add("clocks", new JsonObject());
        }
        user.getAsJsonObject("clocks").addProperty(s(c, "cinemaNo"), Store.date(System.currentTimeMillis()));
        long reward = n(st.single("settings"), "clockReward");
        user.addProperty("balance", String.valueOf(n(user, "balance") + reward));
        JsonObject out = new JsonObject();
        out.addProperty("sendNum", reward + "万象币");
        return Shape.of(ResultCinemaClock.class, out);
    }

    // ================================================================ cinema comments

    /**
     * ParamsGetCinemaCommentList：调用方把用户编号放在 maId、影院编号放在 commentType、游标（从 "0" 起）放在 userId
     * → ResultCinemaListBean，新的在前，每页 10 条
     */
    private static JsonElement cinemaComments(Store st, JsonObject b) throws ApiError {
        JsonObject c = cinema(st, s(b, "commentType"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject comment : OpenApi.byTime(OpenApi.filter(st.list("cinemaComments"), "cinemaNo", s(c, "cinemaNo")))) {
            all.add(cinemaCommentJson(st, comment, s(b, "maId")));
        }
        int from = OpenApi.num(s(b, "userId"), 0);
        List<JsonObject> list = page(all, from, 10);
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + list.size()));
        out.add("cinemaCommentList", OpenApi.toArray(list));
        return Shape.of(ResultCinemaListBean.class, out);
    }

    private static JsonObject cinemaCommentJson(Store st, JsonObject comment, String viewer) {
        JsonObject o = comment.deepCopy();
        JsonObject author = st.user(s(comment, "userId"));
        o.addProperty("userName", s(author, "nickName"));
        o.addProperty("userLogo", s(author, "userLogo"));
        o.addProperty("commentTime", Store.ago(n(comment, "time")));
        o.addProperty("thumbUpNum", String.valueOf(arr(comment, "thumbs").size()));
        o.addProperty("userThumpComment", has(arr(comment, "thumbs"), viewer) ? "1" : "0");
        o.addProperty("replyNum", "0");
        o.addProperty("commentCount", "0");
        return o;
    }

    private static JsonObject cinemaCommentRecord(Store st, String commentId) throws ApiError {
        JsonObject comment = st.find("cinemaComments", "commentId", commentId);
        if (comment == null) {
            throw new ApiError("6002", "该点评已删除");
        }
        return comment;
    }

    /** ParamsCinameCommentDetail：调用方把用户编号放在 maId、点评编号放在 eventId → 一条点评 */
    private static JsonElement cinemaComment(Store st, JsonObject b) throws ApiError {
        return Shape.of(ResultCinemaListBean.CinemaCommentListBean.class,
                cinemaCommentJson(st, cinemaCommentRecord(st, s(b, "eventId")), s(b, "maId")));
    }

    /** RequestThumbUpBean{maId = 用户编号, verCode = 影院编号, commentId, actionType 1 赞 / 2 取消} */
    private static JsonElement likeCinemaComment(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "maId"));
        JsonObject comment = cinemaCommentRecord(st, s(b, "commentId"));
        Store.set(arr(comment, "thumbs"), s(user, "userId"), !"2".equals(s(b, "actionType")));
        return null;
    }

    /**
     * RequestReleaseCommentBean：四项评分都要打（大于 0），内容不能空、最多 300 字，至少一张照片，
     * 照片要已经传到对象存储（键由 userId、pushRoute、randomNum 和 photoStr 里的文件名得出）
     */
    private static JsonElement releaseCinemaComment(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        JsonObject c = cinema(st, s(b, "cinemaNo"));
        String[] scores = {"environmentScore", "feelScore", "qualityScore", "flavorScore"};
        double sum = 0;
        for (String field : scores) {
            double v = num(s(b, field));
            if (v <= 0 || v > 10) {
                throw new ApiError("请为影院打分");
            }
            sum += v;
        }
        String content = s(b, "content").trim();
        if (content.isEmpty()) {
            throw new ApiError("请输入点评内容");
        }
        if (content.length() > 300) {
            throw new ApiError("点评内容最多300字");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", st.nextId("CC"));
        comment.addProperty("cinemaNo", s(c, "cinemaNo"));
        comment.addProperty("userId", s(user, "userId"));
        comment.addProperty("content", content);
        for (String field : scores) {
            comment.addProperty(field, String.format(Locale.US, "%.1f", num(s(b, field))));
        }
        comment.addProperty("cinemaScore", String.format(Locale.US, "%.1f", sum / scores.length));
        for (String field : new String[]{"photoStr", "photoType", "photoRatio", "pushRoute", "randomNum"}) {
            comment.addProperty(field, s(b, field));
        }
        String[] photos = s(b, "photoStr").isEmpty() ? new String[0] : s(b, "photoStr").split(",");
        if (photos.length == 0) {
            throw new ApiError("请先上传图片");
        }
        for (String entry : photos) {
            if (st.object(Store.mediaKey(comment, entry)) == null) {
                throw new ApiError("图片没有上传成功，请重新上传");
            }
        }
        comment.add("thumbs", new JsonArray());
        comment.addProperty("time", System.currentTimeMillis());
        st.add("cinemaComments", comment);
        return null;
    }

    // ================================================================ films

    /**
     * ParamsFilmDetail{movieCode = 院线影片编号} → ResultFilmDetail：主演（filmStar 里的名字对上演员库）和导演、剧照、预告片
     */
    private static JsonElement filmDetail(Store st, JsonObject b) throws ApiError {
        JsonObject film = st.find("films", "filmCode", s(b, "movieCode"));
        if (film == null) {
            throw new ApiError("6002", "影片不存在");
        }
        JsonObject out = film.deepCopy();
        out.addProperty("productionCountry", s(film, "movieArea"));
        JsonArray stars = new JsonArray();
        for (String name : s(film, "director").split(",")) {
            stars.add(star(st, name.trim(), "导演"));
        }
        for (String name : s(film, "filmStar").split(",")) {
            stars.add(star(st, name.trim(), "主演"));
        }
        out.add("starList", stars);
        JsonArray photos = new JsonArray();
        for (JsonElement e : arr(film, "stills")) {
            JsonObject o = new JsonObject();
            o.addProperty("videoName", s(film, "filmName") + " 剧照");
            o.addProperty("videoPhoto", e.getAsString());
            photos.add(o);
        }
        out.add("photoList", photos);
        out.add("videoList", new JsonArray());
        return Shape.of(ResultFilmDetail.class, out);
    }

    private static JsonObject star(Store st, String name, String role) {
        JsonObject actor = st.find("actors", "actorName", name);
        JsonObject o = new JsonObject();
        o.addProperty("filmRole", role);
        o.addProperty("starName", name);
        o.addProperty("starPhoto", s(actor, "actorPic"));
        return o;
    }

    // ================================================================ appointments

    private static JsonObject appointment(Store st, String infoCode) {
        return st.find("appointments", "infoCode", infoCode);
    }

    private static JsonObject appointmentRecord(Store st, String infoCode) throws ApiError {
        JsonObject a = appointment(st, infoCode);
        if (a == null) {
            throw new ApiError("6002", "该内容已下架");
        }
        return a;
    }

    /**
     * ParamsPushAppintment{userId, photoType "4", infoContent, longitude, latitude, userType, cinemaCode,
     * appointmentTime "yyyy-MM-dd HH:mm", consumeType 1 AA / 2 我请客 / 3 求请客, movieCode = 院线影片编号}：
     * 这个时间在这家影院要有这部影片的场次
     */
    private static JsonElement pushAppointment(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        JsonObject c = cinema(st, s(b, "cinemaCode"));
        JsonObject film = st.find("films", "filmCode", s(b, "movieCode"));
        if (film == null) {
            throw new ApiError("请选择影片");
        }
        String consume = s(b, "consumeType");
        if (!consume.matches("[123]")) {
            throw new ApiError("请选择费用方式");
        }
        String content = s(b, "infoContent").trim();
        if (content.isEmpty()) {
            throw new ApiError("请填写备注信息");
        }
        if (content.length() > 100) {
            throw new ApiError("备注最多100字");
        }
        String time = s(b, "appointmentTime").trim();
        boolean shown = false;
        for (JsonElement e : arr(c, "shows")) {
            JsonObject show = e.getAsJsonObject();
            shown |= s(show, "filmCode").equals(s(film, "filmCode")) && time.equals(s(show, "showDate") + " " + s(show, "startTime"));
        }
        if (!shown) {
            throw new ApiError("该影院这个时间没有《" + s(film, "filmName") + "》的场次");
        }
        long millis;
        try {
            millis = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            throw new ApiError("请选择场次");
        }
        JsonObject a = new JsonObject();
        a.addProperty("infoCode", st.nextId("P"));
        a.addProperty("userId", s(user, "userId"));
        a.addProperty("filmCode", s(film, "filmCode"));
        a.addProperty("cinemaNo", s(c, "cinemaNo"));
        a.addProperty("appointmentMillis", millis);
        a.addProperty("appointmentTime", time);
        a.addProperty("consumeType", consume);
        a.addProperty("releaseContent", content);
        a.add("signUps", new JsonArray());
        a.addProperty("time", System.currentTimeMillis());
        a.addProperty("createTime", Store.dateTime(System.currentTimeMillis()));
        st.add("appointments", a);
        return null;
    }

    /** ParamsAppointmentInfo{userId, publishId = 约影编号, pubType = 经度, systemCode = 纬度} → InfoListBean */
    private static JsonElement appointmentDetail(Store st, JsonObject b) throws ApiError {
        JsonObject a = appointmentRecord(st, s(b, "publishId"));
        String viewer = s(b, "userId");
        return Shape.of(ResultInfoList.InfoListBean.class,
                OpenApi.appointmentJson(st, a, viewer, OpenApi.position(st, viewer, s(b, "pubType"), s(b, "systemCode"))));
    }

    /**
     * ParamsSignUpAppointment{userId, systemCode "1" 报名 / "2" 发起人选定赴约人, pubType = 约影编号, token = 选定的用户}
     */
    private static JsonElement signUp(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        String me = s(user, "userId");
        JsonObject a = appointmentRecord(st, s(b, "pubType"));
        if (n(a, "appointmentMillis") < System.currentTimeMillis()) {
            throw new ApiError("约影已结束");
        }
        JsonArray signUps = arr(a, "signUps");
        if ("2".equals(s(b, "systemCode"))) {
            if (!me.equals(s(a, "userId"))) {
                throw new ApiError("只有发起人可以选定赴约人");
            }
            JsonObject chosen = null;
            for (JsonElement e : signUps) {
                JsonObject o = e.getAsJsonObject();
                if ("1".equals(s(o, "status"))) {
                    throw new ApiError("已经选定了赴约人");
                }
                if (s(b, "token").equals(s(o, "userId"))) {
                    chosen = o;
                }
            }
            if (chosen == null) {
                throw new ApiError("请选择报名的用户");
            }
            chosen.addProperty("status", "1");
            return null;
        }
        if (me.equals(s(a, "userId"))) {
            throw new ApiError("不能报名自己发起的约影");
        }
        if (!OpenApi.signUpStatus(a, me).isEmpty()) {
            throw new ApiError("您已报名");
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", me);
        o.addProperty("status", "0");
        signUps.add(o);
        return null;
    }

    /** ParamsSignUpUser{userId, infoCode, indexNum = 游标} → ResultSignUpUser，先报名的在前，每页 10 个 */
    private static JsonElement signUpUsers(Store st, JsonObject b) throws ApiError {
        JsonObject a = appointmentRecord(st, s(b, "infoCode"));
        double[] at = OpenApi.position(st, s(b, "userId"), "", "");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : arr(a, "signUps")) {
            JsonObject u = st.user(s(e.getAsJsonObject(), "userId"));
            if (u != null) {
                all.add(userInfo(u, at));
            }
        }
        int from = OpenApi.num(s(b, "indexNum"), 0);
        List<JsonObject> list = page(all, from, 10);
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + list.size()));
        out.addProperty("signUpNum", String.valueOf(all.size()));
        out.add("userList", OpenApi.toArray(list));
        return Shape.of(ResultSignUpUser.class, out);
    }

    /** 用户 → ResultNearbyUser.UserInfo，distance 是离 at 的米数（不知道时为 "0"） */
    private static JsonObject userInfo(JsonObject u, double[] at) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"userId", "nickName", "userLogo", "introduction"}) {
            o.addProperty(f, s(u, f));
        }
        double lng = num(s(u, "longitude"));
        double lat = num(s(u, "latitude"));
        o.addProperty("distance", at == null || lng == 0 && lat == 0 ? "0"
                : String.valueOf(Math.round(OpenApi.distance(at[0], at[1], lng, lat))));
        return o;
    }

    /**
     * ParamsNearbyUser：调用方把用户编号放在 timestamp、经度放在 mobile、纬度放在 page、页码（从 1 起）放在 limit、
     * 每页条数放在 ti → 50 公里内留了位置的其他用户，近的在前
     */
    private static JsonElement nearbyUsers(Store st, JsonObject b) {
        String viewer = s(b, "timestamp");
        double[] at = OpenApi.position(st, viewer, s(b, "mobile"), s(b, "page"));
        List<JsonObject> all = new ArrayList<>();
        if (at != null) {
            for (JsonObject u : st.list("users")) {
                if (!viewer.equals(s(u, "userId")) && !s(u, "longitude").isEmpty()) {
                    JsonObject o = userInfo(u, at);
                    if (num(s(o, "distance")) <= NEARBY_METERS) {
                        all.add(o);
                    }
                }
            }
        }
        all.sort(Comparator.comparingDouble((JsonObject o) -> num(s(o, "distance"))));
        int size = OpenApi.num(s(b, "ti"), 10);
        int p = Math.max(1, OpenApi.num(s(b, "limit"), 1)) - 1;
        JsonObject out = new JsonObject();
        out.add("userList", OpenApi.toArray(page(all, p * size, size)));
        return Shape.of(ResultNearbyUser.class, out);
    }

    // ================================================================ shared with posts and news

    /** ParamsDeleteMyAppointment / ParamsDeletePublish{userId, infoCode, ugcType}：只能删自己发的 */
    private static JsonElement deleteContent(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        String code = s(b, "infoCode");
        JsonObject target = OpenApi.content(st, code);
        if (target == null) {
            throw new ApiError("6002", "该内容已下架");
        }
        if (!s(user, "userId").equals(s(target, "userId"))) {
            throw new ApiError("只能删除自己发布的内容");
        }
        for (String kind : new String[]{"appointments", "posts", "news"}) {
            st.list(kind).remove(target);
        }
        st.list("comments").removeIf(c -> code.equals(s(c, "infoCode")));
        st.list("likes").removeIf(l -> code.equals(s(l, "infoCode")));
        return null;
    }

    /** ParamsUserThumbUp / ParamsThumbUp{userId, infoCode, actionType 1 赞 / 2 取消} */
    private static JsonElement like(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        if (OpenApi.content(st, s(b, "infoCode")) == null) {
            throw new ApiError("6002", "该内容已下架");
        }
        OpenApi.like(st, s(user, "userId"), s(b, "infoCode"), !"2".equals(s(b, "actionType")));
        return null;
    }

    /**
     * RequestCommentListByDetail{userId, pageIndex, pageSize, noiseCode}：各调用方放的位置不同，
     * 按值认：内容编号（帖子、资讯、约影）、一条评论的编号（要它的回复）、游标（数字，从 "0" 起）
     * → ResultNoiseComment：一级评论新的在前，回复旧的在前，每页 10 条
     */
    private static JsonElement comments(Store st, JsonObject b) throws ApiError {
        String[] target = commentTarget(st, b);
        if (OpenApi.content(st, target[0]) == null) {
            throw new ApiError("6002", "该内容已下架");
        }
        return FeedApi.commentPage(st, target[0], target[1], target[2], s(b, "userId"), ResultNoiseComment.class);
    }

    /** 请求里的 {内容编号, 上级评论编号（没有为 ""）, 游标} */
    private static String[] commentTarget(Store st, JsonObject b) {
        String[] out = {"", "", "0"};
        for (String f : new String[]{"pageIndex", "pageSize", "noiseCode"}) {
            String v = s(b, f);
            JsonObject comment = st.find("comments", "commentCode", v);
            if (comment != null) {
                out[1] = v;
                out[0] = s(comment, "infoCode");
            } else if (OpenApi.content(st, v) != null) {
                out[0] = v;
            } else if (v.matches("\\d+")) {
                out[2] = v;
            }
        }
        return out;
    }

    /**
     * RequestUserComment{userId, id = 回复的一级评论（空 = 直接评论）, infoCode, comment, replyUserId = 回复的人}：
     * 内容不能空、最多 50 字
     */
    private static JsonElement sendComment(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        String code = s(b, "infoCode");
        if (OpenApi.content(st, code) == null) {
            throw new ApiError("6002", "该内容已下架");
        }
        String text = s(b, "comment").trim();
        if (text.isEmpty()) {
            throw new ApiError("评论内容为空");
        }
        if (text.length() > 50) {
            throw new ApiError("评论最多50字");
        }
        String parent = s(b, "id");
        if (!parent.isEmpty() && !code.equals(s(st.find("comments", "commentCode", parent), "infoCode"))) {
            throw new ApiError("6002", "该评论已删除");
        }
        JsonObject c = new JsonObject();
        c.addProperty("commentCode", st.nextId("CM"));
        c.addProperty("infoCode", code);
        c.addProperty("userId", s(user, "userId"));
        c.addProperty("content", text);
        c.addProperty("parentCode", parent);
        c.addProperty("replyUserId", s(b, "replyUserId"));
        c.add("thumbs", new JsonArray());
        c.addProperty("time", System.currentTimeMillis());
        c.addProperty("createTime", Store.dateTime(System.currentTimeMillis()));
        st.add("comments", c);
        return null;
    }

    // ================================================================ helpers

    private static double num(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
