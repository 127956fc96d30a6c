/*
 * Carries a comment posted on a circle activity: author, id, circle code, text, route, random
 * number, photo string and the user being replied to. The constructor assigns all eight String
 * fields, and the accessors only read or overwrite them. It has the same shape as the two other
 * comment parameter classes, except that the target is named circleCode instead of infoCode.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsSendCircleComment extends ParamsJsonBaseBean {
    private String userId;//用户Id
    private String id;
    private String circleCode;//圈子活动code
    private String comment;//评论内容
    private String pushRoute;//发布地址
    private String randomNum;//随机数
    private String photoStr;//图片
    /**
     * No check is made here, so a caller may pass null or any string and it is stored as given.
     */
    private String replyUserId;

    /**
     * Parameter order matches the field order; all are Strings, so a misplaced argument still
     * compiles.
     */
    public ParamsSendCircleComment(String userId, String id, String circleCode, String comment, String pushRoute, String randomNum, String photoStr, String replyUserId) {
        this.userId = userId;
        this.id = id;
        this.circleCode = circleCode;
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

    public String getCircleCode() {
        return circleCode;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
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

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }
}
