// Stand-in for the app's REST server, which can't be had here: star circles, circle posts and news paths.
package com.meldaren.wanxiangyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldaren.wanxiangyy.beans.result.ResultCircleFans;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.beans.result.ResultStarDetail;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.server.LocalServer.ApiError;
import com.meldaren.wanxiangyy.server.LocalServer.Route;

import java.util.ArrayList;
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
 * 明星圈、圈子里的帖子和资讯。
 * <p>
 * 圈子在 starCircles 里（ownerId 圈主、admins 管理员、joinTimes 各成员加入的时间），成员是用户的 circles，
 * 创建圈子的申请在 circleApplications 里；
 * 圈子帖子是 posts 里带 circleCode 的；讨论组的评论和帖子、资讯的评论一样放在 comments 里（讨论组的 infoCode 是圈子编号），
 * 赞评论记在评论的 thumbs 里并在 likes 里另记一条（带 commentCode）。身份 fansJob："0" 圈主、"1" 管理员、"2" 成员。
 * 和别的文件共用的路径（赞、评论、详情、删除、分享）用 chain 登记：只接资讯、圈子和圈子帖子的请求，其余交给先登记的处理。
 */
final class CircleApi {

    private CircleApi() {
    }

    static void register(Map<String, Route> r, Store st) {
        // 圈子
        r.put("/openapi/star/getStarDetail", b -> detail(st, b));
        r.put("/openapi/star/joinAndLeaveStarCircle", b -> join(st, b));
        r.put("/openapi/star/saveStarCircle", b -> apply(st, b));
        r.put("/openapi/star/getStarCircleFansList", b -> fans(st, b));
        r.put("/openapi/star/appCircleOwner", b -> becomeOwner(st, b));
        r.put("/openapi/star/promotedAndUndoAdmin", b -> admin(st, b));
        // 讨论组：ParamsStarCommentList{contentNum = 游标, startNum = 圈子编号, type = 要看回复的评论}
        r.put("/openapi/star/getCommentListByCircle", b -> commentPage(st, s(circle(st, s(b, "startNum")), "circleCode"),
                s(b, "type"), s(b, "contentNum"), s(b, "contentId")));
        r.put("/openapi/user/circleSendUserComment", b -> addComment(st, b, s(circle(st, s(b, "circleCode")), "circleCode")));
        r.put("/openapi/user/userThumbCircleComment", b -> FeedApi.likeComment(st, s(b, "userId"), s(b, "objType"), s(b, "actionType")));
        // 圈子帖子
        r.put("/openapi/star/getContentDetail", b -> Shape.of(ResultStarDynamic.StarDynamic.class,
                OpenApi.postJson(st, post(st, s(b, "infoCode")), s(b, "userId"))));
        r.put("/openapi/user/userThumbUpCircle", b -> like(st, b));
        r.put("/openapi/user/sendCircleUserFollow", b -> follow(st, b));
        // ParamsDynamicCommentList{userId = 游标, dylanic = 帖子编号, pageNum = 要看回复的评论}
        r.put("/openapi/star/getCommentListByDetail", b -> commentPage(st, s(post(st, s(b, "dylanic")), "infoCode"),
                s(b, "pageNum"), s(b, "userId"), s(b, "p")));
        r.put("/openapi/user/sendUserCircleComment", b -> addComment(st, b, s(post(st, s(b, "infoCode")), "infoCode")));
        r.put("/openapi/user/sendCircleThumbUpComment", b -> FeedApi.likeComment(st, s(b, "userId"), s(b, "dylanic"), s(b, "action")));
        chain(r, "/openapi/user/deleteMyPushContent", b -> !s(st.find("posts", "infoCode", s(b, "infoCode")), "circleCode").isEmpty(),
                b -> delete(st, b));
        chain(r, "/openapi/common/getShareInfo", b -> news(st, s(b, "infoCode")) != null || !s(b, "circleCode").isEmpty()
                || !s(st.find("posts", "infoCode", s(b, "infoCode")), "circleCode").isEmpty(), b -> share(st, b));
        // 资讯
        r.put("/openapi/pgc/findRecommendInfoList", b -> related(st, b));
        chain(r, "/openapi/stream/getContentDetail", b -> news(st, s(b, "infoCode")) != null,
                b -> Shape.of(ResultPgcList.PGCList.class, OpenApi.newsJson(st, news(st, s(b, "infoCode")), s(b, "userId"))));
        chain(r, "/openapi/user/userThumbUp", b -> news(st, s(b, "infoCode")) != null, b -> like(st, b));
        // ParamsPgcCommentList{contentId = 用户, contentType = 游标, pageNum = 资讯编号, pageSize = 要看回复的评论}
        chain(r, "/openapi/stream/getCommentListByDetail", b -> news(st, s(b, "pageNum")) != null,
                b -> commentPage(st, s(b, "pageNum"), s(b, "pageSize"), s(b, "contentType"), s(b, "contentId")));
        chain(r, "/openapi/user/sendUserComment", b -> news(st, s(b, "infoCode")) != null, b -> addComment(st, b, s(b, "infoCode")));
        // ParamsThumbUp{userId, commentId = 资讯编号, typeId = "1" 赞 / "2" 取消, parentCommentId = 评论}
        chain(r, "/openapi/user/userThumbUpComment", b -> news(st, s(b, "commentId")) != null,
                b -> FeedApi.likeComment(st, s(b, "userId"), s(b, "parentCommentId"), s(b, "typeId")));
    }

    /** 别的文件先登记了这条路径时：mine 为真的请求由 route 答，其余交给原来的处理 */
    private static void chain(Map<String, Route> r, String path, Predicate<JsonObject> mine, Route route) {
        Route before = r.get(path);
        r.put(path, before == null ? route : b -> mine.test(b) ? route.answer(b) : before.answer(b));
    }

    // ================================================================ circles

    /** 圈子编号或明星编号 → 圈子；没有时 6002 */
    private static JsonObject circle(Store st, String code) throws ApiError {
        JsonObject c = st.find("starCircles", "circleCode", code);
        if (c == null) {
            c = st.find("starCircles", "actorCode", code);
        }
        if (c == null) {
            throw new ApiError("6002", "该明星圈不存在");
        }
        return c;
    }

    /** 这个用户在圈子里的身份："0" 圈主、"1" 管理员、"2" 成员，不是成员为 "" */
    private static String job(Store st, JsonObject circle, String userId) {
        JsonObject user = st.user(userId);
        if (user == null) {
            return "";
        }
        if (userId.equals(s(circle, "ownerId"))) {
            return "0";
        }
        if (!has(arr(user, "circles"), s(circle, "circleCode"))) {
            return "";
        }
        return has(arr(circle, "admins"), userId) ? "1" : "2";
    }

    /** 圈子的成员：圈主、管理员在前 */
    private static List<JsonObject> members(Store st, JsonObject circle) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.list("users")) {
            if (!job(st, circle, s(u, "userId")).isEmpty()) {
                out.add(u);
            }
        }
        out.sort(Comparator.comparing((JsonObject u) -> job(st, circle, s(u, "userId"))));
        return out;
    }

    private static JsonObject fan(Store st, JsonObject circle, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("fansId", s(user, "userId"));
        o.addProperty("fansName", s(user, "nickName"));
        o.addProperty("fansLogo", s(user, "userLogo"));
        o.addProperty("fansJob", job(st, circle, s(user, "userId")));
        return o;
    }

    /**
     * ParamsStarDetail{userId, actorCode} → ResultStarDetail：明星（简介在 actorContent）、圈子、看的人是否加入、加入天数和身份，
     * 圈主（userName、userLogo，介绍在 content）和前几个成员
     */
    private static JsonElement detail(Store st, JsonObject b) throws ApiError {
        JsonObject c = circle(st, s(b, "actorCode"));
        String viewer = s(b, "userId");
        JsonObject actor = st.find("actors", "actorCode", s(c, "actorCode"));
        JsonObject out = new JsonObject();
        out.addProperty("actorCode", s(c, "actorCode"));
        out.addProperty("actorName", s(actor, "actorName"));
        out.addProperty("actorPic", s(actor, "actorPic"));
        out.addProperty("actorContent", s(actor, "actorBlurb"));
        out.addProperty("circleCode", s(c, "circleCode"));
        String job = job(st, c, viewer);
        JsonObject user = st.user(viewer);
        boolean in = user != null && has(arr(user, "circles"), s(c, "circleCode"));
        out.addProperty("isFollow", in ? "1" : "0");
        out.addProperty("fansJob", job);
        if (in) {
            long since = c.has("joinTimes") && c.getAsJsonObject("joinTimes").has(viewer)
                    ? c.getAsJsonObject("joinTimes").get(viewer).getAsLong() : n(user, "time");
            out.addProperty("joinDay", String.valueOf((System.currentTimeMillis() - since) / (24 * 3600 * 1000L) + 1));
        }
        JsonObject owner = st.user(s(c, "ownerId"));
        out.addProperty("userName", s(owner, "nickName"));
        out.addProperty("userLogo", s(owner, "userLogo"));
        out.addProperty("content", s(owner, "introduction"));
        List<JsonObject> members = members(st, c);
        out.addProperty("fansNum", String.valueOf(members.size()));
        JsonArray list = new JsonArray();
        for (JsonObject u : page(members, 0, 3)) {
            list.add(fan(st, c, u));
        }
        out.add("fansList", list);
        return Shape.of(ResultStarDetail.class, out);
    }

    /**
     * ParamsJoinCircle{userId, actorId = 圈子编号（或明星编号）, type "0" 加入 / "-1" 退出}：记下加入的时间；
     * 圈主不能退出，退出的管理员不再是管理员
     */
    private static JsonElement join(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        JsonObject c = circle(st, s(b, "actorId"));
        String me = s(user, "userId");
        boolean in = "0".equals(s(b, "type"));
        if (!in && !"-1".equals(s(b, "type"))) {
            throw new ApiError("操作类型不正确");
        }
        if (!in && me.equals(s(c, "ownerId"))) {
            throw new ApiError("圈主不能退出自己的明星圈");
        }
        if (!Store.set(arr(user, "circles"), s(c, "circleCode"), in)) {
            throw new ApiError(in ? "你已加入该明星圈" : "你还没有加入该明星圈");
        }
        if (!c.has("joinTimes")) {
            c.add("joinTimes", new JsonObject());
        }
        if (in) {
            c.getAsJsonObject("joinTimes").addProperty(me, System.currentTimeMillis());
        } else {
            c.getAsJsonObject("joinTimes").remove(me);
            Store.set(arr(c, "admins"), me, false);
        }
        return null;
    }

    /** ParamsCreateCircle{title, content, circleType, starId}：创建圈子的申请，等平台审核（请求里没有申请人） */
    private static JsonElement apply(Store st, JsonObject b) throws ApiError {
        String title = s(b, "title").trim();
        if (title.isEmpty()) {
            throw new ApiError("请输入圈子名称");
        }
        if (s(b, "content").trim().isEmpty()) {
            throw new ApiError("请输入圈子介绍");
        }
        for (JsonObject c : st.list("starCircles")) {
            JsonObject actor = st.find("actors", "actorCode", s(c, "actorCode"));
            if (title.equals(s(c, "circleName")) || title.equals(s(actor, "actorName"))) {
                throw new ApiError("该明星圈已存在");
            }
        }
        for (JsonObject a : st.list("circleApplications")) {
            if (title.equals(s(a, "title"))) {
                throw new ApiError("该圈子已在审核中");
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("applyCode", st.nextId("CA"));
        a.addProperty("title", title);
        a.addProperty("content", s(b, "content").trim());
        a.addProperty("circleType", s(b, "circleType"));
        a.addProperty("starId", s(b, "starId"));
        a.addProperty("status", "0");
        a.addProperty("time", System.currentTimeMillis());
        st.add("circleApplications", a);
        return null;
    }

    /**
     * ParamsCircleFans：StarCircleFansActivity 把页码放在 circleCode、每页条数放在 flag、圈子编号放在 startNum
     * → ResultCircleFans：圈主、管理员，和按页的其他成员
     */
    private static JsonElement fans(Store st, JsonObject b) throws ApiError {
        JsonObject c = circle(st, s(b, "startNum"));
        JsonArray leaders = new JsonArray();
        JsonArray admins = new JsonArray();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject u : members(st, c)) {
            String job = job(st, c, s(u, "userId"));
            if ("0".equals(job)) {
                leaders.add(fan(st, c, u));
            } else if ("1".equals(job)) {
                admins.add(fan(st, c, u));
            } else {
                rest.add(fan(st, c, u));
            }
        }
        int size = Math.max(1, OpenApi.num(s(b, "flag"), 12));
        int p = Math.max(1, OpenApi.num(s(b, "circleCode"), 1)) - 1;
        JsonObject out = new JsonObject();
        out.add("fansLeaderList", leaders);
        out.add("fansAdminList", admins);
        out.add("fansList", OpenApi.toArray(page(rest, p * size, size)));
        out.addProperty("totalNum", String.valueOf(rest.size()));
        out.addProperty("pageCount", String.valueOf((rest.size() + size - 1) / size));
        return Shape.of(ResultCircleFans.class, out);
    }

    /** ParamsCircleOwner{userId, circleCode}：圈子还没有圈主时，成员可以申请成为圈主 */
    private static JsonElement becomeOwner(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        JsonObject c = circle(st, s(b, "circleCode"));
        if (!s(c, "ownerId").isEmpty()) {
            throw new ApiError("该明星圈已有圈主");
        }
        if (!has(arr(user, "circles"), s(c, "circleCode"))) {
            throw new ApiError("请先加入该明星圈");
        }
        c.addProperty("ownerId", s(user, "userId"));
        Store.set(arr(c, "admins"), s(user, "userId"), false);
        return null;
    }

    /** ParamsAddAdmin{userId = 圈主, circleCode, optype "0" 升为管理员 / "-1" 撤销, estUserid = 成员} */
    private static JsonElement admin(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        JsonObject c = circle(st, s(b, "circleCode"));
        if (!s(user, "userId").equals(s(c, "ownerId"))) {
            throw new ApiError("只有圈主才能设置管理员");
        }
        String target = s(b, "estUserid");
        String job = job(st, c, target);
        if (job.isEmpty()) {
            throw new ApiError("该用户不是圈子成员");
        }
        if ("0".equals(job)) {
            throw new ApiError("不能设置圈主");
        }
        boolean promote = "0".equals(s(b, "optype"));
        if (!Store.set(arr(c, "admins"), target, promote)) {
            throw new ApiError(promote ? "该用户已是管理员" : "该用户不是管理员");
        }
        return null;
    }

    // ================================================================ circle posts

    /** 还在的圈子帖子；删掉了（或不是圈子帖子）给 6002 */
    private static JsonObject post(Store st, String infoCode) throws ApiError {
        JsonObject p = st.find("posts", "infoCode", infoCode);
        if (p == null || s(p, "circleCode").isEmpty()) {
            throw new ApiError("6002", "该动态已删除");
        }
        return p;
    }

    /** ParamsCircleUserThumbUp / ParamsUserThumbUp{userId, infoCode, actionType "1" 赞 / "2" 取消}：圈子帖子或资讯 */
    private static JsonElement like(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        String code = s(b, "infoCode");
        if (news(st, code) == null) {
            post(st, code);
        }
        OpenApi.like(st, s(user, "userId"), code, !"2".equals(s(b, "actionType")));
        return null;
    }

    /** ParamsCircleUserFollow{userId, estUserId = 被关注的人, actionType "1" 关注 / "2" 取消} */
    private static JsonElement follow(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        String target = s(b, "estUserId");
        if (st.user(target) == null) {
            throw new ApiError("该用户不存在");
        }
        if (target.equals(s(user, "userId"))) {
            throw new ApiError("不能关注自己");
        }
        Store.set(arr(user, "follows"), target, !"2".equals(s(b, "actionType")));
        return null;
    }

    /** ParamsDeleteDynamic{userId, infoCode, ugcType}：作者删自己的；圈主可以屏蔽圈里的帖子，管理员可以屏蔽圈主以外的人的帖子 */
    private static JsonElement delete(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        JsonObject p = post(st, s(b, "infoCode"));
        JsonObject c = st.find("starCircles", "circleCode", s(p, "circleCode"));
        String me = s(user, "userId");
        String mine = c == null ? "" : job(st, c, me);
        String author = c == null ? "" : job(st, c, s(p, "userId"));
        if (!me.equals(s(p, "userId")) && !"0".equals(mine) && !("1".equals(mine) && !"0".equals(author))) {
            throw new ApiError("只能删除自己发布的动态");
        }
        String code = s(p, "infoCode");
        st.list("posts").remove(p);
        st.list("likes").removeIf(l -> code.equals(s(l, "infoCode")));
        st.list("comments").removeIf(x -> code.equals(s(x, "infoCode")));
        return null;
    }

    /**
     * ParamsInfoShare{userId, type（"4" 资讯、"5" 帖子、"6" 明星圈）, infoCode, circleCode, actorCode} → ResultShare：
     * 分享链接和可以私信分享的人（我关注的人）
     */
    private static JsonElement share(Store st, JsonObject b) throws ApiError {
        JsonObject item = news(st, s(b, "infoCode"));
        String url;
        if (item != null) {
            url = s(item, "newsUrl").isEmpty() ? st.base() + "h5/news/" + s(item, "infoCode") + ".html" : s(item, "newsUrl");
        } else if (!s(b, "circleCode").isEmpty()) {
            url = st.base() + "h5/share.html?type=6&code=" + s(circle(st, s(b, "circleCode")), "circleCode");
        } else {
            url = st.base() + "h5/share.html?type=5&code=" + s(post(st, s(b, "infoCode")), "infoCode");
        }
        JsonObject out = new JsonObject();
        out.addProperty("shareUrl", url);
        JsonArray friends = new JsonArray();
        JsonObject user = st.user(s(b, "userId"));
        for (JsonElement id : user == null ? new JsonArray() : arr(user, "follows")) {
            JsonObject f = st.user(id.getAsString());
            if (f != null) {
                JsonObject o = new JsonObject();
                o.addProperty("followUserId", s(f, "userId"));
                o.addProperty("followNickName", s(f, "nickName"));
                o.addProperty("followUserLogo", s(f, "userLogo"));
                o.addProperty("introduction", s(f, "introduction"));
                o.addProperty("userIsFollow", "1");
                friends.add(o);
            }
        }
        out.add("followList", friends);
        return Shape.of(ResultShare.class, out);
    }

    // ================================================================ news

    static JsonObject news(Store st, String infoCode) {
        return st.find("news", "infoCode", infoCode);
    }

    /** RequestContentDetail{userId, infoCode} → ResultPgcList：同一部影片的资讯在前，再是同类的，最多 6 条 */
    private static JsonElement related(Store st, JsonObject b) throws ApiError {
        JsonObject item = news(st, s(b, "infoCode"));
        if (item == null) {
            throw new ApiError("6002", "该资讯已下架");
        }
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject o : OpenApi.byTime(st.list("news"))) {
            if (o != item) {
                others.add(o);
            }
        }
        others.sort(Comparator.comparingInt((JsonObject o) -> (s(o, "movieCode").equals(s(item, "movieCode"))
                && !s(o, "movieCode").isEmpty() ? 0 : 2) + (s(o, "type").equals(s(item, "type")) ? 0 : 1)));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : page(others, 0, 6)) {
            list.add(OpenApi.newsJson(st, o, s(b, "userId")));
        }
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(list.size()));
        out.add("infoList", OpenApi.toArray(list));
        return Shape.of(ResultPgcList.class, out);
    }

    // ================================================================ comments

    /** code（资讯、帖子或圈子）下的评论：parent 为空时是一级评论（新的在前），否则是它的回复（旧的在前），从游标起 10 条 */
    private static JsonElement commentPage(Store st, String code, String parent, String cursor, String viewer) throws ApiError {
        if (!parent.isEmpty() && !code.equals(s(st.find("comments", "commentCode", parent), "infoCode"))) {
            throw new ApiError("6002", "该评论已删除");
        }
        return FeedApi.commentPage(st, code, parent, cursor, viewer, ResultPgcCommentList.class);
    }

    /** ParamsSendComment 一类{userId, id = 回复的一级评论（空 = 直接评论）, comment, replyUserId}：要登录，不能空、最多 50 字 */
    private static JsonElement addComment(Store st, JsonObject b, String code) throws ApiError {
        FeedApi.addComment(st, AccountApi.signedIn(st, s(b, "userId")), code, s(b, "id"), s(b, "comment"), s(b, "replyUserId"));
        return null;
    }
}
