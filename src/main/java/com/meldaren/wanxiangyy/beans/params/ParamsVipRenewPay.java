/*
 * Gathers seven Strings for one payment request: userId, id, rechargeType, type, couponId, openId
 * and companyType. The constructor sets all of them at once, and each has a setter for later
 * changes. Nothing is checked or converted on the way in.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 会员充值参数。
 */
public class ParamsVipRenewPay extends ParamsJsonBaseBean {
    private String userId;
    private String id;
    private String rechargeType;
    private String type;
    private String couponId;
    private String openId;
    private String companyType;

    /**
     * Seven positional Strings make order mistakes easy to miss, with rechargeType third and type
     * fourth. couponId is stored even when null or empty, since no argument is checked.
     */
    public ParamsVipRenewPay(String userId, String id, String rechargeType, String type, String couponId, String openId, String companyType) {
        this.userId = userId;
        this.id = id;
        this.rechargeType = rechargeType;
        this.type = type;
        this.couponId = couponId;
        this.openId = openId;
        this.companyType = companyType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }
}
