/*
 * Holds an openId and a unionId as Strings, plus registrationId and addrId, which only the
 * four-argument constructor or the setters fill.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 微信登录参数。
 */
public class ParamsWechatLogin extends ParamsJsonBaseBean {
    private String openId;
    private String unionId;
    private String registrationId;
    private String addrId;

    /**
     * This shorter form leaves registrationId and addrId null, Java's default for unset fields,
     * until their setters are called.
     */
    public ParamsWechatLogin(String openId, String unionId) {
        this.openId = openId;
        this.unionId = unionId;
    }

    /**
     * The full form sets all four fields in the order openId, unionId, registrationId, addrId.
     * Passing null for the last two gives the same result as the two-argument form.
     */
    public ParamsWechatLogin(String openId, String unionId, String registrationId, String addrId) {
        this.openId = openId;
        this.unionId = unionId;
        this.registrationId = registrationId;
        this.addrId = addrId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }
}
