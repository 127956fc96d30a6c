// Stand-in for the app's REST server, which can't be had here: relations and report paths (fans, who viewed whom, report reasons, reports).
package com.meldaren.wanxiangyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldaren.wanxiangyy.beans.result.ResultFriends;
import com.meldaren.wanxiangyy.beans.result.ResultReportReason;
import com.meldaren.wanxiangyy.discovery.bean.ResultFollowList;
import com.meldaren.wanxiangyy.server.LocalServer.ApiError;
import com.meldaren.wanxiangyy.server.LocalServer.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.meldaren.wanxiangyy.server.Store.arr;
import static com.meldaren.wanxiangyy.server.Store.has;
import static com.meldaren.wanxiangyy.server.Store.page;
import static com.meldaren.wanxiangyy.server.Store.s;

/**
 * 关系与举报：我的粉丝、看过我的人、我看过的人（他人主页 getUserInfo 时记下）、举报原因与举报。
 * 消息路径在 OpenApi；好友、关注、分享、点赞、删除等路径在别的文件里（SearchApi、FeedApi……）。
 * 举报也是别的页面的路径，只在没人答时才登记。
 */
final class MessageApi {

    /** 关系列表每页人数（RelationFragment 按 10 判断是否还有下一页） */
    private static final int PAGE = 10;

    private MessageApi() {
    }

    static void register(Map<String, Route> routes, Store store) {
        routes.put("/openapi/user/queryUserFansList", b -> people(store, b, "fans"));
        routes.put("/openapi/user/queryUserBeLookList", b -> people(store, b, "seenBy"));
        routes.put("/openapi/user/queryUserLookList", b -> people(store, b, "seen"));
        routes.putIfAbsent("/openapi/user/getReportReasonList", b -> reasons(store, b));
        routes.putIfAbsent("/openapi/user/sendUserReport", b -> report(store, b));
    }

    /**
     * RequestFollowList{userId, targetUserId, pageNumber = 游标}：targetUserId（空 = 自己）的粉丝（fans），
     * 看过他主页的人（seenBy）或他看过的人（seen，都按第一次看的先后，新的在前）；回答同时是 ResultFriends 和 ResultFollowList 的形状，
     * userIsFollow 是请求者是否关注了这一行的人
     */
    private static JsonElement people(Store store, JsonObject b, String kind) throws ApiError {
        String viewer = s(AccountApi.signedIn(store, s(b, "userId")), "userId");
        String target = s(b, "targetUserId").isEmpty() ? viewer : s(b, "targetUserId");
        JsonObject owner = store.user(target);
        if (owner == null) {
            throw new ApiError("用户不存在");
        }
        List<JsonObject> people = new ArrayList<>();
        if ("fans".equals(kind)) {
            for (JsonObject u : store.list("users")) {
                if (has(arr(u, "follows"), target)) {
                    people.add(u);
                }
            }
        } else {
            JsonArray ids = arr(owner, kind);
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject u = store.user(ids.get(i).getAsString());
                if (u != null) {
                    people.add(u);
                }
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : people) {
            JsonObject o = new JsonObject();
            o.addProperty("followUserId", s(u, "userId"));
            o.addProperty("followNickName", s(u, "nickName"));
            o.addProperty("followUserLogo", s(u, "userLogo"));
            o.addProperty("introduction", s(u, "introduction"));
            o.addProperty("userIsFollow", AccountApi.follows(store, viewer, s(u, "userId")) ? "1" : "0");
            o.addProperty("userIsFollowThree", AccountApi.follows(store, s(u, "userId"), viewer) ? "1" : "0");
            o.addProperty("createTime", s(u, "createTime"));
            rows.add(o);
        }
        int from = OpenApi.num(s(b, "pageNumber"), 0);
        List<JsonObject> list = page(rows, from, PAGE);
        JsonObject out = new JsonObject();
        out.addProperty("indexNum", String.valueOf(from + list.size()));
        out.add("followList", OpenApi.toArray(list));
        return Shape.both(ResultFriends.class, ResultFollowList.class, out);
    }

    /** ParamsReportReason{reportClass} → 这一类可选的举报原因（种子里 reportClass 为空的各类通用） */
    private static JsonElement reasons(Store store, JsonObject b) throws ApiError {
        List<JsonObject> list = reasonsOf(store, s(b, "reportClass"));
        JsonObject out = new JsonObject();
        out.add("reasonList", OpenApi.toArray(list));
        return Shape.of(ResultReportReason.class, out);
    }

    private static List<JsonObject> reasonsOf(Store store, String reportClass) throws ApiError {
        if (!has(arr(store.single("reportClasses"), "classes"), reportClass)) {
            throw new ApiError("举报类型不正确");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : store.list("reportReasons")) {
            if (s(r, "reportClass").isEmpty() || reportClass.equals(s(r, "reportClass"))) {
                list.add(r);
            }
        }
        return list;
    }

    /**
     * ParamsReport{reportUserId, beReportedUserId, reportClass, selectReason, describeText, imageUrl,
     * information（帖子 infoCode / 评论编号）, roomId, messageText, sendTime（聊天消息）}：
     * 原因要在这一类的原因里，被举报的内容或用户要存在，不能举报自己，同一内容只记一次
     */
    private static JsonElement report(Store store, JsonObject b) throws ApiError {
        String me = s(AccountApi.signedIn(store, s(b, "reportUserId")), "userId");
        String reportClass = s(b, "reportClass");
        boolean known = false;
        for (JsonObject r : reasonsOf(store, reportClass)) {
            known |= s(r, "reasonName").equals(s(b, "selectReason"));
        }
        if (!known) {
            throw new ApiError("请选择举报原因");
        }
        String target = s(b, "beReportedUserId");
        if (store.user(target) == null) {
            throw new ApiError("被举报的用户不存在");
        }
        if (me.equals(target)) {
            throw new ApiError("不能举报自己");
        }
        String information = s(b, "information");
        if ("1".equals(reportClass) && OpenApi.content(store, information) == null
                || "2".equals(reportClass) && store.find("comments", "commentCode", information) == null) {
            throw new ApiError("6002", "该内容已删除");
        }
        String subject = reportClass + ":" + information + ":" + s(b, "roomId") + ":" + s(b, "sendTime") + ":" + target;
        for (JsonObject r : store.list("reports")) {
            if (me.equals(s(r, "reportUserId")) && subject.equals(s(r, "subject"))) {
                throw new ApiError("你已经举报过了，我们会尽快处理");
            }
        }
        JsonObject record = b.deepCopy();
        record.addProperty("subject", subject);
        record.addProperty("time", System.currentTimeMillis());
        store.add("reports", record);
        return null;
    }
}
