/*
 * Holds a channel id, an open id and a total amount as Strings.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 提现参数。
 */
public class ParamsWithdraw extends ParamsJsonBaseBean {
    private String channelId;
    private String openId;
    /**
     * totalMoney is kept as the exact String given. No rounding happens here, and nothing checks
     * that the value is numeric or positive.
     */
    private String totalMoney;

    public ParamsWithdraw(String channelId, String openId, String totalMoney) {
        this.channelId = channelId;
        this.openId = openId;
        this.totalMoney = totalMoney;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
