/*
 * Carries a user id, the text to match and a page, all Strings set by the constructor in that
 * order.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 搜索好友参数。
 */
public class ParamsSearchMyFriends extends ParamsJsonBaseBean {
    private String userId;
    private String matchField;
    /**
     * curPage is text, not a number, and the class never checks it, so page three must already be
     * passed as "3".
     */
    private String curPage;

    public ParamsSearchMyFriends(String userId, String matchField, String curPage) {
        this.userId = userId;
        this.matchField = matchField;
        this.curPage = curPage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMatchField() {
        return matchField;
    }

    public void setMatchField(String matchField) {
        this.matchField = matchField;
    }

    public String getCurPage() {
        return curPage;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }
}
