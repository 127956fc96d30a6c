/*
 * Keeps the userId and movieCode pair shared by several film requests, and has an extra score
 * field that the constructor leaves out.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 影片参数：用户 + 影片编码（影片详情、播放地址、清除观影记录、影片打分）。
 * movieScore 不在构造方法里，只有打分时用 setter 填写。
 */
public class ParamsMovieDetail extends ParamsJsonBaseBean {

    private String userId;
    private String movieCode;
    /**
     * Stays null unless setMovieScore is called, so a bean built only for a lookup carries no
     * score. A score is passed as text, for example "8".
     */
    private String movieScore;//打分

    public ParamsMovieDetail(String userId, String movieCode) {
        this.userId = userId;
        this.movieCode = movieCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }

    public String getMovieScore() {
        return movieScore;
    }

    public void setMovieScore(String movieScore) {
        this.movieScore = movieScore;
    }
}
