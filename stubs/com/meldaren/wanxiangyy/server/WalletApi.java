// Stand-in for the app's REST server, which can't be had here: wallet paths (balance, coin plans and gifts, withdrawal, bills, invitation link).
package com.meldaren.wanxiangyy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.beans.result.ResultAccount;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.beans.result.ResultInvitation;
import com.meldaren.wanxiangyy.beans.result.ResultRecord;
import com.meldaren.wanxiangyy.server.LocalServer.ApiError;
import com.meldaren.wanxiangyy.server.LocalServer.Route;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.meldaren.wanxiangyy.server.Store.n;
import static com.meldaren.wanxiangyy.server.Store.s;

/**
 * 钱包：万象币余额和可提现收益、充值档位与礼物、提现到微信（要已绑定微信、金额不超过可提现收益）、账单、邀请链接。
 */
final class WalletApi {

    private WalletApi() {
    }

    static void register(Map<String, Route> routes, Store store) {
        routes.put("/openapi/user/getUserAccount", b -> account(store, user(store, s(b, "uid"))));
        routes.put("/openapi/common/getAppRechargeList", b -> plans(store, b));
        routes.put("/openapi/user/userAppWithdraw", b -> withdraw(store, b));
        routes.put("/openapi/user/queryUserRecordList", b -> records(store, b));
        routes.put("/openapi/common/inviteFriendLink", b -> invite(store, user(store, s(b, "sign"))));
    }

    private static JsonObject user(Store store, String userId) throws ApiError {
        JsonObject user = store.user(userId);
        if (user == null) {
            throw new ApiError("9003", "请先登录");
        }
        return user;
    }

    /** 可提现收益总带两位小数（钱包页按小数点拆成元和角分） */
    private static JsonElement account(Store store, JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("balance", s(user, "balance").isEmpty() ? "0" : s(user, "balance"));
        out.addProperty("incomeBalance", money(s(user, "incomeBalance")).toPlainString());
        return Shape.of(ResultAccount.class, out);
    }

    /** ParamsCharge{userId, clientType, rechargeType}：rechargeType 1 是万象币充值档位，2 是礼物 */
    private static JsonElement plans(Store store, JsonObject b) throws ApiError {
        JsonObject user = user(store, s(b, "userId"));
        JsonObject out = new JsonObject();
        out.addProperty("balance", s(user, "balance").isEmpty() ? "0" : s(user, "balance"));
        JsonArray list = new JsonArray();
        for (JsonObject plan : store.list("2".equals(s(b, "rechargeType")) ? "gifts" : "coinPlans")) {
            list.add(plan);
        }
        out.add("rechargeList", list);
        return Shape.of(ResultChargeList.class, out);
    }

    /** ParamsWithdraw：钱包页把用户编号放在 channelId、金额放在 openId */
    private static JsonElement withdraw(Store store, JsonObject b) throws ApiError {
        JsonObject user = user(store, s(b, "channelId"));
        if (!"1".equals(s(user, "isBindWeixin"))) {
            throw new ApiError("请先绑定微信");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(s(b, "openId").trim());
        } catch (NumberFormatException e) {
            throw new ApiError("请输入正确的提现金额");
        }
        BigDecimal income = money(s(user, "incomeBalance"));
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new ApiError("请输入正确的提现金额");
        }
        if (amount.compareTo(income) > 0) {
            throw new ApiError("可提现余额不足");
        }
        user.addProperty("incomeBalance", income.subtract(amount).toPlainString());
        JsonObject record = new JsonObject();
        long now = System.currentTimeMillis();
        record.addProperty("userId", s(user, "userId"));
        record.addProperty("recordType", "3");
        record.addProperty("trxType", "301");
        record.addProperty("trxTypeName", "提现到微信");
        record.addProperty("goodsName", s(user, "weixinName"));
        record.addProperty("goodsNum", "1");
        record.addProperty("amount", amount.toPlainString());
        record.addProperty("anchorShare", "0");
        record.addProperty("status", "0");
        record.addProperty("time", now);
        record.addProperty("createTime", Store.dateTime(now));
        store.add("records", record);
        return null;
    }

    /** ParamsRecordList{userId, page(从 1 起), pageSize, recordType}：这一类的记录，新的在前 */
    private static JsonElement records(Store store, JsonObject b) throws ApiError {
        String userId = s(user(store, s(b, "userId")), "userId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : store.list("records")) {
            if (userId.equals(s(r, "userId")) && s(b, "recordType").equals(s(r, "recordType"))) {
                mine.add(r);
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject r) -> -n(r, "time")));
        int size = (int) Math.max(1, n(b, "pageSize"));
        int page = (int) Math.max(1, n(b, "page"));
        JsonArray list = new JsonArray();
        for (JsonObject r : Store.page(mine, (page - 1) * size, size)) {
            list.add(r);
        }
        JsonObject out = new JsonObject();
        out.add("recordList", list);
        return Shape.of(ResultRecord.class, out);
    }

    /** ParamsInvite{sign = 用户编号}：邀请页地址、二维码图和邀请人信息 */
    private static JsonElement invite(Store store, JsonObject user) {
        String qrKey = "images/qr/invite" + s(user, "userId") + ".png";
        store.putObject(qrKey, Media.forKey(qrKey));
        JsonObject out = new JsonObject();
        out.addProperty("shareUrl", BaseContent.baseUrl + "h5/invite.html?inviter=" + s(user, "userId"));
        out.addProperty("qrUrl", BaseContent.imageBase + "/" + qrKey);
        out.addProperty("logo", s(user, "userLogo"));
        out.addProperty("nickName", s(user, "nickName"));
        out.addProperty("profession", s(user, "introduction"));
        out.addProperty("userLogo", s(user, "userLogo"));
        return Shape.of(ResultInvitation.class, out);
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.isEmpty() ? "0" : text).setScale(2, BigDecimal.ROUND_DOWN);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }
}
