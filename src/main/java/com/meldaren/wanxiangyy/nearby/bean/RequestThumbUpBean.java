/*
 * Request parameters for a like action on a cinema comment, holding maId, verCode, commentId and
 * an int actionType, all set by the constructor.
 */
package com.meldaren.wanxiangyy.nearby.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 影院评论点赞参数。
 */
public class RequestThumbUpBean extends ParamsJsonBaseBean {
    private String maId;
    private String verCode;
    /**
     * Same name as CinemaCommentListBean.commentId, the id each list row carries.
     */
    private String commentId;
    /**
     * An int, not a string like the other three fields; no allowed values are defined in this
     * class.
     */
    private int actionType;

    public RequestThumbUpBean(String maId, String verCode, String commentId, int actionType) {
        this.maId = maId;
        this.verCode = verCode;
        this.commentId = commentId;
        this.actionType = actionType;
    }

    public String getMaId() {
        return maId;
    }

    public void setMaId(String maId) {
        this.maId = maId;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
