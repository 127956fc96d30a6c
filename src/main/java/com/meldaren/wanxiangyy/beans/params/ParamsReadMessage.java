/*
 * Marks a message as read using messageId and userId, together with contentType and contentId. All
 * four are Strings set by the constructor.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 消息已读参数。
 */
public class ParamsReadMessage extends ParamsJsonBaseBean {
    private String messageId;
    private String userId;
    private String contentType;
    private String contentId;

    /**
     * The constructor order is messageId, userId, contentType, contentId. All four are Strings, so
     * a swapped pair compiles and is stored without complaint.
     */
    public ParamsReadMessage(String messageId, String userId, String contentType, String contentId) {
        this.messageId = messageId;
        this.userId = userId;
        this.contentType = contentType;
        this.contentId = contentId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
