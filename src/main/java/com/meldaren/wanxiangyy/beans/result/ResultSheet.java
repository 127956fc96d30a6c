/*
 * Describes one movie list: its code, subtitle, photo URL, count, display form and description,
 * plus the ResultMovie entries themselves, all as plain fields with getters and setters.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

public class ResultSheet {

    private String movieCode;//影片列表编码
    private String movieSubtitle;//影片列表副标题

    private String moviePhotoUrl;

    /**
     * The count is stored as text and set separately from movieList, so nothing here keeps it
     * equal to movieList's size.
     */
    private String movieCount;//影片列表总数量
    private String movieContentType;//影片列表展示形式
    private String remark;//影片列表描述
    /**
     * Held by reference: getMovieList returns the same list passed to setMovieList, and null until
     * that call.
     */
    private List<ResultMovie> movieList;

    public String getMovieSubtitle() {
        return movieSubtitle;
    }

    public void setMovieSubtitle(String movieSubtitle) {
        this.movieSubtitle = movieSubtitle;
    }

    public String getMoviePhotoUrl() {
        return moviePhotoUrl;
    }

    public void setMoviePhotoUrl(String moviePhotoUrl) {
        this.moviePhotoUrl = moviePhotoUrl;
    }

    public String getMovieContentType() {
        return movieContentType;
    }

    public void setMovieContentType(String movieContentType) {
        this.movieContentType = movieContentType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMovieCount() {
        return movieCount;
    }

    public void setMovieCount(String movieCount) {
        this.movieCount = movieCount;
    }



    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }

    public List<ResultMovie> getMovieList() {
        return movieList;
    }

    public void setMovieList(List<ResultMovie> movieList) {
        this.movieList = movieList;
    }
}
