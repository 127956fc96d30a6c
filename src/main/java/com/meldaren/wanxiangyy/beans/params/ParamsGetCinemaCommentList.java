/*
 * Packs maId, commentType and userId for one cinema comment-list request. All three are Strings
 * passed together to the constructor in that order.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 影院评论列表参数。
 */
public class ParamsGetCinemaCommentList extends ParamsJsonBaseBean {
    private String maId;
    private String commentType;
    /**
     * Unlike most list beans here it has no page or cursor field, so paging cannot be expressed
     * through this bean.
     */
    private String userId;

    public ParamsGetCinemaCommentList(String maId, String commentType, String userId) {
        this.maId = maId;
        this.commentType = commentType;
        this.userId = userId;
    }

    public String getMaId() {
        return maId;
    }

    public void setMaId(String maId) {
        this.maId = maId;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
