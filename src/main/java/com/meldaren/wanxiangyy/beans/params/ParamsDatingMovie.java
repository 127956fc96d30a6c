/*
 * Gathers six strings, userId, systemCode, movieType, displayMode, sortType and sortRule, which
 * the constructor assigns in that order. Every call must fill all six slots, with null where a
 * value is absent.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 约影列表参数。
 */
public class ParamsDatingMovie extends ParamsJsonBaseBean {
    private String userId;
    /**
     * systemCode is also a field of ParamsAppointmentInfo.
     */
    private String systemCode;
    private String movieType;
    /**
     * displayMode is kept as the given text; no allowed values are enforced here.
     */
    private String displayMode;
    /**
     * sortType and sortRule are adjacent String parameters; passing them in reverse compiles, so
     * keep sortType first.
     */
    private String sortType;
    private String sortRule;

    public ParamsDatingMovie(String userId, String systemCode, String movieType, String displayMode, String sortType, String sortRule) {
        this.userId = userId;
        this.systemCode = systemCode;
        this.movieType = movieType;
        this.displayMode = displayMode;
        this.sortType = sortType;
        this.sortRule = sortRule;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getMovieType() {
        return movieType;
    }

    public void setMovieType(String movieType) {
        this.movieType = movieType;
    }

    public String getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(String displayMode) {
        this.displayMode = displayMode;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortRule() {
        return sortRule;
    }

    public void setSortRule(String sortRule) {
        this.sortRule = sortRule;
    }
}
