/*
 * Bundles the data type, start index and page size for fetching more hot movies, all kept as
 * Strings; the constructor sets all three and the accessors only read or replace them.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * Describe : 更多最热影片
 */

public class ParamsLookHotMovie extends ParamsJsonBaseBean {
    private String movieTvType;//  数据类型
    private String indexNum; //开始数据下标
    private String pageSize; // 每页展示数量

    /**
     * Arguments come in the order type, index, page size, all Strings, so a swapped pair is not
     * caught by the compiler.
     */
    public ParamsLookHotMovie(String movieTvType, String indexNum, String pageSize) {
        this.movieTvType = movieTvType;
        this.indexNum = indexNum;
        this.pageSize = pageSize;
    }

    public String getMovieTvType() {
        return movieTvType;
    }

    public void setMovieTvType(String movieTvType) {
        this.movieTvType = movieTvType;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
