/*
 * Collects eleven strings: userId, code, from, srcToken, reqId, openId, phone, unionId, flag,
 * channelDesc and flagDesc. The one constructor takes all eleven in that order, so a caller
 * without some value must still pass something in its slot, such as null. Each field has its own
 * getter and setter, so a value can be corrected after construction.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 绑定手机号参数。
 */
public class ParamsBindPhone extends ParamsJsonBaseBean {
    private String userId;
    private String code;
    private String from;
    private String srcToken;
    private String reqId;
    private String openId;
    private String phone;
    private String unionId;
    /**
     * flag is stored beside flagDesc, but the two are independent fields; nothing here keeps them
     * consistent.
     */
    private String flag;
    private String channelDesc;
    private String flagDesc;

    /**
     * The parameters are positional and all String-typed. Passing phone where openId belongs, or
     * swapping openId and unionId, compiles and stores the values under the wrong fields.
     */
    public ParamsBindPhone(String userId, String code, String from, String srcToken, String reqId, String openId, String phone, String unionId, String flag, String channelDesc, String flagDesc) {
        this.userId = userId;
        this.code = code;
        this.from = from;
        this.srcToken = srcToken;
        this.reqId = reqId;
        this.openId = openId;
        this.phone = phone;
        this.unionId = unionId;
        this.flag = flag;
        this.channelDesc = channelDesc;
        this.flagDesc = flagDesc;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getSrcToken() {
        return srcToken;
    }

    public void setSrcToken(String srcToken) {
        this.srcToken = srcToken;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getChannelDesc() {
        return channelDesc;
    }

    public void setChannelDesc(String channelDesc) {
        this.channelDesc = channelDesc;
    }

    public String getFlagDesc() {
        return flagDesc;
    }

    public void setFlagDesc(String flagDesc) {
        this.flagDesc = flagDesc;
    }
}
