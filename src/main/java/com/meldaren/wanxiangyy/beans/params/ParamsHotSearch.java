/*
 * Wraps a single userId for the hot-search request, stored exactly as the constructor receives it,
 * null included.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 热门搜索参数。
 */
public class ParamsHotSearch extends ParamsJsonBaseBean {
    private String userId;

    public ParamsHotSearch(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
