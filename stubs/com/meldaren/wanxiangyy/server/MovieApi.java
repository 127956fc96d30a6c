// Stand-in for the app's REST server, which can't be had here: movies and VIP paths.
package com.meldaren.wanxiangyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meldaren.wanxiangyy.beans.result.ResultAboutActor;
import com.meldaren.wanxiangyy.beans.result.ResultActorAllProduct;
import com.meldaren.wanxiangyy.beans.result.ResultAppRecharge;
import com.meldaren.wanxiangyy.beans.result.ResultChannelMovie;
import com.meldaren.wanxiangyy.beans.result.ResultHuaxu;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.beans.result.ResultPrivilege;
import com.meldaren.wanxiangyy.beans.result.ResultSheet;
import com.meldaren.wanxiangyy.server.LocalServer.ApiError;
import com.meldaren.wanxiangyy.server.LocalServer.Route;
import com.meldaren.wanxiangyy.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.meldaren.wanxiangyy.server.OpenApi.filter;
import static com.meldaren.wanxiangyy.server.OpenApi.movieJson;
import static com.meldaren.wanxiangyy.server.OpenApi.movieOrEpisode;
import static com.meldaren.wanxiangyy.server.OpenApi.moviesArray;
import static com.meldaren.wanxiangyy.server.OpenApi.num;
import static com.meldaren.wanxiangyy.server.OpenApi.sorted;
import static com.meldaren.wanxiangyy.server.OpenApi.toArray;
import static com.meldaren.wanxiangyy.server.Store.arr;
import static com.meldaren.wanxiangyy.server.Store.has;
import static com.meldaren.wanxiangyy.server.Store.n;
import static com.meldaren.wanxiangyy.server.Store.page;
import static com.meldaren.wanxiangyy.server.Store.s;

/**
 * 看片与会员：频道、筛选、影片详情、花絮、影单、明星作品、影评（发、列、赞）、打分、在看的人、
 * 观影记录、片源反馈、会员特权与套餐。
 * <p>
 * 在看的人 = 用户的 watched（播放地址 getMoviePlayUrl 时记下，removeUserWatchRecord 时去掉）里有这部影片或它的某一集。
 * 影评和帖子评论同在 comments 里（infoCode 是影片编号），影评的赞记在 likes 里（带 commentCode）。
 */
final class MovieApi {

    private MovieApi() {
    }

    static void register(Map<String, Route> r, Store st) {
        // 浏览
        r.put("/openapi/faceMovie/findChannelMovie", b -> channel(st, b));
        r.put("/openapi/faceMovie/findFilterMovie", b -> filterMovies(st, b));
        r.put("/openapi/faceMovie/getMovieListDetail", b -> sheet(st, b));
        // 影片详情
        r.put("/openapi/faceMovie/findMovieByCode", b -> movie(st, b));
        r.put("/openapi/faceMovie/getRecommendMovie", b -> recommend(st, b));
        r.put("/openapi/faceMovie/findFilmVideo", b -> sidelights(st, b));
        r.put("/openapi/faceMovie/userScoreMovie", b -> score(st, b));
        r.put("/openapi/faceMovie/sendMovieComment", b -> sendComment(st, b));
        r.put("/openapi/faceMovie/getMovieCommentByLevel", b -> comments(st, b));
        r.put("/openapi/faceMovie/thumbMovieComment", b -> thumbComment(st, b));
        r.put("/openapi/faceMovie/findUserByMovieCode", b -> audience(st, b));
        r.put("/openapi/faceMovie/removeUserWatchRecord", b -> leave(st, b));
        r.put("/openapi/movie/movieFeedBack", b -> feedback(st, b));
        // 明星
        r.put("/openapi/faceMovie/findRelatedMovieActor", b -> relatedActors(st, b));
        r.put("/openapi/faceMovie/findMovieActorAllProductByActorCode", b -> actorWorks(st, b));
        // 会员（支付渠道在 RoomApi，支付本身在 OpenApi：一律未支付）
        r.put("/openapi/user/getUserSpecial", b -> Shape.of(new TypeToken<List<ResultPrivilege>>() {
        }.getType(), toArray(st.list("privileges"))));
        r.put("/openapi/user/getAppRechargeActivity", b -> Shape.of(new TypeToken<List<ResultAppRecharge>>() {
        }.getType(), toArray(st.list("vipPlans"))));
    }

    // ================================================================ browse

    /**
     * ParamsChannelMovie{movieTvType, channelNum, userId} → ResultChannelMovie。频道 "1" 免费、"2" 会员、"3" 付费：
     * 各是这一类里这样收费的最热 6 部；会员频道另有这些里作品最多的演员和他的这些作品、这一类的第一个影单；
     * 付费频道另有最新的 3 部（带简介）。
     */
    private static JsonElement channel(Store st, JsonObject b) {
        String type = s(b, "movieTvType");
        String channelNum = s(b, "channelNum");
        String free = "1".equals(channelNum) ? "0" : "2".equals(channelNum) ? "1" : "3".equals(channelNum) ? "2" : "-";
        List<JsonObject> ofType = filter(filter(sorted(online(st), "movieHot"), "movieTvType", type), "movieFree", free);
        JsonObject actorProduct = new JsonObject();
        JsonObject piece = new JsonObject();
        List<JsonObject> desc = new ArrayList<>();
        if ("2".equals(channelNum)) {
            List<JsonObject> works = new ArrayList<>();
            for (JsonObject a : st.list("actors")) {
                List<JsonObject> w = works(st, ofType, s(a, "actorCode"));
                if (profession(a).contains("演员") && w.size() > works.size()) {
                    actorProduct = a.deepCopy();
                    actorProduct.addProperty("professional", profession(a));
                    works = w;
                }
            }
            actorProduct.add("movieList", moviesArray(st, works, s(b, "userId")));
            for (JsonObject sheet : filter(st.list("sheets"), "movieTvType", type)) {
                piece = sheetJson(st, sheet, s(b, "userId"), 0, 10);
                piece.addProperty("moviePcode", s(sheet, "movieCode"));
                break;
            }
        } else if ("3".equals(channelNum)) {
            desc = new ArrayList<>(ofType);
            desc.sort(Comparator.comparing((JsonObject o) -> s(o, "moviePubdate")).reversed());
            desc = page(desc, 0, 3);
        }
        JsonObject out = new JsonObject();
        out.addProperty("channelNum", channelNum);
        out.add("movieList", moviesArray(st, page(ofType, 0, 6), s(b, "userId")));
        out.add("movieDescList", moviesArray(st, desc, s(b, "userId")));
        out.add("movieActorProduct", actorProduct);
        out.add("moviePiece", piece);
        return Shape.of(ResultChannelMovie.class, out);
    }

    /**
     * ParamsFilterMovie{movieTvType, movieClassCode, movieArea（"内地" 即中国大陆）, moviePubyear, movieFree,
     * movieSort "1" 最热 / "2" 最近更新 / "3" 播放最多, pageNum 从 1 起, pageSize} → List&lt;ResultMovie&gt;
     */
    private static JsonElement filterMovies(Store st, JsonObject b) {
        String type = s(b, "movieTvType");
        String cls = s(b, "movieClassCode");
        String area = "内地".equals(s(b, "movieArea")) ? "中国大陆" : s(b, "movieArea");
        String year = s(b, "moviePubyear");
        String free = s(b, "movieFree");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : online(st)) {
            if ((type.isEmpty() || type.equals(s(m, "movieTvType")))
                    && (cls.isEmpty() || java.util.Arrays.asList(s(m, "movieClassCodes").split(",")).contains(cls))
                    && (area.isEmpty() || area.equals(s(m, "movieArea")))
                    && (year.isEmpty() || year.equals(s(m, "moviePubyear")))
                    && (free.isEmpty() || free.equals(s(m, "movieFree")))) {
                all.add(m);
            }
        }
        switch (s(b, "movieSort")) {
            case "2":
                all.sort(Comparator.comparing((JsonObject o) -> s(o, "moviePubdate")).reversed());
                break;
            case "3":
                all = sorted(all, "playCount");
                break;
            default:
                all = sorted(all, "movieHot");
                break;
        }
        int size = num(s(b, "pageSize"), 9);
        int p = Math.max(1, num(s(b, "pageNum"), 1)) - 1;
        return moviesArray(st, page(all, p * size, size), "");
    }

    /**
     * ParamsSheet：SheetActivity 把用户编号放在 lat、影单编号放在 lng、影片类型放在 page、页码（从 1 起）放在 per_page、
     * 每页条数放在 token → ResultSheet
     */
    private static JsonElement sheet(Store st, JsonObject b) throws ApiError {
        JsonObject sheet = st.find("sheets", "movieCode", s(b, "lng"));
        if (sheet == null) {
            throw new ApiError("该影单不存在");
        }
        int size = num(s(b, "token"), 10);
        int p = Math.max(1, num(s(b, "per_page"), 1)) - 1;
        return Shape.of(ResultSheet.class, sheetJson(st, sheet, s(b, "lat"), p * size, size));
    }

    private static JsonObject sheetJson(Store st, JsonObject sheet, String viewer, int from, int size) {
        List<JsonObject> movies = new ArrayList<>();
        for (JsonElement code : arr(sheet, "movieCodes")) {
            JsonObject m = st.find("movies", "movieCode", code.getAsString());
            if (m != null && "1".equals(s(m, "movieStatus"))) {
                movies.add(m);
            }
        }
        JsonObject out = sheet.deepCopy();
        out.remove("movieCodes");
        out.addProperty("movieCount", String.valueOf(movies.size()));
        out.add("movieList", moviesArray(st, page(movies, from, size), viewer));
        return out;
    }

    // ================================================================ a title

    /** ParamsMovieDetail{userId, movieCode} → ResultMovie；下架或没有这部时给空对象（App 见 movieCode 为空即提示下架） */
    private static JsonElement movie(Store st, JsonObject b) {
        JsonObject m = movieOrEpisode(st, s(b, "movieCode"));
        if (m == null || !"1".equals(s(m, "movieStatus"))) {
            return new JsonObject();
        }
        JsonObject out = movieJson(st, m, s(b, "userId"));
        JsonObject mine = myScore(st, s(b, "userId"), s(m, "movieCode"));
        out.addProperty("whetherScore", mine == null ? "0" : "1");
        out.addProperty("userScore", s(mine, "score"));
        List<JsonObject> scores = filter(st.list("scores"), "movieCode", s(m, "movieCode"));
        long base = n(m, "scoreNum") > 0 ? n(m, "scoreNum") : 20;
        double sum = Double.parseDouble(s(m, "movieScore").isEmpty() ? "0" : s(m, "movieScore")) * base;
        for (JsonObject sc : scores) {
            sum += Double.parseDouble(s(sc, "score"));
        }
        if (!scores.isEmpty()) {
            out.addProperty("movieScore", String.format(java.util.Locale.US, "%.1f", sum / (base + scores.size())));
        }
        out.addProperty("scoreNum", String.valueOf(base + scores.size()));
        if (s(out, "remark2").isEmpty()) {
            out.addProperty("remark2", s(m, "moviePubyear") + " / " + s(m, "movieArea") + " / " + s(m, "movieClassDes"));
        }
        return Shape.of(ResultMovie.class, out);
    }

    /** ParamsAddress{userId} → 最热的 6 部，不含这个用户看过的 */
    private static JsonElement recommend(Store st, JsonObject b) {
        JsonObject user = st.user(s(b, "userId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : sorted(online(st), "movieHot")) {
            if (user == null || !watches(st, user, s(m, "movieCode"))) {
                list.add(m);
            }
        }
        return moviesArray(st, page(list, 0, 6), s(b, "userId"));
    }

    /**
     * 花絮，两种请求：ParamsFilmVideo{videoType, movieCode}（详情页）和
     * ParamsFilmVideos{film_id, user_id = 影片编号, page 从 1 起, per_page}（全部花絮）→ ResultHuaxu
     */
    private static JsonElement sidelights(Store st, JsonObject b) {
        String code = s(b, "movieCode").isEmpty() ? s(b, "user_id") : s(b, "movieCode");
        JsonObject m = movieOrEpisode(st, code);
        String series = m == null ? code : s(m, "moviePcode").isEmpty() ? s(m, "movieCode") : s(m, "moviePcode");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : filter(st.list("sidelights"), "movieCode", series)) {
            JsonObject o = v.deepCopy();
            o.addProperty("videoUrl", st.base() + "media/" + series + ".mp4?clip=" + s(v, "clipCode"));
            all.add(o);
        }
        int size = num(s(b, "per_page"), 10);
        int p = Math.max(1, num(s(b, "page"), 1)) - 1;
        JsonObject out = new JsonObject();
        out.addProperty("totalNum", String.valueOf(all.size()));
        out.add("videoList", toArray(page(all, p * size, size)));
        return Shape.of(ResultHuaxu.class, out);
    }

    /** ParamsMovieDetail{userId, movieCode, movieScore = 星数 × 2}：每人每部只能评一次，1 到 10 分 */
    private static JsonElement score(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        JsonObject m = movieOrEpisode(st, s(b, "movieCode"));
        if (m == null) {
            throw new ApiError("6002", "该影片已下架");
        }
        double score;
        try {
            score = Double.parseDouble(s(b, "movieScore"));
        } catch (NumberFormatException e) {
            score = 0;
        }
        if (score < 1 || score > 10) {
            throw new ApiError("请先选择评分");
        }
        if (myScore(st, s(user, "userId"), s(m, "movieCode")) != null) {
            throw new ApiError("您已经评过分了");
        }
        JsonObject sc = new JsonObject();
        sc.addProperty("userId", s(user, "userId"));
        sc.addProperty("movieCode", s(m, "movieCode"));
        sc.addProperty("score", String.valueOf(score));
        sc.addProperty("time", System.currentTimeMillis());
        st.add("scores", sc);
        return null;
    }

    private static JsonObject myScore(Store st, String userId, String movieCode) {
        for (JsonObject sc : filter(st.list("scores"), "movieCode", movieCode)) {
            if (userId.equals(s(sc, "userId"))) {
                return sc;
            }
        }
        return null;
    }

    // ================================================================ comments

    /**
     * RequestUserComment{userId, id = 被回复的一级评论（空 = 新评论）, infoCode = 影片编号, comment, replyUserId}：
     * 内容不能为空、不超过 50 字
     */
    private static JsonElement sendComment(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        String movieCode = s(b, "infoCode");
        if (movieOrEpisode(st, movieCode) == null) {
            throw new ApiError("6002", "该影片已下架");
        }
        String text = s(b, "comment").trim();
        if (text.isEmpty()) {
            throw new ApiError("评论内容为空");
        }
        if (text.length() > 50) {
            throw new ApiError("已超出最大50字限制");
        }
        String parent = s(b, "id");
        if (!parent.isEmpty()) {
            JsonObject p = st.find("comments", "commentCode", parent);
            if (p == null || !movieCode.equals(s(p, "infoCode"))) {
                throw new ApiError("该评论已删除");
            }
        }
        long now = System.currentTimeMillis();
        JsonObject c = new JsonObject();
        c.addProperty("commentCode", st.nextId("MC"));
        c.addProperty("infoCode", movieCode);
        c.addProperty("userId", s(user, "userId"));
        c.addProperty("content", text);
        c.addProperty("parentCode", parent);
        c.addProperty("replyUserId", s(b, "replyUserId"));
        c.add("thumbs", new JsonArray());
        c.addProperty("time", now);
        c.addProperty("createTime", Store.dateTime(now));
        st.add("comments", c);
        return null;
    }

    /**
     * ParamsMovieComment{userId, indexNum = 游标, movieCode, commentId}：commentId 为空时是影片的一级评论（新的在前，每页 10 条），
     * 否则是这条评论下的回复（按时间先后，每页 5 条）→ ResultPgcCommentList
     */
    private static JsonElement comments(Store st, JsonObject b) {
        String viewer = s(b, "userId");
        String parent = s(b, "commentId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : OpenApi.byTime(filter(st.list("comments"), "infoCode", s(b, "movieCode")))) {
            if (parent.equals(s(c, "parentCode"))) {
                all.add(c);
            }
        }
        if (!parent.isEmpty()) {
            Collections.reverse(all);
        }
        int size = parent.isEmpty() ? 10 : 5;
        int from = num(s(b, "indexNum"), 0);
        JsonArray list = new JsonArray();
        for (JsonObject c : page(all, from, size)) {
            list.add(commentJson(st, c, viewer));
        }
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + list.size()));
        out.add("commentList", list);
        return Shape.of(ResultPgcCommentList.class, out);
    }

    private static JsonObject commentJson(Store st, JsonObject c, String viewer) {
        JsonObject out = new JsonObject();
        JsonObject author = st.user(s(c, "userId"));
        out.addProperty("id", s(c, "commentCode"));
        out.addProperty("userId", s(c, "userId"));
        out.addProperty("userName", s(author, "nickName"));
        out.addProperty("userLogo", s(author, "userLogo"));
        out.addProperty("comment", s(c, "content"));
        out.addProperty("ctime", Store.dateTime(n(c, "time")));
        out.addProperty("timeStr", Store.ago(n(c, "time")));
        out.addProperty("replyNum", String.valueOf(filter(st.list("comments"), "parentCode", s(c, "commentCode")).size()));
        out.addProperty("replyUserName", s(c, "replyUserId").isEmpty() ? "" : s(st.user(s(c, "replyUserId")), "nickName"));
        int thumbs = arr(c, "thumbs").size();
        boolean mine = has(arr(c, "thumbs"), viewer);
        for (JsonObject like : filter(st.list("likes"), "commentCode", s(c, "commentCode"))) {
            thumbs++;
            mine = mine || viewer.equals(s(like, "userId"));
        }
        out.addProperty("thumbUpNum", String.valueOf(thumbs));
        out.addProperty("userThumpComment", mine ? "1" : "0");
        out.addProperty("indexNum", "0");
        return out;
    }

    /** ParamsNoisyThumb{commentId, infoId = 影片编号, actionType "1" 赞 / "2" 取消, userId} */
    private static JsonElement thumbComment(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        String me = s(user, "userId");
        JsonObject c = st.find("comments", "commentCode", s(b, "commentId"));
        if (c == null) {
            throw new ApiError("该评论已删除");
        }
        boolean on = "1".equals(s(b, "actionType"));
        boolean had = has(arr(c, "thumbs"), me);
        for (JsonObject like : filter(st.list("likes"), "commentCode", s(c, "commentCode"))) {
            had = had || me.equals(s(like, "userId"));
        }
        if (on && !had) {
            JsonObject like = new JsonObject();
            like.addProperty("userId", me);
            like.addProperty("infoCode", s(c, "infoCode"));
            like.addProperty("commentCode", s(c, "commentCode"));
            like.addProperty("time", System.currentTimeMillis());
            st.add("likes", like);
        } else if (!on && had) {
            Store.set(arr(c, "thumbs"), me, false);
            st.list("likes").removeIf(l -> me.equals(s(l, "userId")) && s(c, "commentCode").equals(s(l, "commentCode")));
        }
        return null;
    }

    // ================================================================ who is watching

    /**
     * ParamsLookDetailUser：详情页和 AllAudienceActivity 把看的人放在 movieId、影片编号放在 userCode、游标放在 page、
     * 每页条数放在 size → ResultLookDetailUserList（totalNum 是在看的总人数）
     */
    private static JsonElement audience(Store st, JsonObject b) {
        String viewer = s(b, "movieId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject u : st.list("users")) {
            if (watches(st, u, s(b, "userCode"))) {
                JsonObject o = u.deepCopy();
                o.remove("phone");
                o.addProperty("isAppMember", AccountApi.isMember(u) ? "1" : "0");
                o.addProperty("userIsFollow", AccountApi.follows(st, viewer, s(u, "userId")) ? "1" : "0");
                all.add(o);
            }
        }
        int from = num(s(b, "page"), 0);
        List<JsonObject> list = page(all, from, num(s(b, "size"), 20));
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + list.size()));
        out.addProperty("totalNum", String.valueOf(all.size()));
        out.add("userList", toArray(list));
        return Shape.of(ResultLookDetailUserList.class, out);
    }

    /** ParamsMovieDetail{userId, movieCode}：离开详情页，这部影片（和它的各集）不再算这个用户在看 */
    private static JsonElement leave(Store st, JsonObject b) {
        JsonObject user = st.user(s(b, "userId"));
        if (user != null) {
            String code = s(b, "movieCode");
            JsonArray watched = arr(user, "watched");
            for (int i = watched.size() - 1; i >= 0; i--) {
                if (code.equals(series(st, watched.get(i).getAsString()))) {
                    watched.remove(i);
                }
            }
        }
        return null;
    }

    /** 这个用户在看 code（整部或其中一集） */
    private static boolean watches(Store st, JsonObject user, String code) {
        for (JsonElement w : arr(user, "watched")) {
            if (!code.isEmpty() && code.equals(series(st, w.getAsString()))) {
                return true;
            }
        }
        return false;
    }

    /** 某一集所属的剧（影片本身给自己） */
    private static String series(Store st, String code) {
        JsonObject m = movieOrEpisode(st, code);
        return m == null || s(m, "moviePcode").isEmpty() ? code : s(m, "moviePcode");
    }

    /** ParamsMovieFeedback{userId, content, movieNo, feedbackType, functionType}：片源反馈 */
    private static JsonElement feedback(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        if (s(b, "content").trim().isEmpty()) {
            throw new ApiError("请输入内容");
        }
        JsonObject o = b.deepCopy();
        o.addProperty("userId", s(user, "userId"));
        o.addProperty("time", System.currentTimeMillis());
        st.add("feedbacks", o);
        return null;
    }

    // ================================================================ actors

    /** ParamsAboutActor{actorCode} → 和他同在一部影片里的演员、导演 */
    private static JsonElement relatedActors(Store st, JsonObject b) {
        String code = s(b, "actorCode");
        Map<String, JsonObject> related = new LinkedHashMap<>();
        for (JsonObject m : sorted(online(st), "movieHot")) {
            List<String> credits = credits(m);
            if (credits.contains(code)) {
                for (String other : credits) {
                    JsonObject a = st.find("actors", "actorCode", other);
                    if (a != null && !other.equals(code) && !related.containsKey(other)) {
                        JsonObject o = a.deepCopy();
                        o.addProperty("professional", profession(a));
                        related.put(other, o);
                    }
                }
            }
        }
        return Shape.of(new TypeToken<List<ResultAboutActor>>() {
        }.getType(), toArray(new ArrayList<>(related.values())));
    }

    /**
     * ParamsActorAllProduct{actorCode, movieTvType, pageNum（0 或 1 都是第一页）, pageSize} → ResultActorAllProduct：
     * 明星资料，和他这一类的作品（"2" movieList、"3" movieTvList、"4" varietyList、"6" documentaryList）
     */
    private static JsonElement actorWorks(Store st, JsonObject b) throws ApiError {
        JsonObject actor = st.find("actors", "actorCode", s(b, "actorCode"));
        if (actor == null) {
            throw new ApiError("该明星不存在");
        }
        String type = s(b, "movieTvType");
        List<JsonObject> works = works(st, filter(sorted(online(st), "movieHot"), "movieTvType", type), s(actor, "actorCode"));
        int size = num(s(b, "pageSize"), 10);
        int p = Math.max(1, num(s(b, "pageNum"), 1)) - 1;
        JsonObject out = actor.deepCopy();
        String field = "3".equals(type) ? "movieTvList" : "4".equals(type) ? "varietyList" : "6".equals(type) ? "documentaryList" : "movieList";
        out.add(field, moviesArray(st, page(works, p * size, size), ""));
        return Shape.of(ResultActorAllProduct.class, out);
    }

    private static List<JsonObject> works(Store st, List<JsonObject> movies, String actorCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : movies) {
            if (credits(m).contains(actorCode)) {
                out.add(m);
            }
        }
        return out;
    }

    private static List<String> credits(JsonObject m) {
        List<String> out = new ArrayList<>();
        for (String c : (s(m, "movieActorCodes") + "," + s(m, "movieDirectorCodes")).split(",")) {
            if (!c.trim().isEmpty()) {
                out.add(c.trim());
            }
        }
        return out;
    }

    private static String profession(JsonObject actor) {
        return Utils.tagToOccupation(s(actor, "actorType"));
    }

    // ================================================================ helpers

    /** 上架中的影片 */
    private static List<JsonObject> online(Store st) {
        return filter(st.list("movies"), "movieStatus", "1");
    }
}
