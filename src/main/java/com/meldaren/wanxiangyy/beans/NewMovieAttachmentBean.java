package com.meldaren.wanxiangyy.beans;

/**
 * Payload of a new-movie card. type ("2" or other) picks the detail screen; it is separate from the attachment type.
 */
public class NewMovieAttachmentBean {
    public String type;
    public String title;
    public String content;
    public String cover;
    public String infoCode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getInfoCode() {
        return infoCode;
    }

    public void setInfoCode(String infoCode) {
        this.infoCode = infoCode;
    }
}
