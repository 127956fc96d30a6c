/*
 * Holds a user's profile: identity, personal details, membership state, WeChat binding and social
 * counts, all as strings. It only stores values; nothing is parsed, derived or validated, and
 * every field is null until its setter is called. The implicit no-argument constructor is the only
 * constructor.
 */
package com.meldaren.wanxiangyy.mine.bean;

/**
 * 用户信息
 */
public class ResultUserInfo {
    private String userId;
    private String nickName;
    private String userLogo;
    private String sex;
    /**
     * Age and birthday are stored independently; this class does not compute one from the other,
     * so they can disagree if only one is set.
     */
    private String age;
    private String birthday;
    /**
     * constellation is likewise a stored string, not derived from birthday here.
     */
    private String constellation;
    private String introduction;
    private String level;
    /**
     * isAppMember, isBindWeixin and userIsFollow are flags kept as text; no allowed values are
     * defined in this class, so readers compare strings.
     */
    private String isAppMember;
    /**
     * expireTime and openDate are unparsed strings; any date arithmetic needs the reader to parse
     * them and handle null or empty values.
     */
    private String expireTime;
    private String openDate;
    private String isBindWeixin;
    /**
     * Shares its name with the field in ResultBindWx, so a bind result's weixinName can be copied
     * here with setWeixinName.
     */
    private String weixinName;
    /**
     * The counts from fansNum through collectNum are text; parse before any arithmetic and guard
     * null or non-numeric values, since Integer.parseInt throws NumberFormatException on both.
     */
    private String fansNum;
    private String followNum;
    private String friendNum;
    private String seenNum;
    private String infoNum;
    private String collectNum;
    private String userIsFollow;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIsAppMember() {
        return isAppMember;
    }

    public void setIsAppMember(String isAppMember) {
        this.isAppMember = isAppMember;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getIsBindWeixin() {
        return isBindWeixin;
    }

    public void setIsBindWeixin(String isBindWeixin) {
        this.isBindWeixin = isBindWeixin;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public String getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(String friendNum) {
        this.friendNum = friendNum;
    }

    public String getSeenNum() {
        return seenNum;
    }

    public void setSeenNum(String seenNum) {
        this.seenNum = seenNum;
    }

    public String getInfoNum() {
        return infoNum;
    }

    public void setInfoNum(String infoNum) {
        this.infoNum = infoNum;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public String getUserIsFollow() {
        return userIsFollow;
    }

    public void setUserIsFollow(String userIsFollow) {
        this.userIsFollow = userIsFollow;
    }
}
