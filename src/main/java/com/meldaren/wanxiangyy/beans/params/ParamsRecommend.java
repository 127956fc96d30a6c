/*
 * Holds pageSize and a pageToken for the recommendation home page. The bean stores the token
 * verbatim and never computes it, so the caller supplies each token itself.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 推荐首页参数。
 */
public class ParamsRecommend extends ParamsJsonBaseBean {
    private String pageSize;
    private String pageToken;

    public ParamsRecommend(String pageSize, String pageToken) {
        this.pageSize = pageSize;
        this.pageToken = pageToken;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageToken() {
        return pageToken;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }
}
