/*
 * Holds the request values for a hot-movie query as plain String fields on a ParamsJsonBaseBean
 * subclass; the constructor fills the user, type and index, and each getter returns exactly what
 * was last set.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsHotMovie extends ParamsJsonBaseBean {
    private String movieSource;//调用类型
    private String userId;
    private String movieTvType;//  数据类型
    private String indexNum;  // 数据的位置下标

    public String getMovieSource() {
        return movieSource;
    }

    public void setMovieSource(String movieSource) {
        this.movieSource = movieSource;
    }

    /**
     * Leaves movieSource null; a caller that needs it must call setMovieSource after construction.
     */
    public ParamsHotMovie(String userId, String movieTvType, String indexNum) {
        this.userId = userId;
        this.movieTvType = movieTvType;
        this.indexNum = indexNum;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMovieTvType() {
        return movieTvType;
    }

    public void setMovieTvType(String movieTvType) {
        this.movieTvType = movieTvType;
    }
}
