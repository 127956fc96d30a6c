/*
 * Holds four strings, userId, publishId, pubType and systemCode, which the constructor assigns in
 * that order. Since all four share the String type, an argument in the wrong place still compiles,
 * so callers must follow the order.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 约影详情参数。
 */
public class ParamsAppointmentInfo extends ParamsJsonBaseBean {
    private String userId;
    private String publishId;
    /**
     * pubType is stored as given; no default applies when null is passed.
     */
    private String pubType;
    private String systemCode;

    public ParamsAppointmentInfo(String userId, String publishId, String pubType, String systemCode) {
        this.userId = userId;
        this.publishId = publishId;
        this.pubType = pubType;
        this.systemCode = systemCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public String getPubType() {
        return pubType;
    }

    public void setPubType(String pubType) {
        this.pubType = pubType;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }
}
