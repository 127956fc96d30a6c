/*
 * Plain data holder for a gift message, with public fields read directly by
 * GiftAttachment.packData and matching getters and setters for other callers.
 */
package com.meldaren.wanxiangyy.beans;

public class GiftAttachmentBean {
    /**
     * userLogo and receiverName start as null, while the other six fields start as empty strings.
     * A fresh bean therefore packs "" for those six and null for these two.
     */
    public String userLogo;
    public String receiverName;
    public String rechargeContent = "";
    public String photoUrl = "";
    public String userName = "";
    public String userId = "";
    public String giftUrl = "";
    /**
     * count is kept as text, so packData writes it as a JSON string rather than a number.
     */
    public String count = "";

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getRechargeContent() {
        return rechargeContent;
    }

    public void setRechargeContent(String rechargeContent) {
        this.rechargeContent = rechargeContent;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
