/*
 * Holds one pId String, which is null until setpId is called.
 */
package com.meldaren.wanxiangyy.beans.result;

/**
 * 钱包充值下单结果
 */
public class ResultAccountRecharge {
    private String pId; // 微信预支付 id

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }
}
