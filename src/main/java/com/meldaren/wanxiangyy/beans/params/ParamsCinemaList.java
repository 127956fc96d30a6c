/*
 * Gathers eight strings: userId, cityId, searchType, hotCinema, latitude, longitude, page and
 * queryParam. The constructor takes all eight by position, so every call must fill each slot in
 * this order, even when a value is not used. The values, including the coordinates and the page,
 * stay as text; nothing here parses or checks them.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 影院列表参数。
 */
public class ParamsCinemaList extends ParamsJsonBaseBean {
    private String userId;
    private String cityId;
    private String searchType;
    private String hotCinema;
    /**
     * latitude comes before longitude in both the fields and the constructor, the reverse of the
     * lngZ, latZ order in ParamsCinemaDetail.
     */
    private String latitude;
    private String longitude;
    /**
     * page is text, so a caller moving to the next page must convert the number first, for example
     * 2 to "2", before passing it.
     */
    private String page;
    private String queryParam;

    public ParamsCinemaList(String userId, String cityId, String searchType, String hotCinema, String latitude, String longitude, String page, String queryParam) {
        this.userId = userId;
        this.cityId = cityId;
        this.searchType = searchType;
        this.hotCinema = hotCinema;
        this.latitude = latitude;
        this.longitude = longitude;
        this.page = page;
        this.queryParam = queryParam;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getHotCinema() {
        return hotCinema;
    }

    public void setHotCinema(String hotCinema) {
        this.hotCinema = hotCinema;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getQueryParam() {
        return queryParam;
    }

    public void setQueryParam(String queryParam) {
        this.queryParam = queryParam;
    }
}
