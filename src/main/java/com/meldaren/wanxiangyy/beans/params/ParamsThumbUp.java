/*
 * Holds four Strings for one request: a user id, a comment id, a type id and a parent comment id.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * PGC 评论点赞参数。
 */
public class ParamsThumbUp extends ParamsJsonBaseBean {
    private String userId;
    private String commentId;
    private String typeId;
    /**
     * The class puts no rule on parentCommentId, so null or an empty String is kept and returned
     * unchanged.
     */
    private String parentCommentId;

    /**
     * All four arguments are Strings in a fixed order, so swapping commentId and parentCommentId
     * still compiles.
     */
    public ParamsThumbUp(String userId, String commentId, String typeId, String parentCommentId) {
        this.userId = userId;
        this.commentId = commentId;
        this.typeId = typeId;
        this.parentCommentId = parentCommentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }
}
