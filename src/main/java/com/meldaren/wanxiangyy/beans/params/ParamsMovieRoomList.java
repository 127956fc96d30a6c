/*
 * Carries cityId, userId and recordCursor for a screening-room list request, plus a movieCode
 * filter that the constructor does not set.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 放映厅列表参数。
 */
public class ParamsMovieRoomList extends ParamsJsonBaseBean {
    private String cityId;
    private String userId;
    /**
     * recordCursor is stored as passed and never advanced by the bean, so the caller supplies the
     * position for each further batch.
     */
    private String recordCursor;
    private String movieCode;//只取放映这部影片的放映厅，不在构造方法里

    public ParamsMovieRoomList(String cityId, String userId, String recordCursor) {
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

    public String getMovieCode() {
        return movieCode;
    }

    /**
     * Passing null here returns the bean to the state the constructor leaves, with no film filter
     * set.
     */
    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }
}
