/*
 * Holds userId, pageIndex, pageSize and noiseCode as strings, set in the constructor and
 * changeable through setters.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 发现评论列表参数。
 */
public class RequestCommentListByDetail extends ParamsJsonBaseBean {
    private String userId;
    /**
     * Paging here uses a page index, unlike the timestamp in ParamsNoiseDetail; both values are
     * strings, so page 2 of size 10 is passed as "2" and "10", and no range is checked.
     */
    private String pageIndex;
    private String pageSize;
    private String noiseCode;

    public RequestCommentListByDetail(String userId, String pageIndex, String pageSize, String noiseCode) {
        this.userId = userId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.noiseCode = noiseCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getNoiseCode() {
        return noiseCode;
    }

    public void setNoiseCode(String noiseCode) {
        this.noiseCode = noiseCode;
    }
}
