/*
 * Selects one page of comments on a PGC item. contentId and contentType name the item, and pageNum
 * and pageSize name the page. All four are Strings given to the constructor in that order.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * PGC 评论列表参数。
 */
public class ParamsPgcCommentList extends ParamsJsonBaseBean {
    private String contentId;
    /**
     * contentId and contentType are both plain text with no check that they match each other. The
     * pair is stored exactly as given.
     */
    private String contentType;
    private String pageNum;
    private String pageSize;

    public ParamsPgcCommentList(String contentId, String contentType, String pageNum, String pageSize) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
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
