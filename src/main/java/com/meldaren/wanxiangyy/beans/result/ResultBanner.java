/*
 * Holds seven String fields for one entry: title, remark, picUrl, linkUrl, linkCode, recommendCode
 * and recommentType, each null until set.
 */
package com.meldaren.wanxiangyy.beans.result;

/**
 * 轮播图/广告位
 */
public class ResultBanner {
    private String title;
    private String remark;
    private String picUrl;
    private String linkUrl;
    /**
     * linkUrl and linkCode are independent fields, and this class does not relate them or choose
     * between them.
     */
    private String linkCode;
    private String recommendCode;
    /**
     * The field and its accessors are spelled recommentType, unlike recommendCode, so name-based
     * mapping must use that exact spelling.
     */
    private String recommentType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getRecommentType() {
        return recommentType;
    }

    public void setRecommentType(String recommentType) {
        this.recommentType = recommentType;
    }
}
