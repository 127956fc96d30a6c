/*
 * Holds a user id, a target user id and a page number, all strings set in the constructor and
 * changeable through setters.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 关注、粉丝等用户列表参数。
 */
public class RequestFollowList extends ParamsJsonBaseBean {
    private String userId;
    private String targetUserId;
    /**
     * The page number is a string, so page 3 is passed as "3"; nothing checks that it is numeric.
     */
    private String pageNumber;

    public RequestFollowList(String userId, String targetUserId, String pageNumber) {
        this.userId = userId;
        this.targetUserId = targetUserId;
        this.pageNumber = pageNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }
}
