/*
 * Holds a share link, a QR image link and card details as six independent text fields with getters
 * and setters. Nothing here builds or validates the URLs, and any field not set stays null.
 */
package com.meldaren.wanxiangyy.beans.result;

/**
 * 邀请好友：分享链接、二维码与名片信息
 */
public class ResultInvitation {
    /**
     * shareUrl and qrUrl are stored as received, so code loading them should handle null or empty
     * values.
     */
    private String shareUrl;
    private String qrUrl;
    private String logo;
    private String nickName;
    private String profession;
    private String userLogo;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }
}
