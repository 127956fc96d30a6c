/*
 * Holds commentId, infoId, actionType and userId as strings, set by the constructor in that order
 * and changeable through setters.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 观点评论点赞参数。
 */
public class ParamsNoisyThumb extends ParamsJsonBaseBean {
    private String commentId;
    private String infoId;
    private String actionType;
    private String userId;

    /**
     * Unlike RequestUserThumbComment, userId comes last here; since all four parameters are
     * Strings, swapped arguments still compile and are stored unchecked.
     */
    public ParamsNoisyThumb(String commentId, String infoId, String actionType, String userId) {
        this.commentId = commentId;
        this.infoId = infoId;
        this.actionType = actionType;
        this.userId = userId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
