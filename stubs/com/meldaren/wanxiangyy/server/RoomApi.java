// Stand-in for the app's REST server, which can't be had here: screening room paths (find a title, create, join, members, playback sync, settings, playlist, gifts, invitations).
package com.meldaren.wanxiangyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovieSource;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;
import com.meldaren.wanxiangyy.beans.result.ResultSendGift;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.server.LocalServer.ApiError;
import com.meldaren.wanxiangyy.server.LocalServer.Route;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.meldaren.wanxiangyy.server.Store.arr;
import static com.meldaren.wanxiangyy.server.Store.has;
import static com.meldaren.wanxiangyy.server.Store.n;
import static com.meldaren.wanxiangyy.server.Store.page;
import static com.meldaren.wanxiangyy.server.Store.s;

/**
 * 放映厅：找片（按片名、推荐）、创建、加入、离开、成员、播放同步、改名 / 公开私密 / 连麦、播放列表和换片、
 * 送礼（扣余额）、邀请（分享信息）、支付渠道。礼物列表和余额见 WalletApi，关注见 SearchApi。
 * <p>
 * 房间记录（seed.json 的 rooms）：roomId、roomName、roomType（1 电影、2 剧集、3 综艺、4 其他）、roomPub（"1" 公开、"2" 私密）、
 * movieCode、userId（房主）、members、playlist、playStatus、playDuration、interLive。
 * 各页面调用时把房间号、用户编号放进 Params 类的字段不尽相同（例如 ProjectionActivity 把用户编号放在 roomId、
 * 房间号放在 tvUid），所以房间和用户都按请求里出现的值去找：哪个值是房间号就是房间，哪个是用户编号就是用户。
 */
final class RoomApi {

    /** 一个放映厅最多的人数（ProjectionActivity 显示 "n/20"） */
    static final int ROOM_SIZE = 20;

    private RoomApi() {
    }

    static void register(Map<String, Route> r, Store st) {
        r.put("/openapi/faceMovie/findMovieByName", b -> findByName(st, b));
        r.put("/openapi/faceMovie/findRecommendMovie", b -> recommend(st, b));
        r.put("/openapi/room/createMovieRoom", b -> create(st, b));
        r.put("/openapi/room/joinMovieRoom", b -> join(st, b));
        r.put("/openapi/room/getUserListByRoom", b -> members(st, b));
        r.put("/openapi/room/leaveMovieRoom", b -> leave(st, b));
        r.put("/openapi/room/updateMovieRoom", b -> update(st, b));
        r.put("/openapi/room/synPlayMovieRoom", b -> syn(st, b));
        r.put("/openapi/room/getMovieListByRoomId", b -> playlist(st, b));
        r.put("/openapi/room/updateRoomMovieInfo", b -> switchMovie(st, b));
        r.put("/openapi/user/sendUserGift", b -> gift(st, b));
        r.put("/openapi/common/getShareInfo", b -> share(st, b));
        r.put("/openapi/product/getPayChannel", b -> payChannels());
    }

    // ================================================================ titles

    /** ParamsSearchMovie{movieName} → 片名含这几个字的影片（不带用户，isBuy 都是 "0"） */
    private static JsonElement findByName(Store st, JsonObject b) throws ApiError {
        String name = s(b, "movieName").trim();
        if (name.isEmpty()) {
            throw new ApiError("请先输入搜索内容");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : OpenApi.sorted(st.list("movies"), "movieHot")) {
            if (s(m, "movieName").contains(name)) {
                found.add(m);
            }
        }
        return Shape.of(new TypeToken<List<ResultHotMovie.Movie>>() {
        }.getType(), OpenApi.moviesArray(st, found, "", ResultHotMovie.Movie.class));
    }

    /**
     * ParamsHotMovie{userId, movieTvType（空为全部）, indexNum 游标} → ResultHotMovie：评分高的在前，每页 20 部；
     * playRecord 是这个用户最近看过的一部
     */
    private static JsonElement recommend(Store st, JsonObject b) {
        String viewer = s(b, "userId");
        String type = s(b, "movieTvType");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : st.list("movies")) {
            if (type.isEmpty() || type.equals(s(m, "movieTvType"))) {
                all.add(m);
            }
        }
        all.sort(Comparator.comparingDouble((JsonObject m) -> -score(m)));
        int from = OpenApi.num(s(b, "indexNum"), 0);
        List<JsonObject> movies = page(all, from, 20);
        JsonObject out = new JsonObject();
        out.add("movieList", OpenApi.moviesArray(st, movies, viewer, ResultHotMovie.Movie.class));
        out.addProperty("indexNum", String.valueOf(from + movies.size()));
        JsonObject user = st.user(viewer);
        JsonArray watched = user == null ? new JsonArray() : arr(user, "watched");
        if (watched.size() > 0) {
            JsonObject last = OpenApi.movieOrEpisode(st, watched.get(watched.size() - 1).getAsString());
            if (last != null) {
                out.add("playRecord", OpenApi.movieJson(st, last, viewer));
            }
        }
        return Shape.of(ResultHotMovie.class, out);
    }

    // ================================================================ rooms

    /**
     * ParamsCreateMovieRoom{userId, movieCode, roomName, roomPub（创建页对会员片、付费片给 "2" 私密，其余 "1" 公开）}：
     * 会员片要会员，付费片要买过（整部剧买过也算）。
     * 一个用户只有一个放映厅：已有时换上这部影片和名字，否则新建；房主在房间里
     */
    private static JsonElement create(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        String code = s(b, "movieCode");
        JsonObject movie = OpenApi.movieOrEpisode(st, code);
        if (movie == null) {
            throw new ApiError("6002", "该影片已下架");
        }
        if ("1".equals(s(movie, "movieFree")) && !AccountApi.isMember(user)) {
            throw new ApiError("该影片为会员专享，开通会员后可创建放映厅");
        }
        if ("2".equals(s(movie, "movieFree")) && !has(arr(user, "bought"), code) && !has(arr(user, "bought"), s(movie, "moviePcode"))) {
            throw new ApiError("该影片需购买后才能创建放映厅");
        }
        String name = s(b, "roomName").trim();
        if (name.isEmpty()) {
            throw new ApiError("请输入放映厅名称");
        }
        String pub = "2".equals(s(b, "roomPub")) ? "2" : "1";
        JsonObject room = st.find("rooms", "userId", s(user, "userId"));
        if (room == null) {
            room = new JsonObject();
            room.addProperty("roomId", st.nextId("R"));
            room.addProperty("userId", s(user, "userId"));
            room.add("members", new JsonArray());
            room.add("thumbs", new JsonArray());
            room.addProperty("time", System.currentTimeMillis());
            st.add("rooms", room);
        }
        room.addProperty("roomName", name);
        room.addProperty("roomPub", pub);
        room.addProperty("roomType", roomType(s(movie, "movieTvType")));
        room.addProperty("interLive", "0");
        room.add("playlist", seriesOf(st, movie, code));
        play(room, code);
        Store.set(arr(room, "members"), s(user, "userId"), true);
        return roomJson(st, room);
    }

    /** ParamsJoinRoom：房间号、用户编号在 roomId / userId / accid 里（各调用方顺序不同） */
    private static JsonElement join(Store st, JsonObject b) throws ApiError {
        JsonObject room = room(st, b, "roomId", "userId", "accid");
        JsonObject user = AccountApi.signedIn(st, userId(st, b, "userId", "roomId", "accid"));
        JsonArray members = arr(room, "members");
        if (!has(members, s(user, "userId")) && members.size() >= ROOM_SIZE) {
            throw new ApiError("房间已满，请稍后再来");
        }
        Store.set(members, s(user, "userId"), true);
        return roomJson(st, room);
    }

    /** ParamsRoomUsers{roomId, userId}：ProjectionActivity 把用户编号放在 roomId、房间号放在 userId */
    private static JsonElement members(Store st, JsonObject b) throws ApiError {
        return roomJson(st, room(st, b, "userId", "roomId"));
    }

    /** ParamsLeaveRoom：ProjectionActivity 把用户编号放在 roomId、房间号放在 tvUid、影片放在 accid、角色放在 changeRooUid */
    private static JsonElement leave(Store st, JsonObject b) throws ApiError {
        JsonObject room = room(st, b, "tvUid", "roomId");
        String userId = userId(st, b, "roomId", "tvUid");
        if (!Store.set(arr(room, "members"), userId, false)) {
            throw new ApiError("你不在这个放映厅里");
        }
        return null;
    }

    /**
     * ParamsRoomSetting：用户编号在 roomId、房间号在 tvUid、roomPub、roomName、连麦开关（"1" / "0"）在 roomCover。
     * 只有房主能改
     */
    private static JsonElement update(Store st, JsonObject b) throws ApiError {
        JsonObject room = ownRoom(st, b, "tvUid", "roomId");
        String name = s(b, "roomName");
        if (name.trim().isEmpty()) {
            throw new ApiError("请输入放映厅名称");
        }
        String pub = s(b, "roomPub");
        if (!"1".equals(pub) && !"2".equals(pub)) {
            throw new ApiError("公开设置有误");
        }
        room.addProperty("roomName", name);
        room.addProperty("roomPub", pub);
        room.addProperty("interLive", "1".equals(s(b, "roomCover")) ? "1" : "0");
        return null;
    }

    /** ParamsSynPlayRoom{userId, roomId, movieCode, playDuration（毫秒）, playStatus "1" 播放 / "0" 暂停}：房主的播放进度 */
    private static JsonElement syn(Store st, JsonObject b) throws ApiError {
        JsonObject room = ownRoom(st, b, "roomId", "userId");
        if (!s(b, "movieCode").isEmpty() && !s(b, "movieCode").equals(s(room, "movieCode"))) {
            throw new ApiError("房间已换片");
        }
        room.addProperty("playDuration", String.valueOf(Math.max(0, OpenApi.num(s(b, "playDuration"), 0))));
        room.addProperty("playStatus", "0".equals(s(b, "playStatus")) ? "0" : "1");
        return null;
    }

    /** ParamsRoomMovieList：用户编号在 roomId、房间号在 uid → ResultMovieSource（房间的播放列表） */
    private static JsonElement playlist(Store st, JsonObject b) throws ApiError {
        JsonObject room = room(st, b, "uid", "roomId");
        String viewer = userId(st, b, "roomId", "uid");
        List<JsonObject> movies = new ArrayList<>();
        for (JsonElement e : playlistOf(room)) {
            JsonObject m = OpenApi.movieOrEpisode(st, e.getAsString());
            if (m != null) {
                movies.add(m);
            }
        }
        JsonObject out = new JsonObject();
        out.add("movieList", OpenApi.moviesArray(st, movies, viewer));
        return Shape.of(ResultMovieSource.class, out);
    }

    /** ParamsUpdateRoomMovie：用户编号在 roomId、影片在 movieCode、房间号在 movieName。只有房主、只能换播放列表里的 */
    private static JsonElement switchMovie(Store st, JsonObject b) throws ApiError {
        JsonObject room = ownRoom(st, b, "movieName", "roomId");
        String code = s(b, "movieCode");
        if (!has(playlistOf(room), code)) {
            throw new ApiError("播放列表里没有这部影片");
        }
        play(room, code);
        return null;
    }

    // ================================================================ gifts, sharing, paying

    /** ParamsSendGift{userId, rechargeCode, giftName, giftNum, receiveUserId}：从余额里扣，收礼的人收入增加 → 新余额 */
    private static JsonElement gift(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        JsonObject gift = st.find("gifts", "rechargeCode", s(b, "rechargeCode"));
        if (gift == null) {
            throw new ApiError("礼物不存在");
        }
        JsonObject receiver = st.user(s(b, "receiveUserId"));
        if (receiver == null) {
            throw new ApiError("收礼的用户不存在");
        }
        if (receiver == user) {
            throw new ApiError("不能给自己送礼物");
        }
        int count = OpenApi.num(s(b, "giftNum"), 0);
        if (count < 1) {
            throw new ApiError("礼物数量有误");
        }
        long cost = n(gift, "rechargeAmount") * count;
        long balance = n(user, "balance");
        if (balance < cost) {
            throw new ApiError("余额不足，请先充值");
        }
        user.addProperty("balance", String.valueOf(balance - cost));
        receiver.addProperty("incomeBalance", String.valueOf(n(receiver, "incomeBalance") + cost));
        JsonObject record = new JsonObject();
        record.addProperty("userId", s(user, "userId"));
        record.addProperty("receiveUserId", s(receiver, "userId"));
        record.addProperty("rechargeCode", s(gift, "rechargeCode"));
        record.addProperty("giftNum", String.valueOf(count));
        record.addProperty("amount", String.valueOf(cost));
        record.addProperty("time", System.currentTimeMillis());
        st.add("giftRecords", record);
        JsonObject out = new JsonObject();
        out.addProperty("balance", s(user, "balance"));
        return Shape.of(ResultSendGift.class, out);
    }

    /**
     * ParamsInfoShare{userId, type, roomId, cinemaCode, shareUserId, movieCode, infoCode, circleCode, actorCode} →
     * ResultShare：分享链接（type "8" 放映厅要房间在）和分享人关注的人（可直接私信分享）
     */
    private static JsonElement share(Store st, JsonObject b) throws ApiError {
        JsonObject user = AccountApi.signedIn(st, s(b, "userId"));
        String type = s(b, "type");
        String code = "";
        for (String field : new String[]{"roomId", "infoCode", "movieCode", "cinemaCode", "circleCode", "actorCode", "shareUserId"}) {
            if (!s(b, field).isEmpty()) {
                code = s(b, field);
                break;
            }
        }
        if ("8".equals(type) && st.find("rooms", "roomId", s(b, "roomId")) == null) {
            throw new ApiError("6003", "放映厅已被解散");
        }
        JsonArray friends = new JsonArray();
        for (JsonElement id : arr(user, "follows")) {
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
        JsonObject out = new JsonObject();
        out.addProperty("shareUrl", st.base() + "h5/share.html?type=" + type + "&code=" + code + "&from=" + s(user, "userId"));
        out.add("followList", friends);
        return Shape.of(ResultShare.class, out);
    }

    /** ParamsPay：只有微信一种渠道（付款本身不可用，见 OpenApi 的 appPayMovie） */
    private static JsonElement payChannels() {
        JsonObject wx = new JsonObject();
        wx.addProperty("payType", "1");
        wx.addProperty("channelName", "微信支付");
        wx.addProperty("logo", "");
        JsonArray list = new JsonArray();
        list.add(wx);
        JsonObject out = new JsonObject();
        out.add("payList", list);
        return Shape.of(ResultPayType.class, out);
    }

    // ================================================================ helpers

    /** 请求里给出的第一个房间号对应的房间；没有时房间已被解散（6003） */
    private static JsonObject room(Store st, JsonObject b, String... fields) throws ApiError {
        for (String f : fields) {
            JsonObject room = st.find("rooms", "roomId", s(b, f));
            if (room != null) {
                return room;
            }
        }
        throw new ApiError("6003", "放映厅已被解散");
    }

    /** 请求里给出的第一个用户编号；没有时为 "" */
    private static String userId(Store st, JsonObject b, String... fields) {
        for (String f : fields) {
            if (st.user(s(b, f)) != null) {
                return s(b, f);
            }
        }
        return "";
    }

    /** 房主（已登录）自己的房间 */
    private static JsonObject ownRoom(Store st, JsonObject b, String roomField, String userField) throws ApiError {
        JsonObject room = room(st, b, roomField, userField);
        String userId = userId(st, b, userField, roomField);
        AccountApi.signedIn(st, userId);
        if (!userId.equals(s(room, "userId"))) {
            throw new ApiError("只有房主可以操作");
        }
        return room;
    }

    private static JsonArray playlistOf(JsonObject room) {
        JsonArray list = arr(room, "playlist");
        if (list.size() == 0) {
            list.add(s(room, "movieCode"));
        }
        return list;
    }

    /** 换片：从头开始播放 */
    private static void play(JsonObject room, String code) {
        room.addProperty("movieCode", code);
        room.addProperty("playStatus", "1");
        room.addProperty("playDuration", "0");
    }

    /** 剧集的某一集：播放列表是整部剧的各集；其他影片只有它自己 */
    private static JsonArray seriesOf(Store st, JsonObject movie, String code) {
        JsonArray list = new JsonArray();
        JsonObject series = st.find("movies", "movieCode", s(movie, "moviePcode"));
        if (series == null) {
            series = st.find("movies", "movieCode", code);
        }
        for (JsonElement e : arr(series, "tvList")) {
            list.add(s(e.getAsJsonObject(), "movieCode"));
        }
        if (list.size() == 0) {
            list.add(code);
        }
        return list;
    }

    private static double score(JsonObject movie) {
        try {
            return Double.parseDouble(s(movie, "movieScore"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** movieTvType（2 电影、3 电视剧、4 综艺）→ 放映厅分类 */
    private static String roomType(String movieTvType) {
        switch (movieTvType) {
            case "2":
                return "1";
            case "3":
                return "2";
            case "4":
                return "3";
            default:
                return "4";
        }
    }

    /** 房间记录 → ResultJoinRoom：影片名、海报、成员（userList） */
    private static JsonElement roomJson(Store st, JsonObject room) {
        JsonObject out = OpenApi.roomJson(st, room);
        if (!out.has("interLive")) {
            out.addProperty("interLive", "0");
        }
        return Shape.of(ResultJoinRoom.class, out);
    }
}
