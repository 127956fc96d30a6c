/*
 * Bundles eight string values (userId, id, topicCode, comment, pushRoute, randomNum, photoStr and
 * replyUserId) into one ParamsJsonBaseBean subclass built by a single constructor call. Each value
 * can then be read or replaced through its own getter and setter, and nothing is checked or
 * derived along the way.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

public class ParamsNoiseComment extends ParamsJsonBaseBean {

    private String userId;

    private String id;

    private String topicCode;

    private String comment;

    private String pushRoute;

    private String randomNum;

    private String photoStr;

    private String replyUserId;

    /**
     * All eight parameters are positional Strings, so callers must keep the order userId, id,
     * topicCode, comment, pushRoute, randomNum, photoStr, replyUserId, because a swap is not
     * caught by the compiler.
     */
    public ParamsNoiseComment(String userId, String id, String topicCode, String comment, String pushRoute, String randomNum, String photoStr, String replyUserId) {
        this.userId = userId;
        this.id = id;
        this.topicCode = topicCode;
        this.comment = comment;
        this.pushRoute = pushRoute;
        this.randomNum = randomNum;
        this.photoStr = photoStr;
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

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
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
     * This accessor pair is spelled getReplayUserId and setReplayUserId but reads and writes the
     * replyUserId field, so under JavaBeans naming the property appears as replayUserId.
     */
    public String getReplayUserId() {
        return replyUserId;
    }

    public void setReplayUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }
}
