// Stand-in for the app's REST server, which can't be had here: the account paths (SMS code, logins, passwords, user info and its edits, phone and WeChat binding, feedback, quit login).
package com.meldaren.wanxiangyy.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldaren.wanxiangyy.beans.result.ResultBindPhone;
import com.meldaren.wanxiangyy.beans.result.ResultLogin;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;
import com.meldaren.wanxiangyy.server.LocalServer.ApiError;
import com.meldaren.wanxiangyy.server.LocalServer.Route;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import static com.meldaren.wanxiangyy.server.Store.arr;
import static com.meldaren.wanxiangyy.server.Store.has;
import static com.meldaren.wanxiangyy.server.Store.s;

/**
 * 账号：发验证码（每个手机号一个 6 位码，5 分钟内有效，用一次即失效）、验证码登录（新手机号即注册）、
 * 密码登录、找回密码、设置/修改密码、用户信息及修改、换绑手机、解绑微信、意见反馈、退出登录。微信登录和绑定微信不可用。
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(Map<String, Route> routes, Store store) {
        routes.put("/openapi/common/sendPhoneCode", b -> sendCode(store, b));
        routes.put("/openapi/common/verifyPhoneCode", b -> verifyCode(store, b));
        routes.put("/openapi/common/phoneCodeLogin", b -> loginByCode(store, b));
        routes.put("/openapi/common/userLogin", b -> loginByPassword(store, b));
        routes.put("/openapi/user/resetUserPassword", b -> resetPassword(store, b));
        routes.put("/openapi/user/setUserPassword", b -> setPassword(store, b));
        routes.put("/openapi/user/getUserInfo", b -> userInfo(store, b));
        routes.put("/openapi/user/quitLogin", b -> quit(store, b));
        routes.put("/openapi/common/appWeixinLoginNew", b -> {
            throw new ApiError("微信登录暂不可用，请使用手机号登录");
        });
        routes.put("/openapi/common/userWeixinBind", b -> {
            throw new ApiError("微信绑定暂不可用");
        });
        routes.put("/openapi/common/appBindUserPhone", b -> bindPhone(store, b));
        routes.put("/openapi/common/removeWeixinBind", b -> unbindWeixin(store, b));
        routes.put("/openapi/user/updateUserInfo", b -> updateInfo(store, b));
        routes.put("/openapi/user/updateUserPhone", b -> changePhone(store, b));
        routes.put("/openapi/common/sendSystemError", b -> feedback(store, b));
    }

    /** ParamsSendCode{phone, type}：type 1 登录，2 找回密码，3 绑定新手机，5 验证当前手机 */
    private static JsonElement sendCode(Store store, JsonObject b) throws ApiError {
        String phone = phone(b);
        String type = s(b, "type");
        JsonObject user = store.userByPhone(phone);
        if ("2".equals(type) && user == null) {
            throw new ApiError("该手机号还没有注册");
        }
        if ("3".equals(type) && user != null) {
            throw new ApiError("该手机号已被其他账号绑定");
        }
        store.issueCode(phone, type);
        return null;
    }

    /**
     * RequestVerifyPhoneCode{userId, code, phoneNum}：核对发到当前手机号的验证码；
     * 核对过的用户接下来可以换绑新手机（updateUserPhone）
     */
    private static JsonElement verifyCode(Store store, JsonObject b) throws ApiError {
        String phone = s(b, "phoneNum");
        JsonObject user = loggedIn(store, s(b, "userId"));
        if (user != null && !phone.equals(s(user, "phone"))) {
            throw new ApiError("请使用当前绑定的手机号");
        }
        if (!store.useCode(phone, s(b, "code"))) {
            throw new ApiError("验证码错误或已过期");
        }
        if (user != null) {
            user.addProperty("phoneVerified", System.currentTimeMillis());
        }
        return null;
    }

    /** RequestBindPhone{userId, phoneNum, code}：先核对过旧手机号（10 分钟内），新号码未被占用、验证码对 */
    private static JsonElement changePhone(Store store, JsonObject b) throws ApiError {
        JsonObject user = signedIn(store, s(b, "userId"));
        if (System.currentTimeMillis() - Store.n(user, "phoneVerified") > 2 * Store.CODE_TTL) {
            throw new ApiError("请先验证当前手机号");
        }
        String phone = s(b, "phoneNum").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("请输入正确的手机号");
        }
        JsonObject other = store.userByPhone(phone);
        if (other != null) {
            throw new ApiError(other == user ? "新手机号与当前手机号相同" : "该手机号已被其他账号绑定");
        }
        if (!store.useCode(phone, s(b, "code"))) {
            throw new ApiError("验证码错误或已过期");
        }
        user.addProperty("phone", phone);
        user.remove("phoneVerified");
        return null;
    }

    /**
     * ParamsBindPhone{userId = 微信登录得到的用户, code, phone, ...} → ResultBindPhone：
     * 给还没有手机号的微信账号绑定手机号（本服务器没有微信登录，所以没有这样的账号）
     */
    private static JsonElement bindPhone(Store store, JsonObject b) throws ApiError {
        String phone = phone(b);
        JsonObject user = store.user(s(b, "userId"));
        if (user == null || !s(user, "phone").isEmpty()) {
            throw new ApiError("微信账号不存在，请先使用微信登录");
        }
        if (store.userByPhone(phone) != null) {
            throw new ApiError("该手机号已被其他账号绑定");
        }
        if (!store.useCode(phone, s(b, "code"))) {
            throw new ApiError("验证码错误或已过期");
        }
        user.addProperty("phone", phone);
        user.addProperty("token", store.token());
        JsonObject out = user.deepCopy();
        out.addProperty("userName", phone);
        return Shape.of(ResultBindPhone.class, out);
    }

    /** ResultUnBindWx{userId, phone}：解除已绑定的微信 */
    private static JsonElement unbindWeixin(Store store, JsonObject b) throws ApiError {
        JsonObject user = signedIn(store, s(b, "userId"));
        if (!"1".equals(s(user, "isBindWeixin"))) {
            throw new ApiError("还没有绑定微信");
        }
        user.addProperty("isBindWeixin", "0");
        user.addProperty("weixinName", "");
        user.remove("openId");
        return null;
    }

    /**
     * RequestUpdateInfo{userId, nickName, sex, userLogo, birthday, introduction}：只改送来的字段；
     * 昵称不能为空，签名不能为空白、最多 30 字，性别只能从保密改一次，生日是近 100 年内的 yyyy-MM-dd
     */
    private static JsonElement updateInfo(Store store, JsonObject b) throws ApiError {
        JsonObject user = signedIn(store, s(b, "userId"));
        if (b.has("nickName") && s(b, "nickName").isEmpty()) {
            throw new ApiError("请输入昵称");
        }
        if (b.has("introduction") && s(b, "introduction").trim().isEmpty()) {
            throw new ApiError("签名不能为空");
        }
        if (s(b, "introduction").length() > 30) {
            throw new ApiError("签名最多30个字");
        }
        if (b.has("sex")) {
            if (!s(b, "sex").matches("[12]")) {
                throw new ApiError("请选择性别");
            }
            if (s(user, "sex").matches("[12]")) {
                throw new ApiError("性别只能修改一次");
            }
        }
        if (b.has("birthday")) {
            String day = s(b, "birthday");
            Calendar oldest = Calendar.getInstance();
            oldest.add(Calendar.YEAR, -100);
            if (!day.matches("\\d{4}-\\d{2}-\\d{2}") || day.compareTo(Store.date(System.currentTimeMillis())) > 0
                    || day.compareTo(Store.date(oldest.getTimeInMillis())) < 0) {
                throw new ApiError("请选择正确的生日");
            }
        }
        for (String field : new String[]{"nickName", "sex", "userLogo", "birthday", "introduction"}) {
            if (b.has(field)) {
                user.addProperty(field, s(b, field));
            }
        }
        return null;
    }

    /** RequestFeedBack{userId, errorContent}：存下意见反馈 */
    private static JsonElement feedback(Store store, JsonObject b) throws ApiError {
        if (s(b, "errorContent").isEmpty()) {
            throw new ApiError("请输入内容");
        }
        JsonObject item = new JsonObject();
        item.addProperty("userId", s(b, "userId"));
        item.addProperty("content", s(b, "errorContent"));
        item.addProperty("createTime", Store.dateTime(System.currentTimeMillis()));
        store.add("feedback", item);
        return null;
    }

    /** ParamsLoginCode{phone, type, code, registrationId(经度), addrId(纬度)} → ResultLogin */
    private static JsonElement loginByCode(Store store, JsonObject b) throws ApiError {
        String phone = phone(b);
        if (!store.useCode(phone, s(b, "code"))) {
            throw new ApiError("验证码错误或已过期");
        }
        JsonObject user = store.userByPhone(phone);
        String sendNum = "0";
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", store.nextId(""));
            user.addProperty("phone", phone);
            user.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("userLogo", "");
            user.addProperty("sex", "0");
            user.addProperty("level", "1");
            user.addProperty("time", System.currentTimeMillis());
            long reward = Store.n(store.single("settings"), "registerReward");
            user.addProperty("balance", String.valueOf(reward));
            sendNum = String.valueOf(reward);
            store.list("users").add(user);
        }
        if (!s(b, "registrationId").isEmpty()) {
            user.addProperty("longitude", s(b, "registrationId"));
            user.addProperty("latitude", s(b, "addrId"));
        }
        return login(store, user, sendNum);
    }

    /** ParamsLoginPass{phone, pwd} → ResultLogin */
    private static JsonElement loginByPassword(Store store, JsonObject b) throws ApiError {
        JsonObject user = store.userByPhone(phone(b));
        if (user == null) {
            throw new ApiError("该手机号还没有注册");
        }
        if (s(user, "password").isEmpty()) {
            throw new ApiError("该账号还没有设置密码，请用验证码登录");
        }
        if (!s(user, "password").equals(s(b, "pwd"))) {
            throw new ApiError("密码错误");
        }
        return login(store, user, "0");
    }

    private static JsonElement login(Store store, JsonObject user, String sendNum) {
        user.addProperty("token", store.token());
        JsonObject out = user.deepCopy();
        out.addProperty("userName", s(user, "phone"));
        out.addProperty("isAppMember", isMember(user) ? "1" : "0");
        out.addProperty("sendNum", sendNum);
        return Shape.of(ResultLogin.class, out);
    }

    /** ParamsForgetPass{phone, verityCode, newPwd} */
    private static JsonElement resetPassword(Store store, JsonObject b) throws ApiError {
        String phone = phone(b);
        JsonObject user = store.userByPhone(phone);
        if (user == null) {
            throw new ApiError("该手机号还没有注册");
        }
        checkPassword(s(b, "newPwd"));
        if (!store.useCode(phone, s(b, "verityCode"))) {
            throw new ApiError("验证码错误或已过期");
        }
        user.addProperty("password", s(b, "newPwd"));
        return null;
    }

    /**
     * ParamsSetPass：SetPassActivity 把用户编号放在 flag、新密码放在 password、旧密码放在 token（首次设置时为空）
     */
    private static JsonElement setPassword(Store store, JsonObject b) throws ApiError {
        JsonObject user = store.user(s(b, "flag"));
        if (user == null) {
            throw new ApiError("9003", "请先登录");
        }
        checkPassword(s(b, "password"));
        if (!s(user, "password").isEmpty() && !s(user, "password").equals(s(b, "token"))) {
            throw new ApiError("原密码错误");
        }
        user.addProperty("password", s(b, "password"));
        return null;
    }

    /**
     * 同一路径两种请求：ParamsAddress{userId}（会员页，读 LookUser）和 RequestUserIdParams{userId, otherUserId}
     * （我的、他人主页，读 ResultUserInfo）；回答同时有两种形状的字段
     */
    private static JsonElement userInfo(Store store, JsonObject b) throws ApiError {
        String viewerId = s(b, "userId");
        String targetId = s(b, "otherUserId").isEmpty() ? viewerId : s(b, "otherUserId");
        JsonObject user = store.user(targetId);
        if (user == null) {
            throw new ApiError(targetId.equals(viewerId) ? "9003" : "9999",
                    targetId.equals(viewerId) ? "请先登录" : "用户不存在");
        }
        if (!targetId.equals(viewerId) && store.user(viewerId) != null) {
            Store.set(arr(user, "seenBy"), viewerId, true);
            Store.set(arr(store.user(viewerId), "seen"), targetId, true);
        }
        JsonObject out = user.deepCopy();
        out.addProperty("isAppMember", isMember(user) ? "1" : "0");
        out.addProperty("userIsFollow", follows(store, viewerId, targetId) ? "1" : "0");
        if (!s(user, "openDate").isEmpty()) {
            // 我的页显示"已开通会员N天"：开通日期到今天的天数
            out.addProperty("openDate", String.valueOf(daysSince(s(user, "openDate"))));
        }
        String birthday = s(user, "birthday");
        if (birthday.length() >= 10) {
            out.addProperty("age", String.valueOf(age(birthday)));
            out.addProperty("constellation", constellation(birthday));
        }
        int fans = 0;
        int friends = 0;
        for (JsonObject u : store.list("users")) {
            if (has(arr(u, "follows"), targetId)) {
                fans++;
                if (has(arr(user, "follows"), s(u, "userId"))) {
                    friends++;
                }
            }
        }
        int posts = 0;
        for (JsonObject p : store.list("posts")) {
            if (targetId.equals(s(p, "userId"))) {
                posts++;
            }
        }
        out.addProperty("fansNum", String.valueOf(fans));
        out.addProperty("followNum", String.valueOf(arr(user, "follows").size()));
        out.addProperty("friendNum", String.valueOf(friends));
        out.addProperty("seenNum", String.valueOf(arr(user, "seenBy").size()));
        out.addProperty("infoNum", String.valueOf(posts));
        out.addProperty("collectNum", String.valueOf(arr(user, "collects").size()));
        return Shape.both(ResultUserInfo.class, ResultLookDetailUserList.LookUser.class, out);
    }

    /** ParamsQuitLogin{userId, loginType}：作废这个用户的登录令牌 */
    private static JsonElement quit(Store store, JsonObject b) throws ApiError {
        JsonObject user = store.user(s(b, "userId"));
        if (user == null) {
            throw new ApiError("9003", "请先登录");
        }
        user.remove("token");
        return null;
    }

    // ---------------------------------------------------------------- shared with the other paths

    /** 会员：到期日（yyyy-MM-dd）不早于今天 */
    static boolean isMember(JsonObject user) {
        String expire = s(user, "expireTime");
        return !expire.isEmpty() && expire.compareTo(Store.date(System.currentTimeMillis())) >= 0;
    }

    static boolean follows(Store store, String userId, String otherId) {
        JsonObject u = store.user(userId);
        return u != null && has(arr(u, "follows"), otherId);
    }

    /** 登录令牌还在（没退出登录）的用户；否则 null */
    static JsonObject loggedIn(Store store, String userId) {
        JsonObject u = store.user(userId);
        return u != null && !s(u, "token").isEmpty() ? u : null;
    }

    /** 登录着的用户；没登录给 9003 */
    static JsonObject signedIn(Store store, String userId) throws ApiError {
        JsonObject user = loggedIn(store, userId);
        if (user == null) {
            throw new ApiError("9003", "请先登录");
        }
        return user;
    }

    private static String phone(JsonObject b) throws ApiError {
        String phone = s(b, "phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("请输入正确的手机号");
        }
        return phone;
    }

    private static void checkPassword(String pwd) throws ApiError {
        if (pwd.length() < 6 || pwd.length() > 20) {
            throw new ApiError("密码为6-20位");
        }
    }

    private static long daysSince(String date) {
        try {
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            return Math.max(0, (Store.dayAt(0, null) - day.getTime() + 3600000L) / 86400000L);
        } catch (ParseException e) {
            return 0;
        }
    }

    private static int age(String birthday) {
        Calendar now = Calendar.getInstance();
        int y = Integer.parseInt(birthday.substring(0, 4));
        int md = Integer.parseInt(birthday.substring(5, 7)) * 100 + Integer.parseInt(birthday.substring(8, 10));
        int nowMd = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        return now.get(Calendar.YEAR) - y - (nowMd < md ? 1 : 0);
    }

    private static String constellation(String birthday) {
        int md = Integer.parseInt(birthday.substring(5, 7)) * 100 + Integer.parseInt(birthday.substring(8, 10));
        int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        String[] names = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座",
                "天蝎座", "射手座", "摩羯座"};
        String name = "摩羯座";
        for (int i = 0; i < starts.length; i++) {
            if (md >= starts[i]) {
                name = names[i];
            }
        }
        return name;
    }
}
