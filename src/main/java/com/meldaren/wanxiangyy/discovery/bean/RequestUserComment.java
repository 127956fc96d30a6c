/*
 * Carries eight string fields, each with a getter and setter. The constructor fills userId, id,
 * infoCode, comment and replyUserId, while pushRoute, randomNum and photoStr stay null until their
 * setters run; nothing is validated or derived.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

public class RequestUserComment extends ParamsJsonBaseBean {

    private String userId;

    private String id;

    private String infoCode;

    private String comment;

    private String pushRoute;

    private String randomNum;

    private String photoStr;

    private String replyUserId;

    /**
     * The five arguments are positional Strings in the order userId, id, infoCode, comment,
     * replyUserId, so a swap is not caught at compile time.
     */
    public RequestUserComment(String userId, String id, String infoCode, String comment, String replyUserId) {
        this.userId = userId;
        this.id = id;
        this.infoCode = infoCode;
        this.comment = comment;
        this.replyUserId = replyUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfoCode() {
        return infoCode;
    }

    public void setInfoCode(String infoCode) {
        this.infoCode = infoCode;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPushRoute() {
        return pushRoute;
    }

    public void setPushRoute(String pushRoute) {
        this.pushRoute = pushRoute;
    }

    public String getRandomNum() {
        return randomNum;
    }

    public void setRandomNum(String randomNum) {
        this.randomNum = randomNum;
    }

    public String getPhotoStr() {
        return photoStr;
    }

    public void setPhotoStr(String photoStr) {
        this.photoStr = photoStr;
    }

    /**
     * This accessor pair is spelled with Replay but backs the replyUserId field, so under
     * JavaBeans naming the property appears as replayUserId.
     */
    public String getReplayUserId() {
        return replyUserId;
    }

    public void setReplayUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }
}
