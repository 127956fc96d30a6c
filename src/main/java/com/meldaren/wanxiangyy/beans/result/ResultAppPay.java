/*
 * Holds three Strings from a purchase order, pId, payAmount and resMsg, each null until its setter
 * runs.
 */
package com.meldaren.wanxiangyy.beans.result;

/**
 * 购买影片下单结果
 */
public class ResultAppPay {
    private String pId;
    /**
     * payAmount stays text, so any arithmetic needs the caller to parse it first.
     */
    private String payAmount;
    private String resMsg;

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }
}
