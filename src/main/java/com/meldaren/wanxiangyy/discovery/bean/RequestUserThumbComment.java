/*
 * Holds userId, infoCommentId, infoId and an int type, set in that order by the constructor and
 * changeable through setters.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 给观点评论点赞参数。
 */
public class RequestUserThumbComment extends ParamsJsonBaseBean {
    private String userId;
    private String infoCommentId;
    private String infoId;
    /**
     * type is an int stored without any range check; the other three fields are strings passed
     * through unchanged, null included.
     */
    private int type;

    public RequestUserThumbComment(String userId, String infoCommentId, String infoId, int type) {
        this.userId = userId;
        this.infoCommentId = infoCommentId;
        this.infoId = infoId;
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInfoCommentId() {
        return infoCommentId;
    }

    public void setInfoCommentId(String infoCommentId) {
        this.infoCommentId = infoCommentId;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
