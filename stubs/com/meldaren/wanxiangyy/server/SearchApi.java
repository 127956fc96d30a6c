// Stand-in for the app's REST server, which can't be had here: search paths (everything, by type, star circles, friends).
package com.meldaren.wanxiangyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldaren.wanxiangyy.beans.result.ResultFriends;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.beans.result.ResultSearchFriends;
import com.meldaren.wanxiangyy.beans.result.ResultStarList;
import com.meldaren.wanxiangyy.discovery.bean.ResultFollowList;
import com.meldaren.wanxiangyy.server.LocalServer.ApiError;
import com.meldaren.wanxiangyy.server.LocalServer.Route;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.meldaren.wanxiangyy.server.OpenApi.byTime;
import static com.meldaren.wanxiangyy.server.OpenApi.circleJson;
import static com.meldaren.wanxiangyy.server.OpenApi.moviesArray;
import static com.meldaren.wanxiangyy.server.OpenApi.newsJson;
import static com.meldaren.wanxiangyy.server.OpenApi.num;
import static com.meldaren.wanxiangyy.server.OpenApi.postJson;
import static com.meldaren.wanxiangyy.server.OpenApi.roomJson;
import static com.meldaren.wanxiangyy.server.OpenApi.sorted;
import static com.meldaren.wanxiangyy.server.OpenApi.toArray;
import static com.meldaren.wanxiangyy.server.Store.arr;
import static com.meldaren.wanxiangyy.server.Store.has;
import static com.meldaren.wanxiangyy.server.Store.page;
import static com.meldaren.wanxiangyy.server.Store.s;

/**
 * 搜索：综合搜索（每类第一页，并给热搜词计数）、分类搜索（游标分页，每页 10 条）、明星圈、好友。
 * 明星圈列表和好友列表别的页面也用：只在没有别的文件回答它们时才登记（putIfAbsent）。
 * 从结果行发出的点赞、关注、分享、进放映厅、加入明星圈，以及影院搜索，由回答那些页面的文件处理。
 * 关键字按"包含"比较，不分大小写；搜索全部和分类搜索的关键字为空时报错，和 App 的输入检查一致。
 */
final class SearchApi {

    /** 分类搜索的 queryType：1 放映厅、2 用户、3 明星、4 动态、5 影视、6 资讯、7 影院 */
    private static final String[] GROUPS = {"", "movieRoom", "userInfo", "movieStarInfo", "dynamicInfo", "movieInfo", "messageInfo", "cinemaInfo"};
    private static final String[] LISTS = {"", "movieRoomList", "userInfoList", "movieStarList", "dynamicInfoList", "movieInfoList", "messageInfoList", "cinemaInfoList"};
    private static final int PAGE = 10;

    private SearchApi() {
    }

    static void register(Map<String, Route> r, Store st) {
        r.put("/openapi/stream/all/searchAllInfoByName", b -> searchAll(st, b));
        r.put("/openapi/stream/type/searchTypeInfoByName", b -> searchType(st, b));
        r.put("/openapi/user/getAndSearchUserFriend", b -> searchFriends(st, b));
        r.putIfAbsent("/openapi/user/queryUserFriendList", b -> friendList(st, b));
        r.putIfAbsent("/openapi/star/getStarList", b -> stars(st, b));
    }

    // ================================================================ search everything / by type

    /** ParamsSearchAll{userId, matchField = 关键字, pageNumber = 经度, rowParPage = 纬度} → ResultSearchAll，每类第一页 */
    private static JsonElement searchAll(Store st, JsonObject b) throws ApiError {
        String kw = keyword(s(b, "matchField"));
        countHotWord(st, s(b, "matchField").trim());
        JsonObject out = new JsonObject();
        for (int type = 1; type < GROUPS.length; type++) {
            out.add(GROUPS[type], group(st, type, kw, s(b, "userId"), s(b, "pageNumber"), s(b, "rowParPage"), 0));
        }
        return Shape.of(ResultSearchAll.class, out);
    }

    /**
     * ParamsSearchType{userId, queryName = 关键字, queryType（见 GROUPS）, currentPage = 游标, pageSize = 经度, isHot = 纬度}
     * → ResultSearchAll，只有这一类有数据
     */
    private static JsonElement searchType(Store st, JsonObject b) throws ApiError {
        String kw = keyword(s(b, "queryName"));
        int type = num(s(b, "queryType"), 0);
        if (type < 1 || type >= GROUPS.length) {
            throw new ApiError("搜索类型不正确");
        }
        JsonObject out = new JsonObject();
        for (int t = 1; t < GROUPS.length; t++) {
            out.add(GROUPS[t], t == type
                    ? group(st, type, kw, s(b, "userId"), s(b, "pageSize"), s(b, "isHot"), num(s(b, "currentPage"), 0))
                    : empty(t));
        }
        return Shape.of(ResultSearchAll.class, out);
    }

    private static String keyword(String text) throws ApiError {
        String kw = text.trim().toLowerCase(Locale.ROOT);
        if (kw.isEmpty()) {
            throw new ApiError("请先输入搜索内容");
        }
        return kw;
    }

    /** 搜过的词进热搜（hotSearch 按次数排） */
    private static void countHotWord(Store st, String word) {
        JsonObject w = st.find("hotSearch", "word", word);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("word", word);
            w.addProperty("count", 0);
            st.list("hotSearch").add(w);
        }
        w.addProperty("count", Store.n(w, "count") + 1);
    }

    private static JsonObject empty(int type) {
        JsonObject g = new JsonObject();
        g.addProperty("indexNum", "0");
        g.addProperty("totalNum", "0");
        g.add(LISTS[type], new JsonArray());
        return g;
    }

    /** 一类结果的一页：{indexNum 下一页游标, totalNum 总条数, 列表} */
    private static JsonObject group(Store st, int type, String kw, String viewer, String lng, String lat, int from) {
        List<JsonObject> all = new ArrayList<>();
        switch (type) {
            case 1:
                for (JsonObject room : st.list("rooms")) {
                    if (hit(kw, s(room, "roomName"), s(OpenApi.movieOrEpisode(st, s(room, "movieCode")), "movieName"))) {
                        all.add(roomJson(st, room));
                    }
                }
                break;
            case 2:
                for (JsonObject u : st.list("users")) {
                    if (hit(kw, s(u, "nickName")) || kw.equals(s(u, "userId"))) {
                        all.add(userJson(st, u, viewer));
                    }
                }
                break;
            case 3:
                for (JsonObject a : st.list("actors")) {
                    if (hit(kw, s(a, "actorName"), s(a, "actorEn"))) {
                        all.add(starJson(st, a, viewer));
                    }
                }
                break;
            case 4:
                for (JsonObject p : byTime(st.list("posts"))) {
                    JsonObject topic = st.find("topics", "topicCode", s(p, "topicCode"));
                    if (hit(kw, s(p, "infoContent"), s(topic, "topicName"))) {
                        all.add(postJson(st, p, viewer));
                    }
                }
                break;
            case 5:
                List<JsonObject> movies = new ArrayList<>();
                for (JsonObject m : sorted(st.list("movies"), "movieHot")) {
                    if (hit(kw, s(m, "movieName"), s(m, "movieEn"), names(st, s(m, "movieActorCodes") + "," + s(m, "movieDirectorCodes")))) {
                        movies.add(m);
                    }
                }
                JsonArray shaped = moviesArray(st, page(movies, from, PAGE), viewer);
                JsonObject g = new JsonObject();
                g.addProperty("indexNum", String.valueOf(from + shaped.size()));
                g.addProperty("totalNum", String.valueOf(movies.size()));
                g.add(LISTS[type], shaped);
                return g;
            case 6:
                for (JsonObject item : byTime(st.list("news"))) {
                    if (hit(kw, s(item, "infoName"), s(item, "infoContent"))) {
                        all.add(newsJson(st, item, viewer));
                    }
                }
                break;
            default:
                double[] at = OpenApi.position(st, viewer, lng, lat);
                for (JsonObject c : st.list("cinemas")) {
                    if (hit(kw, s(c, "cinemaName"), s(c, "cinemaAddress"))) {
                        all.add(cinemaJson(c, at));
                    }
                }
                all.sort(Comparator.comparingDouble((JsonObject o) -> Double.parseDouble(s(o, "cinemaDistance"))));
                break;
        }
        List<JsonObject> list = page(all, from, PAGE);
        JsonObject g = new JsonObject();
        g.addProperty("indexNum", String.valueOf(from + list.size()));
        g.addProperty("totalNum", String.valueOf(all.size()));
        g.add(LISTS[type], toArray(list));
        return g;
    }

    private static boolean hit(String kw, String... texts) {
        for (String t : texts) {
            if (t != null && t.toLowerCase(Locale.ROOT).contains(kw)) {
                return true;
            }
        }
        return false;
    }

    private static String names(Store st, String codes) {
        StringBuilder sb = new StringBuilder();
        for (String code : codes.split(",")) {
            sb.append(s(st.find("actors", "actorCode", code.trim()), "actorName")).append(',');
        }
        return sb.toString();
    }

    /** 用户 → SearchUserInfo.UserInfo 的字段 */
    private static JsonObject userJson(Store st, JsonObject u, String viewer) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"userId", "nickName", "userLogo", "introduction"}) {
            o.addProperty(f, s(u, f));
        }
        o.addProperty("fansNum", String.valueOf(fans(st, s(u, "userId"))));
        o.addProperty("followNum", String.valueOf(arr(u, "follows").size()));
        o.addProperty("userIsFollow", AccountApi.follows(st, viewer, s(u, "userId")) ? "1" : "0");
        return o;
    }

    private static int fans(Store st, String userId) {
        int n = 0;
        for (JsonObject u : st.list("users")) {
            if (has(arr(u, "follows"), userId)) {
                n++;
            }
        }
        return n;
    }

    /** 明星 → SearchStarInfo.MovieStar 的字段：作品按电影、电视剧、综艺、纪录片分开 */
    private static JsonObject starJson(Store st, JsonObject actor, String viewer) {
        JsonObject o = actor.deepCopy();
        o.addProperty("isStarCircle", st.find("starCircles", "actorCode", s(actor, "actorCode")) != null ? "1" : "0");
        String[] types = {"2", "3", "4", "6"};
        String[] fields = {"movieList", "movieTvList", "varietyList", "documentaryList"};
        for (int i = 0; i < types.length; i++) {
            List<JsonObject> works = new ArrayList<>();
            for (JsonObject m : sorted(st.list("movies"), "movieHot")) {
                String people = "," + s(m, "movieActorCodes") + "," + s(m, "movieDirectorCodes") + ",";
                if (types[i].equals(s(m, "movieTvType")) && people.contains("," + s(actor, "actorCode") + ",")) {
                    works.add(m);
                }
            }
            o.add(fields[i], moviesArray(st, works, viewer));
        }
        return o;
    }

    // ================================================================ cinemas

    /** 影院 → ResultCinemaList.Cinema 的字段；at 为 null 时距离给 0 */
    private static JsonObject cinemaJson(JsonObject c, double[] at) {
        JsonObject o = c.deepCopy();
        double d = at == null ? 0 : OpenApi.distance(at[0], at[1], Double.parseDouble(s(c, "longitude")), Double.parseDouble(s(c, "latitude")));
        o.addProperty("cinemaDistance", String.valueOf(Math.round(d)));
        return o;
    }

    // ================================================================ star circles

    /** ParamsStarList{userId, cinemaId = 页码（从 1 起）, moviceId = 每页条数, actorName = 关键字（空 = 全部）} → ResultStarList，按字母排 */
    private static JsonElement stars(Store st, JsonObject b) {
        JsonObject user = st.user(s(b, "userId"));
        String kw = s(b, "actorName").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : st.list("starCircles")) {
            JsonObject o = circleJson(st, c);
            if (hit(kw, s(o, "actorName"), s(o, "actorEn"))) {
                o.addProperty("isFollow", user != null && has(arr(user, "circles"), s(c, "circleCode")) ? "1" : "0");
                all.add(o);
            }
        }
        all.sort(Comparator.comparing((JsonObject o) -> s(o, "actorLetter")));
        int size = Math.max(1, num(s(b, "moviceId"), 20));
        int p = Math.max(1, num(s(b, "cinemaId"), 1)) - 1;
        JsonObject out = new JsonObject();
        out.add("starList", toArray(page(all, p * size, size)));
        out.addProperty("pageCount", String.valueOf((all.size() + size - 1) / size));
        out.addProperty("totalNum", String.valueOf(all.size()));
        return Shape.of(ResultStarList.class, out);
    }

    // ================================================================ friends

    /** 好友：互相关注的人 */
    private static List<JsonObject> friendsOf(Store st, String userId) {
        JsonObject user = st.user(userId);
        List<JsonObject> out = new ArrayList<>();
        if (user != null) {
            for (JsonElement id : arr(user, "follows")) {
                JsonObject u = st.user(id.getAsString());
                if (u != null && has(arr(u, "follows"), userId)) {
                    out.add(u);
                }
            }
        }
        return out;
    }

    /** 同时是 ResultShare.FriendUser 和 ResultFollowList.FollowListBean 的字段 */
    static JsonObject followRow(Store st, JsonObject u, String viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("followUserId", s(u, "userId"));
        o.addProperty("followNickName", s(u, "nickName"));
        o.addProperty("followUserLogo", s(u, "userLogo"));
        o.addProperty("introduction", s(u, "introduction"));
        o.addProperty("userIsFollow", AccountApi.follows(st, viewer, s(u, "userId")) ? "1" : "0");
        o.addProperty("userIsFollowThree", AccountApi.follows(st, s(u, "userId"), viewer) ? "1" : "0");
        o.addProperty("createTime", s(u, "createTime"));
        return o;
    }

    /**
     * 两种请求：ParamsMyFriends{userId, indexNum = 游标, infoUserId} 和 RequestFollowList{userId, targetUserId, pageNumber = 游标}
     * → 这个用户的好友，每页 10 个；回答同时是 ResultFriends 和 ResultFollowList 的形状
     */
    private static JsonElement friendList(Store st, JsonObject b) throws ApiError {
        String viewer = s(b, "userId");
        AccountApi.signedIn(st, viewer);
        String target = s(b, "targetUserId").isEmpty() ? viewer : s(b, "targetUserId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject u : friendsOf(st, target)) {
            all.add(followRow(st, u, viewer));
        }
        int from = num(b.has("pageNumber") ? s(b, "pageNumber") : s(b, "indexNum"), 0);
        List<JsonObject> list = page(all, from, PAGE);
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + list.size()));
        out.add("followList", toArray(list));
        return Shape.both(ResultFriends.class, ResultFollowList.class, out);
    }

    /** ParamsSearchMyFriends{userId, matchField = 关键字, curPage} → ResultSearchFriends：名字里有关键字的好友 */
    private static JsonElement searchFriends(Store st, JsonObject b) throws ApiError {
        String viewer = s(b, "userId");
        AccountApi.signedIn(st, viewer);
        String kw = keyword(s(b, "matchField"));
        JsonArray list = new JsonArray();
        for (JsonObject u : friendsOf(st, viewer)) {
            if (hit(kw, s(u, "nickName"))) {
                list.add(userJson(st, u, viewer));
            }
        }
        JsonObject out = new JsonObject();
        out.add("friendList", list);
        return Shape.of(ResultSearchFriends.class, out);
    }
}
