/*
 * Holds a user id, an int type, a timestamp, a page, and longitude and latitude strings set by the
 * constructor, plus infoUserId, which can only be filled through its setter.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 发现动态列表参数。infoUserId 不在构造方法里，需要时用 setter 填写。
 */
public class RequestFindInfoList extends ParamsJsonBaseBean {
    private String userId;
    /**
     * type is the only int field, and any value is stored with no range check.
     */
    private int type;
    private String timeStamp;
    private String page;
    /**
     * Coordinates are strings, so a caller formats them, for example 116.4 as "116.4"; a null is
     * stored as is.
     */
    private String longitude;
    private String latitude;
    /**
     * Stays null unless setInfoUserId is called.
     */
    private String infoUserId;

    public RequestFindInfoList(String userId, int type, String timeStamp, String page, String longitude, String latitude) {
        this.userId = userId;
        this.type = type;
        this.timeStamp = timeStamp;
        this.page = page;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getInfoUserId() {
        return infoUserId;
    }

    public void setInfoUserId(String infoUserId) {
        this.infoUserId = infoUserId;
    }
}
