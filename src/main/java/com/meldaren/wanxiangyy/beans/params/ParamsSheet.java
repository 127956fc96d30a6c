/*
 * Holds a position as lat and lng, paging as page and per_page, and a token, all as Strings.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 片单详情参数。
 */
public class ParamsSheet extends ParamsJsonBaseBean {
    private String lat;
    private String lng;
    private String page;
    private String per_page;
    private String token;

    /**
     * Coordinates and paging arrive already written as text, for example lat "31.23", page "1",
     * per_page "10". Nothing is parsed or range-checked, so a latitude outside -90 to 90 is stored
     * unchanged.
     */
    public ParamsSheet(String lat, String lng, String page, String per_page, String token) {
        this.lat = lat;
        this.lng = lng;
        this.page = page;
        this.per_page = per_page;
        this.token = token;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPer_page() {
        return per_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
