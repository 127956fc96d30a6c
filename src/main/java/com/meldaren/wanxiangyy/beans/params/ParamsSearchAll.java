/*
 * Holds a search request as four String values: who searches, the text to match, and the paging
 * values.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 综合搜索参数。
 */
public class ParamsSearchAll extends ParamsJsonBaseBean {
    private String userId;
    private String matchField;
    private String pageNumber;
    private String rowParPage;

    /**
     * Paging arrives as text, so the second page of 20 rows is passed as "2" and "20". The class
     * does no parsing, so "abc" or null is kept as given.
     */
    public ParamsSearchAll(String userId, String matchField, String pageNumber, String rowParPage) {
        this.userId = userId;
        this.matchField = matchField;
        this.pageNumber = pageNumber;
        this.rowParPage = rowParPage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMatchField() {
        return matchField;
    }

    public void setMatchField(String matchField) {
        this.matchField = matchField;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getRowParPage() {
        return rowParPage;
    }

    public void setRowParPage(String rowParPage) {
        this.rowParPage = rowParPage;
    }
}
