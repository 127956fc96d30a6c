/*
 * Requests one page of official messages through userId, pageNo, pageSize and messageType. All
 * four are Strings set together by the constructor.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 官方消息列表参数。
 */
public class ParamsOfficialMessage extends ParamsJsonBaseBean {
    private String userId;
    private String pageNo;
    /**
     * pageSize is text such as "10". The bean does not bound it, so "0" or a very large value is
     * stored unchanged.
     */
    private String pageSize;
    /**
     * messageType is passed through as given, so one bean type serves every kind of message, and
     * no value is checked here.
     */
    private String messageType;

    public ParamsOfficialMessage(String userId, String pageNo, String pageSize, String messageType) {
        this.userId = userId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.messageType = messageType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
