/*
 * Holds the four values of one comment-list request: p, userId, dylanic and pageNum. All four are
 * Strings, set together by the constructor and kept unchanged unless a setter replaces one.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 圈子动态评论列表参数。
 */
public class ParamsDynamicCommentList extends ParamsJsonBaseBean {
    private String p;
    private String userId;
    private String dylanic;
    /**
     * pageNum is text like every field here, so page 2 is passed as "2", and nothing checks that
     * the value parses as a number.
     */
    private String pageNum;

    public ParamsDynamicCommentList(String p, String userId, String dylanic, String pageNum) {
        this.p = p;
        this.userId = userId;
        this.dylanic = dylanic;
        this.pageNum = pageNum;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDylanic() {
        return dylanic;
    }

    public void setDylanic(String dylanic) {
        this.dylanic = dylanic;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }
}
