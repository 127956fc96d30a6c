/*
 * Holds a sign-up ranking result: the current user's rank and the total count as strings, plus the
 * ranked user list.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

public class ResultSignUpUser {

    private String indexNum;//当前用户排名
    private String signUpNum;//报名总数
    /**
     * Reuses the nested UserInfo type from ResultNearbyUser, so entries here have that class's
     * shape.
     */
    private List<ResultNearbyUser.UserInfo> userList;//排名列表

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public String getSignUpNum() {
        return signUpNum;
    }

    public void setSignUpNum(String signUpNum) {
        this.signUpNum = signUpNum;
    }

    public List<ResultNearbyUser.UserInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<ResultNearbyUser.UserInfo> userList) {
        this.userList = userList;
    }
}
