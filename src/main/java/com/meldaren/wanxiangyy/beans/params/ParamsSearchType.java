/*
 * Collects six String values for one search: the caller's id, a queryName and queryType, a
 * currentPage and pageSize, and isHot. Every value is text and nothing is validated here, so
 * numbers and flags must be formatted by the caller before construction.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 分类搜索参数。
 */
public class ParamsSearchType extends ParamsJsonBaseBean {
    private String userId;
    private String queryName;
    private String queryType;
    private String currentPage;
    private String pageSize;
    private String isHot;

    /**
     * Six positional String arguments make a wrong order easy to miss. For page 3 with 10 rows,
     * the fourth and fifth arguments are "3" and "10", and swapping them still compiles.
     */
    public ParamsSearchType(String userId, String queryName, String queryType, String currentPage, String pageSize, String isHot) {
        this.userId = userId;
        this.queryName = queryName;
        this.queryType = queryType;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.isHot = isHot;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQueryName() {
        return queryName;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }
}
