/*
 * Collects everything one report submission carries: who reports, who is reported, a report class,
 * a chosen reason, a free-text description, an image URL, extra information, a roomId, message
 * text and a send time. All ten values are Strings passed through a single ten-argument
 * constructor and kept exactly as given.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 举报参数。
 */
public class ParamsReport extends ParamsJsonBaseBean {
    /**
     * reportUserId and beReportedUserId name the two parties. They share the String type, so
     * swapping them compiles and stores the report against the wrong person.
     */
    private String reportUserId;
    private String beReportedUserId;
    private String reportClass;
    private String selectReason;
    private String describeText;
    /**
     * imageUrl is one String holding a single value as given. The bean neither uploads nor checks
     * any image.
     */
    private String imageUrl;
    private String information;
    private String roomId;
    private String messageText;
    /**
     * sendTime is text in whatever form the caller writes. The bean does not parse or format it.
     */
    private String sendTime;

    /**
     * There is no other constructor, so a report without room or message details still needs all
     * ten arguments, for example null for roomId, messageText and sendTime.
     */
    public ParamsReport(String reportUserId, String beReportedUserId, String reportClass, String selectReason, String describeText, String imageUrl, String information, String roomId, String messageText, String sendTime) {
        this.reportUserId = reportUserId;
        this.beReportedUserId = beReportedUserId;
        this.reportClass = reportClass;
        this.selectReason = selectReason;
        this.describeText = describeText;
        this.imageUrl = imageUrl;
        this.information = information;
        this.roomId = roomId;
        this.messageText = messageText;
        this.sendTime = sendTime;
    }

    public String getReportUserId() {
        return reportUserId;
    }

    public void setReportUserId(String reportUserId) {
        this.reportUserId = reportUserId;
    }

    public String getBeReportedUserId() {
        return beReportedUserId;
    }

    public void setBeReportedUserId(String beReportedUserId) {
        this.beReportedUserId = beReportedUserId;
    }

    public String getReportClass() {
        return reportClass;
    }

    public void setReportClass(String reportClass) {
        this.reportClass = reportClass;
    }

    public String getSelectReason() {
        return selectReason;
    }

    public void setSelectReason(String selectReason) {
        this.selectReason = selectReason;
    }

    public String getDescribeText() {
        return describeText;
    }

    public void setDescribeText(String describeText) {
        this.describeText = describeText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
