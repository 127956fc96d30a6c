/*
 * Groups the city, the user and a record cursor for the latest-films request. Each value is a
 * String fixed at construction and changed only through its setter.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 最新影片参数。
 */
public class ParamsFindLates extends ParamsJsonBaseBean {
    private String cityId;
    private String userId;
    /**
     * recordCursor is stored verbatim and never advanced by the bean, so the caller must supply
     * the position for each further batch itself.
     */
    private String recordCursor;

    public ParamsFindLates(String cityId, String userId, String recordCursor) {
        this.cityId = cityId;
        this.userId = userId;
        this.recordCursor = recordCursor;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRecordCursor() {
        return recordCursor;
    }

    public void setRecordCursor(String recordCursor) {
        this.recordCursor = recordCursor;
    }
}
