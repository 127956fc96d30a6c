/*
 * Carries one feedback submission as a request bean: the id of the sending user and the text of
 * the reported problem, set through the constructor or the setters.
 */
package com.meldaren.wanxiangyy.mine.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 意见反馈
 */
public class RequestFeedBack extends ParamsJsonBaseBean {

    /**
     * userId : 11111111111111
     * errorContent : 反馈问题
     */

    private String userId;
    private String errorContent;

    /**
     * Both values are stored exactly as given, with no check for null or empty text.
     */
    public RequestFeedBack(String userId, String errorContent) {
        this.userId = userId;
        this.errorContent = errorContent;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getErrorContent() {
        return errorContent;
    }

    public void setErrorContent(String errorContent) {
        this.errorContent = errorContent;
    }
}
