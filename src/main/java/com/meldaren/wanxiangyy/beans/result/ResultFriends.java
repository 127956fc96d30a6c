/*
 * Carries a list of ResultShare.FriendUser entries together with an indexNum string. Both are
 * stored and returned as given, by reference, and are null until their setters run.
 */
package com.meldaren.wanxiangyy.beans.result;

import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

import java.util.List;

public class ResultFriends {

    private String indexNum;
    private List<ResultShare.FriendUser> followList;


    public List<ResultShare.FriendUser> getFollowList() {
        return followList;
    }

    public void setFollowList(List<ResultShare.FriendUser> followList) {
        this.followList = followList;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }
}
