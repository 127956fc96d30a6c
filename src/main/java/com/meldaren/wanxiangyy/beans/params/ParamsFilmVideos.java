/*
 * Carries one paged request for a film's clips. film_id and user_id say what is asked for, and
 * page and per_page pick one slice of the list.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 影片花絮列表参数。
 */
public class ParamsFilmVideos extends ParamsJsonBaseBean {
    private String film_id;
    private String user_id;
    private String page;
    /**
     * page and per_page are Strings stored exactly as given, with no check that they are numeric
     * or positive. Page 3 with ten items is passed as "3" and "10".
     */
    private String per_page;

    public ParamsFilmVideos(String film_id, String user_id, String page, String per_page) {
        this.film_id = film_id;
        this.user_id = user_id;
        this.page = page;
        this.per_page = per_page;
    }

    public String getFilm_id() {
        return film_id;
    }

    public void setFilm_id(String film_id) {
        this.film_id = film_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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
}
