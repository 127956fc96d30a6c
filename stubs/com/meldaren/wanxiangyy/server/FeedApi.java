// Stand-in for the app's REST server, which can't be had here: discover feed, topic, post and publishing paths.
package com.meldaren.wanxiangyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldaren.wanxiangyy.discovery.bean.ResultGetHotTopicList;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.server.LocalServer.ApiError;
import com.meldaren.wanxiangyy.server.LocalServer.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.meldaren.wanxiangyy.server.Store.arr;
import static com.meldaren.wanxiangyy.server.Store.has;
import static com.meldaren.wanxiangyy.server.Store.n;
import static com.meldaren.wanxiangyy.server.Store.page;
import static com.meldaren.wanxiangyy.server.Store.s;

/**
 * 发现页之后的路径：话题（搜索、话题下的帖子、关注话题、话题讨论）、帖子（详情、竖屏连播、评论、赞、删除）和发布。
 * <p>
 * 帖子在 posts 里，评论都在 comments 里（话题讨论的 infoCode 是话题编号），赞在 likes 里（赞评论时另记 commentCode），
 * 关注的人在用户的 follows、关注的话题在 followTopics。话题编号也可以是城市编号（帖子的地点，addressCode）。
 * 和别的文件共用的路径（赞、关注、评论、删除、发布……）用 share 登记：先登记的处理还在时，只接帖子和话题的请求。
 */
final class FeedApi {

    private FeedApi() {
    }

    static void register(Map<String, Route> r, Store st) {
        // 话题
        r.put("/openapi/community/pushSearchTopicList", b -> searchTopics(st, b));
        r.put("/openapi/findInfo/getInfoListByTopic", b -> topicPosts(st, b));
        r.put("/openapi/community/getCommentListByNoisy", b -> topicComments(st, b));
        r.put("/openapi/user/sendUserNoisyComment", b -> sendTopicComment(st, b));
        r.put("/openapi/user/userThumbNoisyComment", b -> likeTopicComment(st, b));
        share(r, "/openapi/user/sendUserFollow", b -> "2".equals(s(b, "sourceType")), b -> follow(st, b));
        // 帖子
        r.put("/openapi/findInfo/getInfoDetailList", b -> detailFeed(st, b));
        share(r, "/openapi/stream/getContentDetail", b -> post(st, s(b, "infoCode")) != null, b -> detail(st, b));
        share(r, "/openapi/user/userThumbUp", b -> post(st, s(b, "infoCode")) != null, b -> like(st, b));
        share(r, "/openapi/user/deleteMyPushContent", b -> post(st, s(b, "infoCode")) != null, b -> delete(st, b));
        share(r, "/openapi/stream/getCommentListByDetail", b -> post(st, commentTarget(st, b)[0]) != null, b -> comments(st, b));
        share(r, "/openapi/user/sendUserComment", b -> post(st, s(b, "infoCode")) != null, b -> sendComment(st, b));
        share(r, "/openapi/user/userThumbUpComment", b -> post(st, s(st.find("comments", "commentCode",
                s(b, "infoCommentId")), "infoCode")) != null, b -> likeComment(st, s(b, "userId"), s(b, "infoCommentId"), s(b, "type")));
        // 发布图片 / 视频帖子（photoType "1" / "2"）
        share(r, "/openapi/user/pushUserContent", b -> "1".equals(s(b, "photoType")) || "2".equals(s(b, "photoType")),
                b -> publish(st, b));
    }

    /** 别的文件先登记了这条路径时：mine 为真的请求由 route 答，其余交给原来的处理 */
    private static void share(Map<String, Route> r, String path, Predicate<JsonObject> mine, Route route) {
        Route before = r.get(path);
        r.put(path, before == null ? route : b -> mine.test(b) ? route.answer(b) : before.answer(b));
    }

    // ================================================================ topics

    /** RequestHotTopicList{userId, indexNum = 游标, topicName}：名字里含搜索词的话题，热的在前，每页 10 个 */
    private static JsonElement searchTopics(Store st, JsonObject b) throws ApiError {
        String name = s(b, "topicName").replace("#", "").trim();
        if (name.isEmpty()) {
            throw new ApiError("请输入话题名称");
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : st.list("topics")) {
            if (s(t, "topicName").contains(name)) {
                all.add(OpenApi.topicJson(st, t));
            }
        }
        all.sort(Comparator.comparingLong((JsonObject o) -> -(n(o, "joinNum") * 10 + n(o, "infoNum") * 5 + n(o, "lookNum") / 100)));
        int from = OpenApi.num(s(b, "indexNum"), 0);
        List<JsonObject> list = page(all, from, 10);
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + list.size()));
        out.add("topicList", OpenApi.toArray(list));
        return Shape.of(ResultGetHotTopicList.class, out);
    }

    /**
     * RequestTopicDetail{userId, index = 游标, type "1" 最新 / "2" 最热, topicCode（话题或城市编号）}
     * → ResultInfoList：infoList 一页 10 条，另有帖子数 infoNum、浏览数 lookNum、看的人关注了没有 userIsFollow
     */
    private static JsonElement topicPosts(Store st, JsonObject b) throws ApiError {
        String code = s(b, "topicCode");
        JsonObject topic = st.find("topics", "topicCode", code);
        boolean place = topic == null;
        if (place && st.find("cities", "cityId", code) == null) {
            throw new ApiError("6002", "话题不存在");
        }
        String viewer = s(b, "userId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : OpenApi.byTime(st.list("posts"))) {
            if (code.equals(s(p, place ? "addressCode" : "topicCode"))) {
                all.add(OpenApi.postJson(st, p, viewer));
            }
        }
        if ("2".equals(s(b, "type"))) {
            all.sort(Comparator.comparingLong(FeedApi::heat));
        }
        int from = OpenApi.num(s(b, "index"), 0);
        List<JsonObject> list = page(all, from, 10);
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + list.size()));
        out.add("infoList", OpenApi.toArray(list));
        out.addProperty("infoNum", String.valueOf(all.size()));
        out.addProperty("lookNum", place ? "0" : s(topic, "lookNum"));
        JsonObject user = st.user(viewer);
        out.addProperty("userIsFollow", user != null && has(arr(user, "followTopics"), code) ? "1" : "0");
        return Shape.of(ResultInfoList.class, out);
    }

    /** 热度从高到低的排序键（赞 2 分、评论 3 分） */
    private static long heat(JsonObject o) {
        return -(n(o, "thumbUpNum") * 2 + n(o, "commentNum") * 3);
    }

    /**
     * 关注 / 取消关注：ParamsAttention{userId, followedUserId, type "1" 关注 / "2" 取消, sourceType "1" 用户 / "2" 话题}，
     * 以及 ParamsUserAttention{userId, targetUserId, actionType}
     */
    private static JsonElement follow(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        String target = b.has("followedUserId") ? s(b, "followedUserId") : s(b, "targetUserId");
        boolean on = !"2".equals(b.has("actionType") ? s(b, "actionType") : s(b, "type"));
        if ("2".equals(s(b, "sourceType"))) {
            if (st.find("topics", "topicCode", target) == null) {
                throw new ApiError("6002", "话题不存在");
            }
            Store.set(arr(user, "followTopics"), target, on);
            return null;
        }
        if (target.isEmpty() || st.user(target) == null) {
            throw new ApiError("关注用户ID不能为空");
        }
        if (target.equals(s(user, "userId"))) {
            throw new ApiError("不能关注自己");
        }
        Store.set(arr(user, "follows"), target, on);
        return null;
    }

    /**
     * ParamsNoiseDetail：DiscussionFragment 把游标放在 timestamp、话题编号放在 pageSize、要看回复的那条评论放在 noisyId（空 = 一级评论）
     * → ResultNoiseComment：一级评论新的在前，回复旧的在前，每页 10 条
     */
    private static JsonElement topicComments(Store st, JsonObject b) throws ApiError {
        String code = s(b, "pageSize");
        if (st.find("topics", "topicCode", code) == null && st.find("cities", "cityId", code) == null) {
            throw new ApiError("6002", "话题不存在");
        }
        return commentPage(st, code, s(b, "noisyId"), s(b, "timestamp"), s(b, "userId"), ResultNoiseComment.class);
    }

    /**
     * ParamsNoiseComment{userId, id = 回复的一级评论（空 = 直接评论）, topicCode, comment, replyUserId = 回复的人}：
     * 要登录，内容不能空、最多 50 字
     */
    private static JsonElement sendTopicComment(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        String code = s(b, "topicCode");
        if (st.find("topics", "topicCode", code) == null && st.find("cities", "cityId", code) == null) {
            throw new ApiError("6002", "话题不存在");
        }
        addComment(st, user, code, s(b, "id"), s(b, "comment"), s(b, "replyUserId"));
        return null;
    }

    /**
     * ParamsNoisyThumb：DiscussionFragment 把点赞的人放在 commentId、话题放在 infoId、评论编号放在 userId，
     * actionType "1" 赞 / "2" 取消
     */
    private static JsonElement likeTopicComment(Store st, JsonObject b) throws ApiError {
        return likeComment(st, s(b, "commentId"), s(b, "userId"), s(b, "actionType"));
    }

    // ================================================================ posts

    static JsonObject post(Store st, String infoCode) {
        return st.find("posts", "infoCode", infoCode);
    }

    /** RequestContentDetail{userId, infoCode} → 一条帖子（InfoListBean） */
    private static JsonElement detail(Store st, JsonObject b) throws ApiError {
        JsonObject p = existing(st, s(b, "infoCode"));
        return Shape.of(ResultInfoList.InfoListBean.class, OpenApi.postJson(st, p, s(b, "userId")));
    }

    /**
     * RequestInfoList{userId, type = 列表的种类, indexNum = 游标, ugcType, infoCode = 点开的帖子（翻页时为空）, location, infoUserId}
     * → 竖屏连播：从点开的帖子起，接着同一种列表里它后面的帖子，每页 10 条；indexNum 是下一页在这个列表里的起点。
     * type：0 关注的人、1 发现（按热度）、2 最新、3 关注的话题、4 infoUserId 的帖子，其余按热度的全部帖子。
     */
    private static JsonElement detailFeed(Store st, JsonObject b) throws ApiError {
        String viewer = s(b, "userId");
        int type = OpenApi.num(s(b, "type"), 6);
        JsonObject user = st.user(viewer);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : OpenApi.byTime(st.list("posts"))) {
            boolean circle = !s(p, "circleCode").isEmpty();
            boolean in;
            switch (type) {
                case 0:
                    in = !circle && user != null && has(arr(user, "follows"), s(p, "userId"));
                    break;
                case 3:
                    in = !circle && user != null && has(arr(user, "followTopics"), s(p, "topicCode"));
                    break;
                case 4:
                    in = s(b, "infoUserId").equals(s(p, "userId"));
                    break;
                default:
                    in = !circle;
                    break;
            }
            if (in) {
                all.add(OpenApi.postJson(st, p, viewer));
            }
        }
        if (type != 0 && type != 2 && type != 3 && type != 4) {
            all.sort(Comparator.comparingLong(FeedApi::heat));
        }
        String infoCode = s(b, "infoCode");
        int from = OpenApi.num(s(b, "indexNum"), 0);
        List<JsonObject> list = new ArrayList<>();
        if (!infoCode.isEmpty()) {
            JsonObject opened = OpenApi.postJson(st, existing(st, infoCode), viewer);
            from = 0;
            for (int i = 0; i < all.size(); i++) {
                if (infoCode.equals(s(all.get(i), "infoCode"))) {
                    from = i + 1;
                }
            }
            list.add(opened);
            for (JsonObject o : page(all, from, 9)) {
                if (!infoCode.equals(s(o, "infoCode"))) {
                    list.add(o);
                }
            }
            from += Math.min(9, Math.max(0, all.size() - from));
        } else {
            list = page(all, from, 10);
            from += list.size();
        }
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from));
        out.add("infoList", OpenApi.toArray(list));
        return Shape.of(ResultInfoList.class, out);
    }

    /** ParamsThumbUp / ParamsUserThumbUp{userId, infoCode, actionType "1" 赞 / "2" 取消} */
    private static JsonElement like(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        if (OpenApi.content(st, s(b, "infoCode")) == null) {
            throw new ApiError("6002", "该内容已删除");
        }
        OpenApi.like(st, s(user, "userId"), s(b, "infoCode"), !"2".equals(s(b, "actionType")));
        return null;
    }

    /** ParamsDeletePublish / ParamsDeleteDynamic{userId, infoCode, ugcType}：只能删自己的，赞和评论一起删 */
    private static JsonElement delete(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        String code = s(b, "infoCode");
        JsonObject p = existing(st, code);
        if (!s(user, "userId").equals(s(p, "userId"))) {
            throw new ApiError("只能删除自己发布的内容");
        }
        st.list("posts").remove(p);
        st.list("likes").removeIf(l -> code.equals(s(l, "infoCode")));
        st.list("comments").removeIf(c -> code.equals(s(c, "infoCode")));
        for (JsonObject u : st.list("users")) {
            Store.set(arr(u, "collects"), code, false);
        }
        return null;
    }

    /**
     * RequestCommentListByDetail{userId, pageIndex, pageSize, noiseCode}：调用方放的位置不同，按值认：
     * 帖子编号、一条评论的编号（要它的回复）、游标（数字，从 "0" 起）
     */
    private static JsonElement comments(Store st, JsonObject b) throws ApiError {
        String[] target = commentTarget(st, b);
        existing(st, target[0]);
        return commentPage(st, target[0], target[1], target[2], s(b, "userId"), ResultNoiseComment.class);
    }

    /** 请求里的 {帖子编号, 上级评论编号（没有为 ""）, 游标} */
    private static String[] commentTarget(Store st, JsonObject b) {
        String[] out = {"", "", "0"};
        for (String f : new String[]{"pageIndex", "pageSize", "noiseCode"}) {
            String v = s(b, f);
            JsonObject comment = st.find("comments", "commentCode", v);
            if (comment != null) {
                out[1] = v;
                out[0] = s(comment, "infoCode");
            } else if (post(st, v) != null) {
                out[0] = v;
            } else if (v.matches("\\d+")) {
                out[2] = v;
            }
        }
        return out;
    }

    /** RequestUserComment{userId, id = 回复的一级评论（空 = 直接评论）, infoCode, comment, replyUserId}：要登录，不能空、最多 50 字 */
    private static JsonElement sendComment(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        existing(st, s(b, "infoCode"));
        addComment(st, user, s(b, "infoCode"), s(b, "id"), s(b, "comment"), s(b, "replyUserId"));
        return null;
    }

    /**
     * 发布：PublishBean{userId, photoType "1" 图片 / "2" 视频, infoContent, photoStr = 上传的文件名, pushRoute, randomNum,
     * photoRatio, videoDuration, topicCode, topicName, circleCode, infoAddress, longitude, latitude}。
     * 文件要已经传到对象存储（键和 App 的 Utils.getImageUrl 一样）；话题编号为空而正文里有 #名字# 时按名字找话题，没有就新建。
     * 回答新帖子的 infoCode（发布页只在 data 不为空时算成功）。
     */
    private static JsonElement publish(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        boolean video = "2".equals(s(b, "photoType"));
        String photos = s(b, "photoStr");
        if (photos.isEmpty()) {
            throw new ApiError(video ? "至少选择一个视频" : "至少选择一张照片");
        }
        if (s(b, "infoContent").length() > 300) {
            throw new ApiError("内容最多300字");
        }
        JsonObject p = new JsonObject();
        p.addProperty("infoCode", st.nextId("I"));
        p.addProperty("type", video ? "2" : "1");
        p.addProperty("userId", s(user, "userId"));
        p.addProperty("infoContent", s(b, "infoContent"));
        p.addProperty("pushRoute", s(b, "pushRoute"));
        p.addProperty("randomNum", s(b, "randomNum"));
        p.addProperty("photoStr", photos);
        for (String entry : photos.split(",")) {
            if (entry.isEmpty() || st.object(Store.mediaKey(p, entry)) == null) {
                throw new ApiError(video ? "视频上传失败，请重新发布" : "图片上传失败，请重新发布");
            }
        }
        p.addProperty("photoRatio", s(b, "photoRatio"));
        p.addProperty("videoDuration", s(b, "videoDuration"));
        String circle = s(b, "circleCode");
        if (!circle.isEmpty() && st.find("starCircles", "circleCode", circle) == null) {
            throw new ApiError("6002", "圈子不存在");
        }
        p.addProperty("circleCode", circle);
        p.addProperty("topicCode", topicOf(st, s(b, "topicCode"), s(b, "topicName")));
        String address = s(b, "infoAddress").trim();
        p.addProperty("infoAddress", address);
        String addressCode = "";
        for (JsonObject c : st.list("cities")) {
            if (!address.isEmpty() && address.startsWith(s(c, "cityName"))) {
                addressCode = s(c, "cityId");
            }
        }
        p.addProperty("addressCode", addressCode);
        long now = System.currentTimeMillis();
        p.addProperty("time", now);
        p.addProperty("createTime", Store.dateTime(now));
        st.add("posts", p);
        JsonObject out = new JsonObject();
        out.addProperty("infoCode", s(p, "infoCode"));
        return out;
    }

    /** 发布时的话题：给了编号就要存在；只给了 #名字# 时按名字找，没有就新建一个（话题名像种子里那样以 # 开头） */
    private static String topicOf(Store st, String code, String names) throws ApiError {
        if (!code.isEmpty()) {
            if (st.find("topics", "topicCode", code) == null) {
                throw new ApiError("6002", "话题不存在");
            }
            return code;
        }
        String name = names.startsWith("#") && names.indexOf('#', 1) > 0 ? names.substring(1, names.indexOf('#', 1)).trim() : "";
        if (name.isEmpty()) {
            return "";
        }
        JsonObject topic = null;
        for (JsonObject t : st.list("topics")) {
            if (name.equals(s(t, "topicName").replace("#", "").trim())) {
                topic = t;
            }
        }
        if (topic == null) {
            topic = new JsonObject();
            topic.addProperty("topicCode", st.nextId("T"));
            topic.addProperty("topicName", "#" + name);
            topic.addProperty("title", "");
            topic.addProperty("topicLogo", "");
            topic.addProperty("level", "1");
            topic.addProperty("parentCode", "");
            topic.addProperty("lookNum", "0");
            st.list("topics").add(topic);
        }
        return s(topic, "topicCode");
    }

    // ================================================================ comments

    /** code（帖子、话题、资讯或圈子）下的评论（parent 为空时是一级评论，否则是它的回复），从游标 cursor 起 10 条，按 result 成形 */
    static JsonElement commentPage(Store st, String code, String parent, String cursor, String viewer, Class<?> result) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : OpenApi.byTime(OpenApi.filter(st.list("comments"), "infoCode", code))) {
            if (parent.equals(s(c, "parentCode"))) {
                all.add(commentJson(st, c, viewer));
            }
        }
        if (!parent.isEmpty()) {
            Collections.reverse(all);
        }
        int from = OpenApi.num(cursor, 0);
        List<JsonObject> list = page(all, from, 10);
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + list.size()));
        out.add("commentList", OpenApi.toArray(list));
        return Shape.of(result, out);
    }

    private static JsonObject commentJson(Store st, JsonObject c, String viewer) {
        JsonObject o = new JsonObject();
        JsonObject author = st.user(s(c, "userId"));
        o.addProperty("id", s(c, "commentCode"));
        o.addProperty("parentId", s(c, "parentCode"));
        o.addProperty("userId", s(c, "userId"));
        o.addProperty("userName", s(author, "nickName"));
        o.addProperty("userLogo", s(author, "userLogo"));
        o.addProperty("comment", s(c, "content"));
        o.addProperty("createTime", s(c, "createTime"));
        o.addProperty("ctime", s(c, "createTime"));
        o.addProperty("timeStr", Store.ago(n(c, "time")));
        o.addProperty("replyNum", String.valueOf(OpenApi.filter(st.list("comments"), "parentCode", s(c, "commentCode")).size()));
        o.addProperty("replyUserName", s(st.user(s(c, "replyUserId")), "nickName"));
        o.addProperty("thumbUpNum", String.valueOf(arr(c, "thumbs").size()));
        o.addProperty("userThumpComment", has(arr(c, "thumbs"), viewer) ? "1" : "0");
        o.addProperty("indexNum", "0");
        return o;
    }

    static void addComment(Store st, JsonObject user, String code, String parent, String content, String replyUserId) throws ApiError {
        String text = content.trim();
        if (text.isEmpty()) {
            throw new ApiError("评论内容为空");
        }
        if (text.length() > 50) {
            throw new ApiError("已超出最大50字限制");
        }
        if (!parent.isEmpty() && !code.equals(s(st.find("comments", "commentCode", parent), "infoCode"))) {
            throw new ApiError("6002", "该评论已删除");
        }
        JsonObject c = new JsonObject();
        c.addProperty("commentCode", st.nextId("CM"));
        c.addProperty("infoCode", code);
        c.addProperty("userId", s(user, "userId"));
        c.addProperty("content", text);
        c.addProperty("parentCode", parent);
        c.addProperty("replyUserId", replyUserId);
        c.add("thumbs", new JsonArray());
        long now = System.currentTimeMillis();
        c.addProperty("time", now);
        c.addProperty("createTime", Store.dateTime(now));
        st.add("comments", c);
    }

    /** 赞 / 取消赞一条评论：记在评论的 thumbs 里，赞时另在 likes 里记一条（消息页的“赞了你的评论”） */
    static JsonElement likeComment(Store st, String userId, String commentCode, String action) throws ApiError {
        String me = s(AccountApi.signedIn(st, userId), "userId");
        JsonObject c = st.find("comments", "commentCode", commentCode);
        if (c == null) {
            throw new ApiError("6002", "该评论已删除");
        }
        boolean on = !"2".equals(action);
        if (Store.set(arr(c, "thumbs"), me, on)) {
            if (on) {
                JsonObject like = new JsonObject();
                like.addProperty("userId", me);
                like.addProperty("infoCode", s(c, "infoCode"));
                like.addProperty("commentCode", commentCode);
                like.addProperty("time", System.currentTimeMillis());
                st.add("likes", like);
            } else {
                st.list("likes").removeIf(l -> me.equals(s(l, "userId")) && commentCode.equals(s(l, "commentCode")));
            }
        }
        return null;
    }

    // ================================================================ helpers

    /** 还在的帖子；删掉了（或没有）给 6002 */
    private static JsonObject existing(Store st, String infoCode) throws ApiError {
        JsonObject p = post(st, infoCode);
        if (p == null) {
            throw new ApiError("6002", "该内容已删除");
        }
        return p;
    }
}
