/*
 * Bundles four string values: userId, gid, type and totalFee. The constructor sets all four in
 * that order. Because every parameter is a String, swapping two arguments compiles without error.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 钱包充值参数。
 */
public class ParamsAccountRecharge extends ParamsJsonBaseBean {
    private String userId;
    private String gid;
    private String type;
    /**
     * totalFee is text, not a number, so this class does no arithmetic or range check on it.
     */
    private String totalFee;

    public ParamsAccountRecharge(String userId, String gid, String type, String totalFee) {
        this.userId = userId;
        this.gid = gid;
        this.type = type;
        this.totalFee = totalFee;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }
}
