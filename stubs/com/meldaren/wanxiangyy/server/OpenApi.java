// Stand-in for the app's REST server, which can't be had here: the paths the start and the five tabs call when they open, and the play URLs.
package com.meldaren.wanxiangyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultCityId;
import com.meldaren.wanxiangyy.beans.result.ResultDatingMovie;
import com.meldaren.wanxiangyy.beans.result.ResultFilmHot;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultLookHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMemberMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultMovieUrl;
import com.meldaren.wanxiangyy.beans.result.ResultMyStarCircle;
import com.meldaren.wanxiangyy.beans.result.ResultOfficialMessage;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.beans.result.ResultRoomUserNum;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.beans.result.ResultFriends;
import com.meldaren.wanxiangyy.discovery.bean.ResultFollowList;
import com.meldaren.wanxiangyy.discovery.bean.ResultGetHotTopicList;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.message.bean.ResultCommentList;
import com.meldaren.wanxiangyy.message.bean.ResultMessageInfo;
import com.meldaren.wanxiangyy.mine.bean.ResultCheckVersion;
import com.meldaren.wanxiangyy.server.LocalServer.ApiError;
import com.meldaren.wanxiangyy.server.LocalServer.Route;
import com.meldaren.wanxiangyy.utils.AESUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.meldaren.wanxiangyy.server.Store.arr;
import static com.meldaren.wanxiangyy.server.Store.has;
import static com.meldaren.wanxiangyy.server.Store.n;
import static com.meldaren.wanxiangyy.server.Store.page;
import static com.meldaren.wanxiangyy.server.Store.s;

/**
 * 启动页、主页和五个标签页打开时调用的路径，加上播放地址。
 * <p>
 * 各路径的请求字段照 App 的 Params 类原样读；有些类的字段名和调用方放进去的值对不上
 * （例如 ParamsRecommend 的 pageToken 里是页码），每个方法的注释写明了哪个字段里是什么。
 * 分页有两种：页码（从 1 起）+ 每页条数；或游标 indexNum（从 "0" 起，回答里的 indexNum 是下一页的起点）。
 */
final class OpenApi {

    /** LookDetailActivity 解密 /openapi/faceMovie/getMoviePlayUrl 的密钥前缀（后接 number，共 24 字节） */
    static final String LOOK_KEY_PREFIX = "YOUR_AES_KEY_PREFIX";
    /** ProjectionActivity 解密 /openapi/movie/getMoviePlayUrl 的密钥前缀（后接 number，共 16 字节） */
    static final String ROOM_KEY_PREFIX = "yingxiang@";

    private static final Random RANDOM = new Random();

    private OpenApi() {
    }

    static void register(Map<String, Route> r, Store st) {
        // 启动与主页
        r.put("/openapi/common/checkLocalPackage", b -> checkVersion(st, b));
        r.put("/openapi/film/getAppMaoYanCity", b -> city(st, b));
        r.put("/openapi/user/updateLatitudeAndlongitude", b -> location(st, b));
        r.put("/openapi/stream/hotSearch", b -> hotSearch(st));
        r.put("/openapi/faceMovie/findBanner", b -> banners(st, b));
        // 首页各页
        r.put("/openapi/stream/findHomePage", b -> homePage(st, b));
        r.put("/openapi/common/getMovieRoomList", b -> rooms(st, b));
        r.put("/openapi/common/getRoomUserNum", b -> roomUserNum(st));
        r.put("/openapi/film/getAPPFilmList", b -> films(st, b));
        r.put("/openapi/faceMovie/findLatestMovie", b -> latestMovies(st, b));
        r.put("/openapi/faceMovie/findHotMovie", b -> hotMovies(st, b));
        r.put("/openapi/cinemaNearby/getDatingMovie", b -> appointments(st, b));
        r.put("/openapi/star/getMyStarList", b -> myCircles(st, b));
        r.put("/openapi/star/getHotInfoList", b -> circleFeed(st, b));
        r.put("/openapi/pgc/findPGCInfoList", b -> news(st, b));
        // 会员
        r.put("/openapi/faceMovie/findMemberMovie", b -> memberMovies(st, b));
        // 发现
        r.put("/openapi/community/getHotTopicList", b -> topics(st, b));
        r.put("/openapi/findInfo/queryUserFollowTopic", b -> topics(st, b));
        r.put("/openapi/findInfo/getHotInfoList", b -> discover(st, b));
        r.put("/openapi/user/queryUserFollowList", b -> followList(st, b));
        r.put("/openapi/user/getUserPushList", b -> userPushList(st, b));
        // 消息
        r.put("/openapi/message/getHomeMessageInfo", b -> messageHome(st, b));
        r.put("/openapi/message/readMessage", b -> readMessage(st, b));
        r.put("/openapi/message/getMyCommentList", b -> myComments(st, b));
        r.put("/openapi/message/getMyBePraisedList", b -> myPraises(st, b));
        r.put("/openapi/message/getMyNoticeList", b -> myNotices(st, b));
        r.put("/openapi/message/getMyMsgList", b -> atMe(st, b));
        r.put("/openapi/message/getOfficialMessageList", b -> officialMessages(st, b));
        // 播放地址
        r.put("/openapi/faceMovie/getMoviePlayUrl", b -> playUrl(st, s(b, "userId"), s(b, "movieCode"), LOOK_KEY_PREFIX, 5));
        r.put("/openapi/movie/getMoviePlayUrl", b -> playUrl(st, s(b, "roomId"), s(b, "movieCode"), ROOM_KEY_PREFIX, 6));
        // 支付：没有支付渠道，一律未支付
        Route notPaid = b -> {
            throw new ApiError("微信支付暂不可用，本次未支付");
        };
        r.put("/openapi/user/appPayMovie", notPaid);
        r.put("/openapi/user/appRecharge", notPaid);
        r.put("/openapi/user/appAccountRecharge", notPaid);
    }

    // ================================================================ start

    /** ParamsCheckVersion{userId, osType, versionName}：比种子里的最新版本旧给 "1"，比最低版本旧给 "2"（强制） */
    private static JsonElement checkVersion(Store st, JsonObject b) {
        JsonObject v = st.single("version");
        String mine = s(b, "versionName");
        JsonObject out = new JsonObject();
        String flag = "0";
        if (compareVersion(mine, s(v, "minVersionName")) < 0) {
            flag = "2";
        } else if (compareVersion(mine, s(v, "versionName")) < 0) {
            flag = "1";
        }
        out.addProperty("updateFlag", flag);
        out.addProperty("downUrl", s(v, "downUrl"));
        out.addProperty("desc", s(v, "desc"));
        return Shape.of(ResultCheckVersion.class, out);
    }

    static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i], 0) : 0;
            int q = i < y.length ? num(y[i], 0) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /** ParamsUpdateCity{sign = 定位得到的城市名，如 "北京市"} → ResultCityId */
    private static JsonElement city(Store st, JsonObject b) throws ApiError {
        String name = s(b, "sign").trim();
        for (JsonObject c : st.list("cities")) {
            String cn = s(c, "cityName");
            if (!name.isEmpty() && (name.equals(cn) || name.startsWith(cn) || cn.startsWith(name))) {
                return Shape.of(ResultCityId.class, c);
            }
        }
        throw new ApiError("暂未开通该城市：" + name);
    }

    /** ParamsUpdateLocation：MainActivity 把用户编号放在 longitude、经度放在 latitude、纬度放在 sign */
    private static JsonElement location(Store st, JsonObject b) throws ApiError {
        JsonObject user = st.user(s(b, "longitude"));
        if (user == null) {
            throw new ApiError("9003", "请先登录");
        }
        user.addProperty("longitude", s(b, "latitude"));
        user.addProperty("latitude", s(b, "sign"));
        return null;
    }

    /** ParamsHotSearch{userId} → 热搜词（按搜索次数） */
    private static JsonElement hotSearch(Store st) {
        List<JsonObject> words = sorted(st.list("hotSearch"), "count");
        JsonArray out = new JsonArray();
        for (JsonObject w : page(words, 0, 10)) {
            out.add(s(w, "word"));
        }
        return out;
    }

    /** ParamsBanner{oneLocal = 位置：3 推荐、4 约影、6 明星、7 资讯、8 看片} → List&lt;ResultBanner&gt; */
    private static JsonElement banners(Store st, JsonObject b) {
        return Shape.of(new TypeToken<List<ResultBanner>>() {
        }.getType(), toArray(filter(st.list("banners"), "bannerType", s(b, "oneLocal"))));
    }

    // ================================================================ home pages

    /**
     * ParamsRecommend：RecommendFragment 把用户编号放在 pageSize、页码（从 1 起）放在 pageToken → ResultRecommend。
     * 每页：10 条资讯（newMovieList），并在给定位置插入广告、4 条用户视频、2 条用户动态、1 条明星圈动态。
     */
    private static JsonElement homePage(Store st, JsonObject b) {
        String viewer = s(b, "pageSize");
        int p = Math.max(1, num(s(b, "pageToken"), 1)) - 1;
        List<JsonObject> newsList = new ArrayList<>();
        for (JsonObject item : byTime(st.list("news"))) {
            if ("2".equals(s(item, "type")) || "3".equals(s(item, "type"))) {
                newsList.add(newsJson(st, item, viewer));
            }
        }
        List<JsonObject> videos = new ArrayList<>();
        List<JsonObject> dynamics = new ArrayList<>();
        List<JsonObject> stars = new ArrayList<>();
        for (JsonObject post : byTime(st.list("posts"))) {
            JsonObject out = postJson(st, post, viewer);
            if (!s(post, "circleCode").isEmpty()) {
                stars.add(out);
            } else if ("2".equals(s(post, "type"))) {
                videos.add(out);
            } else {
                dynamics.add(out);
            }
        }
        JsonObject out = new JsonObject();
        List<JsonObject> pageNews = page(newsList, p * 10, 10);
        out.add("newMovieList", toArray(pageNews));
        List<JsonObject> adverts = pageNews.isEmpty() ? new ArrayList<JsonObject>() : filter(st.list("banners"), "bannerType", "advert");
        put(out, "advertList", "advertLocation", adverts, "2");
        put(out, "ugcVideoList", "ugcVideoLocation", page(videos, p * 4, 4), "5");
        List<JsonObject> pageDynamics = page(dynamics, p * 2, 2);
        put(out, "ugcDynamicList", "ugcDynamicLocation", pageDynamics, pageDynamics.size() > 1 ? "3,8" : "3");
        put(out, "starDynamicList", "starDynamicLocation", page(stars, p, 1), "10");
        return Shape.of(ResultRecommend.class, out);
    }

    private static void put(JsonObject out, String listField, String locationField, List<JsonObject> list, String location) {
        out.add(listField, toArray(list));
        out.addProperty(locationField, list.isEmpty() ? "" : location);
    }

    /**
     * ParamsMovieRoomList{cityId, userId = 影片类型（"1" 为全部，否则 movieTvType）, recordCursor = 游标, movieCode（有时只要放这部影片的厅）}
     * → ResultMovieList，每页 10 个，人多的在前
     */
    private static JsonElement rooms(Store st, JsonObject b) {
        String type = s(b, "userId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject room : st.list("rooms")) {
            JsonObject movie = movieOrEpisode(st, s(room, "movieCode"));
            // 私密的放映厅（roomPub "2"）不出现在列表里，只能受邀进入
            if ("2".equals(s(room, "roomPub"))) {
                continue;
            }
            if ((type.isEmpty() || "1".equals(type) || type.equals(s(movie, "movieTvType")))
                    && (s(b, "movieCode").isEmpty() || s(b, "movieCode").equals(s(room, "movieCode")) || s(b, "movieCode").equals(s(movie, "moviePcode")))) {
                all.add(room);
            }
        }
        all.sort(Comparator.comparingInt((JsonObject o) -> -arr(o, "members").size()));
        int from = num(s(b, "recordCursor"), 0);
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject room : page(all, from, 10)) {
            rooms.add(roomJson(st, room));
        }
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + rooms.size()));
        out.add("roomList", toArray(rooms));
        return Shape.of(ResultMovieList.class, out);
    }

    static JsonObject roomJson(Store st, JsonObject room) {
        JsonObject out = room.deepCopy();
        JsonObject movie = movieOrEpisode(st, s(room, "movieCode"));
        out.addProperty("movieName", s(movie, "movieName"));
        out.addProperty("moviePic", s(movie, "moviePic"));
        out.addProperty("thumbNum", String.valueOf(arr(room, "thumbs").size()));
        JsonArray users = new JsonArray();
        for (JsonElement id : arr(room, "members")) {
            JsonObject u = st.user(id.getAsString());
            if (u != null) {
                users.add(u);
            }
        }
        out.add("userList", users);
        return out;
    }

    /** ParamsRoomUserBean{roomId} → 四类放映厅各有多少人在看 */
    private static JsonElement roomUserNum(Store st) {
        JsonArray list = new JsonArray();
        for (JsonObject c : st.list("roomClasses")) {
            int users = 0;
            for (JsonObject room : filter(st.list("rooms"), "roomType", s(c, "roomType"))) {
                users += arr(room, "members").size();
            }
            JsonObject o = c.deepCopy();
            o.addProperty("userNum", String.valueOf(users));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("roomNumList", list);
        return Shape.of(ResultRoomUserNum.class, out);
    }

    /** ParamsAppFilm{filmIndexType "2" 正在热映 / "1" 即将上映, cityName} → ResultFilmHot */
    private static JsonElement films(Store st, JsonObject b) {
        String today = Store.date(System.currentTimeMillis());
        boolean showing = !"1".equals(s(b, "filmIndexType"));
        List<JsonObject> films = new ArrayList<>();
        for (JsonObject f : st.list("films")) {
            if ((s(f, "releaseTime").compareTo(today) <= 0) == showing) {
                JsonObject o = f.deepCopy();
                o.addProperty("filmIndex", showing ? "2" : "1");
                films.add(o);
            }
        }
        films.sort(Comparator.comparing((JsonObject o) -> s(o, "releaseTime")));
        JsonObject out = new JsonObject();
        if (showing) {
            out.add("filmList", toArray(films));
        } else {
            JsonArray groups = new JsonArray();
            JsonObject group = null;
            for (JsonObject f : films) {
                if (group == null || !s(group, "releaseTime").equals(s(f, "releaseTime"))) {
                    group = new JsonObject();
                    group.addProperty("releaseTime", s(f, "releaseTime"));
                    group.add("filmList", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("filmList").add(f);
            }
            out.add("comingFilmList", groups);
        }
        out.addProperty("totalElements", String.valueOf(films.size()));
        out.addProperty("totalPages", films.isEmpty() ? "0" : "1");
        return Shape.of(ResultFilmHot.class, out);
    }

    /** ParamsFindLates：LookFragment 把页码（从 1 起）放在 userId、每页条数放在 recordCursor → 最新上线的影片 */
    private static JsonElement latestMovies(Store st, JsonObject b) {
        int size = num(s(b, "recordCursor"), 6);
        int p = Math.max(1, num(s(b, "userId"), 1)) - 1;
        List<JsonObject> all = new ArrayList<>(st.list("movies"));
        all.sort(Comparator.comparing((JsonObject o) -> s(o, "moviePubdate")).reversed());
        return moviesArray(st, page(all, p * size, size), "");
    }

    /**
     * 同一路径两种请求：ParamsLookHotMovie{movieTvType, indexNum, pageSize}（看片页各行，读 ResultLookHotMovie）
     * 和 ParamsHotMovie{userId, movieTvType, indexNum}（建放映厅选片，读 ResultHotMovie）。按热度，indexNum 是游标。
     */
    private static JsonElement hotMovies(Store st, JsonObject b) {
        String type = s(b, "movieTvType");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : sorted(st.list("movies"), "movieHot")) {
            if (type.isEmpty() || type.equals(s(m, "movieTvType"))) {
                all.add(m);
            }
        }
        int from = num(s(b, "indexNum"), 0);
        List<JsonObject> movies = page(all, from, num(s(b, "pageSize"), 10));
        JsonObject out = new JsonObject();
        out.add("movieList", moviesArray(st, movies, s(b, "userId")));
        out.addProperty("indexNum", String.valueOf(from + movies.size()));
        JsonObject last = lastWatched(st, s(b, "userId"));
        if (last != null) {
            out.add("playRecord", movieJson(st, last, s(b, "userId")));
        }
        return Shape.both(ResultLookHotMovie.class, ResultHotMovie.class, out);
    }

    /** ParamsMemberMovie：MemberFragment 把用户编号放在 cityId、页码放在 sign、每页条数放在 userId → 会员片库 */
    private static JsonElement memberMovies(Store st, JsonObject b) {
        int size = num(s(b, "userId"), 9);
        int p = Math.max(1, num(s(b, "sign"), 1)) - 1;
        List<JsonObject> all = filter(sorted(st.list("movies"), "movieHot"), "movieFree", "1");
        JsonObject out = new JsonObject();
        out.add("movieList", moviesArray(st, page(all, p * size, size), s(b, "cityId")));
        return Shape.of(ResultMemberMovie.class, out);
    }

    /**
     * ParamsDatingMovie：把经度放在 movieType、纬度放在 displayMode、页码放在 sortType、每页条数放在 sortRule；
     * systemCode："1" 附近（按距离）、"3" 全部（新的在前）、"2" 我发起的、"4" 我报名的、"5" 待赴约的 → ResultDatingMovie
     */
    private static JsonElement appointments(Store st, JsonObject b) {
        String viewer = s(b, "userId");
        String code = s(b, "systemCode");
        double[] at = position(st, viewer, s(b, "movieType"), s(b, "displayMode"));
        long now = System.currentTimeMillis();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : byTime(st.list("appointments"))) {
            boolean ended = n(a, "appointmentMillis") < now;
            String status = signUpStatus(a, viewer);
            boolean mine = viewer.equals(s(a, "userId"));
            boolean ok;
            switch (code) {
                case "2":
                    ok = mine;
                    break;
                case "4":
                    ok = !status.isEmpty();
                    break;
                case "5":
                    ok = !ended && ("1".equals(status) || mine && accepted(a));
                    break;
                default:
                    ok = !ended;
                    break;
            }
            if (ok) {
                all.add(appointmentJson(st, a, viewer, at));
            }
        }
        if ("1".equals(code) && at != null) {
            all.sort(Comparator.comparingDouble((JsonObject o) -> s(o, "cinemaDistance").isEmpty() ? Double.MAX_VALUE : num(s(o, "cinemaDistance"))));
        }
        int size = num(s(b, "sortRule"), 10);
        int p = Math.max(1, num(s(b, "sortType"), 1)) - 1;
        JsonObject out = new JsonObject();
        out.add("datingMovieList", toArray(page(all, p * size, size)));
        return Shape.of(ResultDatingMovie.class, out);
    }

    /**
     * ParamsMyStarCircle：StarFragment 把用户编号放在 UA、页码放在 pageNo、每页条数放在 userId → 我加入的圈子
     * （没加入时为空：明星圈列表页在没有圈子时收起“我的星圈”）
     */
    private static JsonElement myCircles(Store st, JsonObject b) {
        JsonObject user = st.user(s(b, "UA"));
        List<JsonObject> joined = new ArrayList<>();
        for (JsonObject c : st.list("starCircles")) {
            if (user != null && has(arr(user, "circles"), s(c, "circleCode"))) {
                JsonObject o = circleJson(st, c);
                o.addProperty("isFollow", "1");
                joined.add(o);
            }
        }
        int size = num(s(b, "userId"), 10);
        int p = Math.max(1, num(s(b, "pageNo"), 1)) - 1;
        JsonObject out = new JsonObject();
        out.add("starList", toArray(page(joined, p * size, size)));
        return Shape.of(ResultMyStarCircle.class, out);
    }

    static JsonObject circleJson(Store st, JsonObject circle) {
        JsonObject out = circle.deepCopy();
        JsonObject actor = st.find("actors", "actorCode", s(circle, "actorCode"));
        for (String f : new String[]{"actorName", "actorPic", "actorType", "actorLetter"}) {
            out.addProperty(f, s(actor, f));
        }
        int fans = 0;
        for (JsonObject u : st.list("users")) {
            if (has(arr(u, "circles"), s(circle, "circleCode"))) {
                fans++;
            }
        }
        out.addProperty("fansNum", String.valueOf(fans));
        return out;
    }

    /**
     * ParamsHotInfo：StarFragment 把用户编号放在 code、游标放在 userid、"1" 推荐 / "2" 最新放在 startNum、
     * 圈子编号或明星编号（空 = 全部圈子）放在 type → ResultStarDynamic，每页 10 条
     */
    private static JsonElement circleFeed(Store st, JsonObject b) {
        String viewer = s(b, "code");
        String only = s(b, "type");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject post : byTime(st.list("posts"))) {
            String circle = s(post, "circleCode");
            JsonObject c = st.find("starCircles", "circleCode", circle);
            if (!circle.isEmpty() && (only.isEmpty() || only.equals(circle) || only.equals(s(c, "actorCode")))) {
                all.add(postJson(st, post, viewer));
            }
        }
        if (!"2".equals(s(b, "startNum"))) {
            all.sort(Comparator.comparingLong((JsonObject o) -> -(n(o, "thumbUpNum") * 2 + n(o, "commentNum") * 3)));
        }
        int from = num(s(b, "userid"), 0);
        List<JsonObject> list = page(all, from, 10);
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + list.size()));
        out.add("infoList", toArray(list));
        return Shape.of(ResultStarDynamic.class, out);
    }

    /** ParamsPGCInfoList：NewMovieFragment 把游标放在 pageSize（pageNum 为空）→ ResultPgcList，每页 10 条 */
    private static JsonElement news(Store st, JsonObject b) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject item : byTime(st.list("news"))) {
            all.add(newsJson(st, item, s(b, "userId")));
        }
        int from = num(s(b, "pageSize"), 0);
        List<JsonObject> list = page(all, from, 10);
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + list.size()));
        out.add("infoList", toArray(list));
        return Shape.of(ResultPgcList.class, out);
    }

    // ================================================================ discover

    /**
     * RequestHotTopicList{userId, indexNum, topicName}：getHotTopicList 和 queryUserFollowTopic 同一个回答——
     * topicList 热门话题（按名字筛、按热度、每页 10 个），followList 我关注的，userJoinList 我发过帖子的
     */
    private static JsonElement topics(Store st, JsonObject b) {
        JsonObject user = st.user(s(b, "userId"));
        String name = s(b, "topicName").replace("#", "").trim();
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> follow = new ArrayList<>();
        List<JsonObject> joined = new ArrayList<>();
        for (JsonObject t : st.list("topics")) {
            JsonObject o = topicJson(st, t);
            if (name.isEmpty() || s(t, "topicName").contains(name)) {
                all.add(o);
            }
            if (user != null && has(arr(user, "followTopics"), s(t, "topicCode"))) {
                follow.add(o);
            }
            for (JsonObject p : filter(st.list("posts"), "topicCode", s(t, "topicCode"))) {
                if (user != null && s(user, "userId").equals(s(p, "userId"))) {
                    joined.add(o);
                    break;
                }
            }
        }
        all.sort(Comparator.comparingLong((JsonObject o) -> -(n(o, "joinNum") * 10 + n(o, "infoNum") * 5 + n(o, "lookNum") / 100)));
        int from = num(s(b, "indexNum"), 0);
        List<JsonObject> list = page(all, from, 10);
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + list.size()));
        out.add("topicList", toArray(list));
        out.add("followList", toArray(follow));
        out.add("userJoinList", toArray(joined));
        return Shape.of(ResultGetHotTopicList.class, out);
    }

    static JsonObject topicJson(Store st, JsonObject topic) {
        JsonObject o = topic.deepCopy();
        int followers = 0;
        for (JsonObject u : st.list("users")) {
            if (has(arr(u, "followTopics"), s(topic, "topicCode"))) {
                followers++;
            }
        }
        o.addProperty("joinNum", String.valueOf(followers));
        o.addProperty("infoNum", String.valueOf(filter(st.list("posts"), "topicCode", s(topic, "topicCode")).size()));
        return o;
    }

    /**
     * RequestFindInfoList{userId, type, timeStamp = 游标, page, longitude, latitude}（发现页）：
     * type 1 发现（帖子、约影、资讯，按热度），2 最新（按时间），3 话题（我关注的话题下的帖子）→ ResultInfoList.infoList，每页 10 条
     */
    private static JsonElement discover(Store st, JsonObject b) {
        String viewer = s(b, "userId");
        int type = num(s(b, "type"), 1);
        double[] at = position(st, viewer, s(b, "longitude"), s(b, "latitude"));
        JsonObject user = st.user(viewer);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject post : st.list("posts")) {
            if (!s(post, "circleCode").isEmpty()) {
                continue;
            }
            if (type == 3 && (user == null || !has(arr(user, "followTopics"), s(post, "topicCode")))) {
                continue;
            }
            all.add(postJson(st, post, viewer));
        }
        if (type != 3) {
            long now = System.currentTimeMillis();
            for (JsonObject a : st.list("appointments")) {
                if (n(a, "appointmentMillis") >= now) {
                    all.add(infoAppointment(st, a, viewer, at));
                }
            }
        }
        if (type == 1) {
            for (JsonObject item : st.list("news")) {
                all.add(newsJson(st, item, viewer));
            }
            all.sort(Comparator.comparingLong((JsonObject o) -> -(n(o, "thumbUpNum") * 2 + n(o, "commentNum") * 3))
                    .thenComparing(Comparator.comparingLong((JsonObject o) -> -n(o, "time"))));
        } else {
            all = byTime(all);
        }
        return Shape.of(ResultInfoList.class, infoList(all, num(s(b, "timeStamp"), 0), 10, "infoList"));
    }

    /**
     * RequestFindInfoList（用户的帖子）：type 1 infoUserId（空 = 自己）发的帖子和约影，3 我赞过的，
     * 4 关注页：contentList 是我关注的人的帖子（游标 timeStamp），infoList 是推荐给我的其他人的帖子（游标 page）
     */
    private static JsonElement userPushList(Store st, JsonObject b) {
        String viewer = s(b, "userId");
        String owner = s(b, "infoUserId").isEmpty() ? viewer : s(b, "infoUserId");
        int type = num(s(b, "type"), 1);
        double[] at = position(st, viewer, s(b, "longitude"), s(b, "latitude"));
        JsonObject user = st.user(viewer);
        List<JsonObject> content = new ArrayList<>();
        List<JsonObject> recommend = new ArrayList<>();
        for (JsonObject post : st.list("posts")) {
            String author = s(post, "userId");
            if (type == 1 && owner.equals(author) || type == 3 && liked(st, viewer, s(post, "infoCode"))) {
                content.add(postJson(st, post, viewer));
            } else if (type == 4 && s(post, "circleCode").isEmpty()) {
                boolean followed = user != null && has(arr(user, "follows"), author);
                if (followed) {
                    content.add(postJson(st, post, viewer));
                } else if (!viewer.equals(author)) {
                    recommend.add(postJson(st, post, viewer));
                }
            }
        }
        if (type == 1) {
            for (JsonObject a : filter(st.list("appointments"), "userId", owner)) {
                content.add(infoAppointment(st, a, viewer, at));
            }
        }
        recommend.sort(Comparator.comparingLong((JsonObject o) -> -(n(o, "thumbUpNum") * 2 + n(o, "commentNum") * 3)));
        JsonObject out = infoList(byTime(content), num(s(b, "timeStamp"), 0), 10, "contentList");
        int from = num(s(b, "page"), 0);
        List<JsonObject> more = type == 4 ? page(recommend, from, 10) : new ArrayList<JsonObject>();
        out.add("infoList", toArray(more));
        out.addProperty("recommendNum", String.valueOf(from + more.size()));
        JsonObject ownerUser = st.user(owner);
        out.addProperty("infoNum", String.valueOf(filter(st.list("posts"), "userId", owner).size()));
        out.addProperty("lookNum", String.valueOf(ownerUser == null ? 0 : arr(ownerUser, "seenBy").size()));
        out.addProperty("userIsFollow", AccountApi.follows(st, viewer, owner) ? "1" : "0");
        return Shape.of(ResultInfoList.class, out);
    }

    /** InfoListBean 列表里的约影：status 为 "4"（FindListItem 报名后只给 status "4" 的行刷新报名键），报名状态在 signUpStatus */
    private static JsonObject infoAppointment(Store st, JsonObject a, String viewer, double[] at) {
        JsonObject o = appointmentJson(st, a, viewer, at);
        o.addProperty("status", "4");
        return o;
    }

    /** 一页 ResultInfoList：列表放在 field（infoList 或 contentList），indexNum 是下一页的游标 */
    private static JsonObject infoList(List<JsonObject> all, int from, int size, String field) {
        List<JsonObject> list = page(all, from, size);
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + list.size()));
        out.add(field, toArray(list));
        return out;
    }

    /**
     * RequestFollowList{userId, targetUserId, pageNumber = 游标}：targetUserId（空 = 自己）关注的人，每页 20 个；
     * 同时是 ResultFollowList 和 ResultFriends 的形状
     */
    private static JsonElement followList(Store st, JsonObject b) {
        String viewer = s(b, "userId");
        String target = s(b, "targetUserId").isEmpty() ? viewer : s(b, "targetUserId");
        JsonObject user = st.user(target);
        List<JsonObject> all = new ArrayList<>();
        if (user != null) {
            for (JsonElement id : arr(user, "follows")) {
                JsonObject u = st.user(id.getAsString());
                if (u == null) {
                    continue;
                }
                JsonObject o = SearchApi.followRow(st, u, viewer);
                o.addProperty("type", 1);
                all.add(o);
            }
        }
        int from = num(s(b, "pageNumber"), 0);
        List<JsonObject> list = page(all, from, 20);
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + list.size()));
        out.add("followList", toArray(list));
        return Shape.both(ResultFollowList.class, ResultFriends.class, out);
    }

    // ================================================================ messages

    /**
     * RequestUserIdParams{userId} → ResultMessageInfo：每个官方号一行（type "1"），再是评论 "2"、赞 "3"、通知 "4"；
     * noReadNum 是上次 readMessage 之后的条数
     */
    private static JsonElement messageHome(Store st, JsonObject b) throws ApiError {
        JsonObject user = st.user(s(b, "userId"));
        if (user == null) {
            throw new ApiError("9003", "请先登录");
        }
        String me = s(user, "userId");
        JsonArray list = new JsonArray();
        for (JsonObject official : st.list("officials")) {
            List<JsonObject> items = byTime(filter(st.list("officialMessages"), "senderId", s(official, "userId")));
            JsonObject o = official.deepCopy();
            o.addProperty("type", "1");
            summary(o, items, readAt(user, "1:" + s(official, "userId")), "title");
            list.add(o);
        }
        String[] types = {"2", "3", "4"};
        String[] names = {"评论", "赞", "通知"};
        List<List<JsonObject>> lists = new ArrayList<>();
        lists.add(commentsToMe(st, me));
        lists.add(likesToMe(st, me));
        lists.add(noticesFor(st, me));
        for (int i = 0; i < types.length; i++) {
            List<JsonObject> items = lists.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("type", types[i]);
            o.addProperty("userName", names[i]);
            if (!items.isEmpty()) {
                JsonObject from = st.user(s(items.get(0), "userId"));
                if (from != null && !"4".equals(types[i])) {
                    o.addProperty("userName", s(from, "nickName"));
                    o.addProperty("userLogo", s(from, "userLogo"));
                }
            }
            summary(o, items, readAt(user, types[i]), "content");
            if ("3".equals(types[i]) && !items.isEmpty()) {
                o.addProperty("content", items.get(0).has("commentCode") ? "赞了你的评论" : "赞了你的动态");
            }
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("messageList", list);
        return Shape.of(ResultMessageInfo.class, out);
    }

    private static void summary(JsonObject o, List<JsonObject> items, long readAt, String textField) {
        int unread = 0;
        for (JsonObject item : items) {
            if (n(item, "time") > readAt) {
                unread++;
            }
        }
        o.addProperty("noReadNum", String.valueOf(unread));
        if (!items.isEmpty()) {
            o.addProperty("content", s(items.get(0), textField).isEmpty() ? s(items.get(0), "content") : s(items.get(0), textField));
            o.addProperty("pushTime", Store.ago(n(items.get(0), "time")));
        }
    }

    private static long readAt(JsonObject user, String key) {
        JsonElement e = user.has("readAt") ? user.getAsJsonObject("readAt").get(key) : null;
        return e == null ? 0 : e.getAsLong();
    }

    /**
     * ParamsReadMessage：读者在 messageId，种类在 contentType（"1" 官方时，官方号在 userId）；把这一类记为已读
     */
    private static JsonElement readMessage(Store st, JsonObject b) throws ApiError {
        JsonObject user = st.user(s(b, "messageId"));
        if (user == null) {
            throw new ApiError("9003", "请先登录");
        }
        if (!user.has("readAt")) {
            user.add("readAt", new JsonObject());
        }
        String key = "1".equals(s(b, "contentType")) ? "1:" + s(b, "userId") : s(b, "contentType");
        user.getAsJsonObject("readAt").addProperty(key, System.currentTimeMillis());
        return null;
    }

    /** RequestGetMessageSub{userId, page 从 1 起, size}：别人对我的帖子的评论（type "1"）和对我的评论的回复（type "2"） */
    private static JsonElement myComments(Store st, JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : commentsToMe(st, s(b, "userId"))) {
            JsonObject row = messageRow(st, c, s(c, "infoCode"));
            JsonObject parent = st.find("comments", "commentCode", s(c, "parentCode"));
            row.addProperty("type", parent != null && s(b, "userId").equals(s(parent, "userId")) ? "2" : "1");
            // MsgListReplyItem: the comment's words, and under them what it answers
            row.addProperty("originalContent", parent != null ? s(parent, "content") : s(row, "infoContent"));
            row.addProperty("infoContent", s(c, "content"));
            rows.add(row);
        }
        return messagePage(rows, b);
    }

    /** 别人给我的帖子（type "1"）和我的评论（type "2"）点的赞 */
    private static JsonElement myPraises(Store st, JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject like : likesToMe(st, s(b, "userId"))) {
            JsonObject row = messageRow(st, like, s(like, "infoCode"));
            row.addProperty("type", like.has("commentCode") ? "2" : "1");
            row.addProperty("content", like.has("commentCode") ? "赞了你的评论" : "赞了你的动态");
            // under the like: the liked comment's words, or the liked post's text
            row.addProperty("originalContent", like.has("commentCode")
                    ? s(st.find("comments", "commentCode", s(like, "commentCode")), "content") : s(row, "infoContent"));
            rows.add(row);
        }
        return messagePage(rows, b);
    }

    private static JsonElement myNotices(Store st, JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notice : noticesFor(st, s(b, "userId"))) {
            JsonObject row = new JsonObject();
            row.addProperty("type", "4");
            row.addProperty("userName", "系统通知");
            row.addProperty("content", s(notice, "content"));
            row.addProperty("time", Store.ago(n(notice, "time")));
            row.addProperty("businessCode", s(notice, "noticeCode"));
            rows.add(row);
        }
        return messagePage(rows, b);
    }

    /** "@我"：内容里提到我的昵称的帖子和评论 */
    private static JsonElement atMe(Store st, JsonObject b) {
        JsonObject user = st.user(s(b, "userId"));
        List<JsonObject> rows = new ArrayList<>();
        if (user != null) {
            String at = "@" + s(user, "nickName");
            for (JsonObject p : byTime(st.list("posts"))) {
                if (s(p, "infoContent").contains(at)) {
                    JsonObject row = messageRow(st, p, s(p, "infoCode"));
                    row.addProperty("type", "1");
                    row.addProperty("content", s(p, "infoContent"));
                    rows.add(row);
                }
            }
        }
        return messagePage(rows, b);
    }

    private static JsonObject messageRow(Store st, JsonObject event, String infoCode) {
        JsonObject row = new JsonObject();
        JsonObject from = st.user(s(event, "userId"));
        row.addProperty("userId", s(event, "userId"));
        row.addProperty("userName", s(from, "nickName"));
        row.addProperty("userLogo", s(from, "userLogo"));
        row.addProperty("time", Store.ago(n(event, "time")));
        row.addProperty("businessCode", infoCode);
        JsonObject target = content(st, infoCode);
        if (target != null) {
            row.addProperty("infoContent", s(target, "infoContent").isEmpty() ? s(target, "releaseContent") : s(target, "infoContent"));
            row.addProperty("photoStr", s(target, "photoStr"));
            // the items build the picture's address from these three and the author's id
            row.addProperty("userId", s(target, "userId"));
            row.addProperty("pushRoute", s(target, "pushRoute"));
            row.addProperty("randomNum", s(target, "randomNum"));
            row.addProperty("businessAttr", s(target, "type").isEmpty() ? "4" : s(target, "type"));
        }
        return row;
    }

    private static JsonElement messagePage(List<JsonObject> rows, JsonObject b) {
        int size = num(s(b, "size"), 10);
        int p = Math.max(1, num(s(b, "page"), 1)) - 1;
        List<JsonObject> list = page(rows, p * size, size);
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(p + 2));
        out.add("commentList", toArray(list));
        return Shape.of(ResultCommentList.class, out);
    }

    /** 别人在我的帖子、约影下的评论，以及回复我的评论，新的在前 */
    static List<JsonObject> commentsToMe(Store st, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : byTime(st.list("comments"))) {
            if (me.equals(s(c, "userId"))) {
                continue;
            }
            JsonObject target = content(st, s(c, "infoCode"));
            JsonObject parent = st.find("comments", "commentCode", s(c, "parentCode"));
            if (me.equals(s(target, "userId")) || me.equals(s(parent, "userId"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** 别人给我的帖子、约影、评论点的赞，新的在前 */
    static List<JsonObject> likesToMe(Store st, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject like : byTime(st.list("likes"))) {
            JsonObject target = like.has("commentCode")
                    ? st.find("comments", "commentCode", s(like, "commentCode")) : content(st, s(like, "infoCode"));
            if (!me.equals(s(like, "userId")) && me.equals(s(target, "userId"))) {
                out.add(like);
            }
        }
        return out;
    }

    static List<JsonObject> noticesFor(Store st, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject notice : byTime(st.list("notices"))) {
            if (s(notice, "userId").isEmpty() || me.equals(s(notice, "userId"))) {
                out.add(notice);
            }
        }
        return out;
    }

    /** ParamsOfficialMessage{userId, pageNo 从 1 起, pageSize, messageType = 官方号} → ResultOfficialMessage */
    private static JsonElement officialMessages(Store st, JsonObject b) {
        String sender = s(b, "messageType");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : byTime(st.list("officialMessages"))) {
            if (sender.isEmpty() || sender.equals(s(m, "senderId"))) {
                JsonObject o = m.deepCopy();
                o.addProperty("pushTime", Store.ago(n(m, "time")));
                all.add(o);
            }
        }
        int size = num(s(b, "pageSize"), 10);
        int p = Math.max(1, num(s(b, "pageNo"), 1)) - 1;
        JsonObject out = new JsonObject();
        out.add("officialMessageList", toArray(page(all, p * size, size)));
        return Shape.of(ResultOfficialMessage.class, out);
    }

    // ================================================================ play URLs

    /**
     * 播放地址：正片的两种清晰度都指向 /media/&lt;编号&gt;.mp4。playUrl 是用 AESUtil 加密的（AES/CBC/PKCS5Padding，
     * 密钥 = 调用方的前缀 + number，number 是每条地址随机给的 digits 位数字），App 按同样规则解密。
     * 能不能完整看由 App 按 movieFree / isBuy / 会员决定（试看），这里只记一次播放。
     */
    private static JsonElement playUrl(Store st, String userId, String movieCode, String keyPrefix, int digits) throws ApiError {
        JsonObject movie = movieOrEpisode(st, movieCode);
        if (movie == null) {
            throw new ApiError("6002", "该影片已下架");
        }
        JsonObject user = st.user(userId);
        JsonObject series = st.find("movies", "movieCode", s(movie, "moviePcode").isEmpty() ? movieCode : s(movie, "moviePcode"));
        if (series != null) {
            series.addProperty("playCount", String.valueOf(n(series, "playCount") + 1));
        }
        if (user != null) {
            JsonArray watched = arr(user, "watched");
            Store.set(watched, movieCode, false);
            watched.add(movieCode);
        }
        JsonArray urls = new JsonArray();
        String[] sizes = {"标清", "高清"};
        String[] q = {"sd", "hd"};
        for (int i = 0; i < sizes.length; i++) {
            String number = digits(digits);
            JsonObject u = new JsonObject();
            u.addProperty("number", number);
            u.addProperty("movieSource", s(movie, "movieSource"));
            u.addProperty("imageSize", sizes[i]);
            try {
                u.addProperty("playUrl", AESUtil.getInstance().encrypt(
                        st.base() + "media/" + s(movie, "movieCode") + ".mp4?q=" + q[i], keyPrefix + number));
            } catch (Exception e) {
                throw new ApiError("播放地址生成失败：" + e);
            }
            urls.add(u);
        }
        JsonObject out = new JsonObject();
        out.add("movie", movieJson(st, movie, userId));
        out.add("movieUrlList", urls);
        out.add("movieOutsideUrlList", movie.has("outsideUrls") ? movie.get("outsideUrls") : new JsonArray());
        out.addProperty("expireDate", s(user, "expireTime"));
        out.addProperty("movieWatchDate", s(movie, "movieWatchDate"));
        return Shape.of(ResultMovieUrl.class, out);
    }

    private static String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    // ================================================================ records → result fields

    /** 影片编号或剧集某一集的编号；某一集给出整部剧的字段，换上这一集的编号、集数、是否免费 */
    static JsonObject movieOrEpisode(Store st, String code) {
        JsonObject m = st.find("movies", "movieCode", code);
        if (m != null || code == null || code.isEmpty()) {
            return m;
        }
        for (JsonObject series : st.list("movies")) {
            for (JsonElement e : arr(series, "tvList")) {
                JsonObject ep = e.getAsJsonObject();
                if (code.equals(s(ep, "movieCode"))) {
                    JsonObject out = series.deepCopy();
                    out.addProperty("moviePcode", s(series, "movieCode"));
                    out.addProperty("movieCode", code);
                    out.addProperty("movieNum", s(ep, "movieNum"));
                    out.addProperty("movieFree", s(ep, "movieFree"));
                    out.addProperty("movieName", s(series, "movieName") + " 第" + s(ep, "movieNum") + "集");
                    return out;
                }
            }
        }
        return null;
    }

    /** 影片记录 → ResultMovie 的字段：演员、导演、剧集、这个用户是否买过 */
    static JsonObject movieJson(Store st, JsonObject m, String viewer) {
        JsonObject out = m.deepCopy();
        out.add("movieActorList", people(st, s(m, "movieActorCodes"), "主演"));
        out.add("movieDirectorList", people(st, s(m, "movieDirectorCodes"), "导演"));
        out.addProperty("movieActor", names(out.getAsJsonArray("movieActorList")));
        out.addProperty("movieDirector", names(out.getAsJsonArray("movieDirectorList")));
        JsonObject user = st.user(viewer);
        String series = s(m, "moviePcode");
        boolean bought = user != null && (has(arr(user, "bought"), s(m, "movieCode")) || has(arr(user, "bought"), series));
        out.addProperty("isBuy", bought ? "1" : "0");
        JsonArray tv = new JsonArray();
        for (JsonElement e : arr(m, "tvList")) {
            JsonObject ep = e.getAsJsonObject().deepCopy();
            ep.addProperty("movieName", s(m, "movieName") + " 第" + s(ep, "movieNum") + "集");
            ep.addProperty("moviePic", s(m, "moviePic"));
            ep.addProperty("movieVerticalPic", s(m, "movieVerticalPic"));
            tv.add(ep);
        }
        out.add("tvList", tv);
        int comments = filter(st.list("comments"), "infoCode", s(m, "movieCode")).size();
        out.addProperty("commentNum", String.valueOf(comments));
        int watching = 0;
        for (JsonObject room : st.list("rooms")) {
            String playing = s(room, "movieCode");
            if (playing.equals(s(m, "movieCode")) || playing.startsWith(s(m, "movieCode") + "E")) {
                watching += arr(room, "members").size();
            }
        }
        out.addProperty("watchUserNum", String.valueOf(watching));
        if (!out.has("whetherScore")) {
            out.addProperty("whetherScore", "0");
        }
        return out;
    }

    static JsonArray moviesArray(Store st, List<JsonObject> movies, String viewer) {
        return moviesArray(st, movies, viewer, ResultMovie.class);
    }

    /** 按 App 的影片类型写出，例如 ResultHotMovie.Movie 还带观影有效期 */
    static JsonArray moviesArray(Store st, List<JsonObject> movies, String viewer, Class<?> shape) {
        JsonArray out = new JsonArray();
        for (JsonObject m : movies) {
            out.add(Shape.of(shape, movieJson(st, m, viewer)));
        }
        return out;
    }

    private static JsonArray people(Store st, String codes, String role) {
        JsonArray out = new JsonArray();
        for (String code : codes.split(",")) {
            JsonObject a = st.find("actors", "actorCode", code.trim());
            if (a != null) {
                JsonObject o = a.deepCopy();
                o.addProperty("role", role);
                out.add(o);
            }
        }
        return out;
    }

    private static String names(JsonArray people) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : people) {
            sb.append(sb.length() == 0 ? "" : ",").append(s(e.getAsJsonObject(), "actorName"));
        }
        return sb.toString();
    }

    private static JsonObject lastWatched(Store st, String userId) {
        JsonObject user = st.user(userId);
        JsonArray watched = user == null ? new JsonArray() : arr(user, "watched");
        return watched.size() == 0 ? null : movieOrEpisode(st, watched.get(watched.size() - 1).getAsString());
    }

    /** 帖子记录 → UgcDynamic / StarDynamic / InfoListBean 的字段 */
    static JsonObject postJson(Store st, JsonObject p, String viewer) {
        JsonObject out = p.deepCopy();
        JsonObject author = st.user(s(p, "userId"));
        out.addProperty("userName", s(author, "nickName"));
        out.addProperty("userLogo", s(author, "userLogo"));
        out.addProperty("userIsFollow", AccountApi.follows(st, viewer, s(p, "userId")) ? "1" : "0");
        out.addProperty("pushUserType", "1");
        counts(st, out, s(p, "infoCode"), viewer);
        JsonObject topic = st.find("topics", "topicCode", s(p, "topicCode"));
        out.addProperty("topicName", s(topic, "topicName"));
        JsonObject circle = st.find("starCircles", "circleCode", s(p, "circleCode"));
        if (circle != null) {
            JsonObject actor = st.find("actors", "actorCode", s(circle, "actorCode"));
            out.addProperty("circleName", s(circle, "circleName"));
            out.addProperty("actorCode", s(circle, "actorCode"));
            out.addProperty("starName", s(actor, "actorName"));
            // 作者在圈子里的身份（StarCircleFansFragment 读）："0" 圈主、"1" 管理员、"2" 成员
            out.addProperty("fansJob", s(p, "userId").equals(s(circle, "ownerId")) ? "0"
                    : has(arr(circle, "admins"), s(p, "userId")) ? "1" : "2");
        }
        String photos = s(p, "photoStr");
        out.addProperty("photoNum", String.valueOf(photos.isEmpty() ? 0 : photos.split(",").length));
        JsonObject user = st.user(viewer);
        out.addProperty("userIsCollect", user != null && has(arr(user, "collects"), s(p, "infoCode")) ? "1" : "0");
        int collects = 0;
        for (JsonObject u : st.list("users")) {
            if (has(arr(u, "collects"), s(p, "infoCode"))) {
                collects++;
            }
        }
        out.addProperty("collectNum", String.valueOf(collects));
        if (!out.has("forwardNum")) {
            out.addProperty("forwardNum", "0");
        }
        return out;
    }

    /** 资讯记录 → PGCList / InfoListBean 的字段 */
    static JsonObject newsJson(Store st, JsonObject item, String viewer) {
        JsonObject out = item.deepCopy();
        counts(st, out, s(item, "infoCode"), viewer);
        JsonObject movie = movieOrEpisode(st, s(item, "movieCode"));
        if (movie != null) {
            out.addProperty("movieName", s(movie, "movieName"));
            out.addProperty("movieDesc", s(movie, "movieBlurb"));
            out.addProperty("movieScore", s(movie, "movieScore"));
            out.addProperty("movieSource", s(movie, "movieSource"));
            out.addProperty("movieTvType", s(movie, "movieTvType"));
            out.addProperty("movieVerticalPic", s(movie, "movieVerticalPic"));
        }
        if (s(out, "photoUrl").isEmpty() && !s(item, "pushRoute").isEmpty()) {
            for (String entry : s(item, "photoStr").split(",")) {
                if (!entry.endsWith(".mp4") && !entry.isEmpty()) {
                    out.addProperty("photoUrl", st.imageBase() + "/" + Store.mediaKey(item, entry));
                    break;
                }
            }
        }
        return out;
    }

    /** 约影记录 → DatingMovie 和 InfoListBean（type "4"）的字段；at 是看的人的位置（可为 null） */
    static JsonObject appointmentJson(Store st, JsonObject a, String viewer, double[] at) {
        JsonObject out = a.deepCopy();
        out.addProperty("type", "4");
        JsonObject author = st.user(s(a, "userId"));
        out.addProperty("userName", s(author, "nickName"));
        out.addProperty("userLogo", s(author, "userLogo"));
        out.addProperty("userIsFollow", AccountApi.follows(st, viewer, s(a, "userId")) ? "1" : "0");
        JsonObject film = st.find("films", "filmCode", s(a, "filmCode"));
        out.addProperty("filmName", s(film, "filmName"));
        out.addProperty("filmPhoto", s(film, "filmPhoto"));
        out.addProperty("movieCode", s(a, "filmCode"));
        out.addProperty("movieName", s(film, "filmName"));
        out.addProperty("movieVerticalPic", s(film, "filmPhoto"));
        JsonObject cinema = st.find("cinemas", "cinemaNo", s(a, "cinemaNo"));
        out.addProperty("cinemaCode", s(a, "cinemaNo"));
        out.addProperty("cinemaName", s(cinema, "cinemaName"));
        out.addProperty("cinemaAddress", s(cinema, "cinemaAddress"));
        out.addProperty("cinemaDistance", at == null || cinema == null ? ""
                : String.valueOf(Math.round(distance(at[0], at[1], num(s(cinema, "longitude")), num(s(cinema, "latitude"))))));
        out.addProperty("releaseTime", Store.ago(n(a, "time")));
        out.addProperty("infoContent", s(a, "releaseContent"));
        String status = signUpStatus(a, viewer);
        boolean ended = n(a, "appointmentMillis") < System.currentTimeMillis();
        if (ended) {
            status = "2";
        } else if (viewer.equals(s(a, "userId"))) {
            status = accepted(a) ? "1" : "-1";
        } else if (status.isEmpty()) {
            status = "-1";
        }
        out.addProperty("status", status);
        out.addProperty("signUpStatus", status);
        JsonArray signUps = arr(a, "signUps");
        out.addProperty("signUpNum", String.valueOf(signUps.size()));
        JsonArray users = new JsonArray();
        for (JsonElement e : signUps) {
            JsonObject u = st.user(s(e.getAsJsonObject(), "userId"));
            if (u != null) {
                users.add(u);
            }
            // 发起人选定的赴约人
            if (u != null && "1".equals(s(e.getAsJsonObject(), "status"))) {
                out.addProperty("signUserId", s(u, "userId"));
                out.addProperty("signNickName", s(u, "nickName"));
                out.addProperty("signUserLogo", s(u, "userLogo"));
            }
        }
        out.add("userList", users);
        counts(st, out, s(a, "infoCode"), viewer);
        out.addProperty("replyNum", s(out, "commentNum"));
        out.addProperty("userThumpComment", s(out, "userIsThumbUp"));
        return out;
    }

    /** viewer 报名这个约影的状态："0" 已报名、"1" 已被接受；没报名为 "" */
    static String signUpStatus(JsonObject a, String viewer) {
        for (JsonElement e : arr(a, "signUps")) {
            if (viewer.equals(s(e.getAsJsonObject(), "userId"))) {
                return s(e.getAsJsonObject(), "status");
            }
        }
        return "";
    }

    private static boolean accepted(JsonObject a) {
        for (JsonElement e : arr(a, "signUps")) {
            if ("1".equals(s(e.getAsJsonObject(), "status"))) {
                return true;
            }
        }
        return false;
    }

    /** 点赞数、评论数、时间文字、看的人赞过没有 */
    private static void counts(Store st, JsonObject out, String infoCode, String viewer) {
        out.addProperty("thumbUpNum", String.valueOf(filter(st.list("likes"), "infoCode", infoCode).size()));
        out.addProperty("userIsThumbUp", liked(st, viewer, infoCode) ? "1" : "0");
        out.addProperty("commentNum", String.valueOf(filter(st.list("comments"), "infoCode", infoCode).size()));
        out.addProperty("timeStr", Store.ago(n(out, "time")));
    }

    /** 帖子、资讯或约影 */
    static JsonObject content(Store st, String infoCode) {
        JsonObject o = st.find("posts", "infoCode", infoCode);
        if (o == null) {
            o = st.find("news", "infoCode", infoCode);
        }
        if (o == null) {
            o = st.find("appointments", "infoCode", infoCode);
        }
        return o;
    }

    static boolean liked(Store st, String userId, String infoCode) {
        for (JsonObject like : st.list("likes")) {
            if (s(like, "userId").equals(userId) && s(like, "infoCode").equals(infoCode) && !like.has("commentCode")) {
                return true;
            }
        }
        return false;
    }

    /** 赞 / 取消赞一条帖子、资讯或约影；返回是否有变化 */
    static boolean like(Store st, String userId, String infoCode, boolean on) {
        boolean had = liked(st, userId, infoCode);
        if (on && !had) {
            JsonObject like = new JsonObject();
            like.addProperty("userId", userId);
            like.addProperty("infoCode", infoCode);
            like.addProperty("time", System.currentTimeMillis());
            st.add("likes", like);
        } else if (!on && had) {
            st.list("likes").removeIf(l -> s(l, "userId").equals(userId) && s(l, "infoCode").equals(infoCode)
                    && !l.has("commentCode"));
        }
        return on != had;
    }

    // ================================================================ small helpers

    static int num(String text, int def) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static double num(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static List<JsonObject> filter(List<JsonObject> list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (s(o, field).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** 按数字字段从大到小 */
    static List<JsonObject> sorted(List<JsonObject> list, String field) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong((JsonObject o) -> -n(o, field)));
        return out;
    }

    /** 新的在前（time 字段） */
    static List<JsonObject> byTime(List<JsonObject> list) {
        return sorted(list, "time");
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(o);
        }
        return out;
    }

    /** 请求里的经纬度，没有时用这个用户存下的位置；都没有时为 null */
    static double[] position(Store st, String userId, String longitude, String latitude) {
        double lng = num(longitude);
        double lat = num(latitude);
        if (lng == 0 && lat == 0) {
            JsonObject user = st.user(userId);
            lng = num(s(user, "longitude"));
            lat = num(s(user, "latitude"));
        }
        return lng == 0 && lat == 0 ? null : new double[]{lng, lat};
    }

    /** 两点间的距离（米） */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
