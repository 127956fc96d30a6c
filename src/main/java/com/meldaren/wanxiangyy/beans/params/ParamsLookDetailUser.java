/*
 * Requests one page of users tied to a film through movieId, userCode, page and size. All four are
 * Strings set by the constructor in that order.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 看过该影片的用户列表参数。
 */
public class ParamsLookDetailUser extends ParamsJsonBaseBean {
    private String movieId;
    private String userCode;
    private String page;
    /**
     * page and size are text. A request for page 2 with twenty entries passes "2" and "20", and
     * nothing rejects "0", negative values or non-numbers.
     */
    private String size;

    public ParamsLookDetailUser(String movieId, String userCode, String page, String size) {
        this.movieId = movieId;
        this.userCode = userCode;
        this.page = page;
        this.size = size;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
