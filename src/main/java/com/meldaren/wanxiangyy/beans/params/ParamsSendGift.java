/*
 * Holds a gift-sending request: sender, recharge code, gift name, count and receiving user, all as
 * Strings. The constructor sets every field and the accessors read or replace one field each.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsSendGift extends ParamsJsonBaseBean {
    private String userId;
    private String rechargeCode;
    private String giftName;//礼物名称
    /**
     * A String, not a number, so any arithmetic needs parsing by the caller; nothing here rejects
     * zero, negative or non-numeric text.
     */
    private String giftNum;//礼物数量
    private String receiveUserId;//接收礼物的用户id

    /**
     * Sender comes first and receiver last; both are Strings, so exchanging them compiles and
     * swaps the two user ids.
     */
    public ParamsSendGift(String userId, String rechargeCode, String giftName, String giftNum, String receiveUserId) {
        this.userId = userId;
        this.rechargeCode = rechargeCode;
        this.giftName = giftName;
        this.giftNum = giftNum;
        this.receiveUserId = receiveUserId;
    }

    public String getRechargeCode() {
        return rechargeCode;
    }

    public void setRechargeCode(String rechargeCode) {
        this.rechargeCode = rechargeCode;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
