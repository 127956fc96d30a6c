/*
 * Holds one star's detail data: the star's own code, text and picture, the current user's standing
 * with that star, the circle's code and text, and a list of fans. Each field is a plain string
 * with a getter and setter except fansList, whose entries are StarFans objects. No value is
 * derived from another; for example, fansNum is stored as given and is not tied to the size of
 * fansList.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

//明星详情
public class ResultStarDetail {
    private String actorCode;//明星编码
    private String actorContent;//明星描述
    private String actorName;//明星昵称
    private String actorPic;//明星头像

    /**
     * The user's own role string; each StarFans entry carries a fansJob of its own, set
     * independently of this one.
     */
    private String fansJob;//我的身份
    private String joinDay;//加入天数
    /**
     * String rather than boolean, so its values are whatever the data holds; nothing here converts
     * it.
     */
    private String isFollow;//是否关注
    private String fansNum;//粉丝数
    private String userLogo;
    private String userName;
    private String circleCode;//明星圈code

    private String content;//明星圈描述

    public String getFansJob() {
        return fansJob;
    }

    public void setFansJob(String fansJob) {
        this.fansJob = fansJob;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getJoinDay() {
        return joinDay;
    }

    public void setJoinDay(String joinDay) {
        this.joinDay = joinDay;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getActorCode() {
        return actorCode;
    }

    public void setActorCode(String actorCode) {
        this.actorCode = actorCode;
    }

    public String getActorContent() {
        return actorContent;
    }

    public void setActorContent(String actorContent) {
        this.actorContent = actorContent;
    }

    public String getActorName() {
        return actorName;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public String getActorPic() {
        return actorPic;
    }

    public void setActorPic(String actorPic) {
        this.actorPic = actorPic;
    }

    public String getCircleCode() {
        return circleCode;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<StarFans> getFansList() {
        return fansList;
    }

    public void setFansList(List<StarFans> fansList) {
        this.fansList = fansList;
    }

    /**
     * Its place below the accessors has no effect on them in Java. It is null until setFansList is
     * called, and the getter returns the stored list itself.
     */
    private List<StarFans> fansList;//粉丝头像列表

    /**
     * Non-static inner class, so each StarFans is created from a ResultStarDetail instance. Its
     * fields have package access, so code in this package can read or write them directly without
     * the getters.
     */
    public class StarFans{
        String fansId;
        String fansName;
        String fansLogo;
        String fansJob;

        public String getFansId() {
            return fansId;
        }

        public void setFansId(String fansId) {
            this.fansId = fansId;
        }

        public String getFansJob() {
            return fansJob;
        }

        public void setFansJob(String fansJob) {
            this.fansJob = fansJob;
        }

        public String getFansLogo() {
            return fansLogo;
        }

        public void setFansLogo(String fansLogo) {
            this.fansLogo = fansLogo;
        }

        public String getFansName() {
            return fansName;
        }

        public void setFansName(String fansName) {
            this.fansName = fansName;
        }
    }
}
