/*
 * Request parameters for listing an actor's works: the actor code, a movie/TV type filter, and a
 * page number and page size.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsActorAllProduct extends ParamsJsonBaseBean {
    private String actorCode;
    private String movieTvType;
    /**
     * Paging values are held as strings and this class does no parsing or range checks, so "1" and
     * "20" pass through exactly as given.
     */
    private String pageNum;
    private String pageSize;

    /**
     * Arguments follow the field order actorCode, movieTvType, pageNum, pageSize; all are strings,
     * so swapping two of them still compiles.
     */
    public ParamsActorAllProduct(String actorCode, String movieTvType, String pageNum, String pageSize) {
        this.actorCode = actorCode;
        this.movieTvType = movieTvType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getActorCode() {
        return actorCode;
    }

    public void setActorCode(String actorCode) {
        this.actorCode = actorCode;
    }

    public String getMovieTvType() {
        return movieTvType;
    }

    public void setMovieTvType(String movieTvType) {
        this.movieTvType = movieTvType;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
