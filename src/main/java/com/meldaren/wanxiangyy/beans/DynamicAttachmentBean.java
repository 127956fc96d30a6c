/*
 * Carries a post card: its code, title, text, cover and the star-circle flag. They are public
 * string fields with plain getters and setters, so readers can use either.
 */
package com.meldaren.wanxiangyy.beans;

/**
 * Payload of a post card. isStar is null for user posts and set for star-circle posts.
 */
public class DynamicAttachmentBean {
    public String dynamicCode;
    public String title;
    public String content;
    public String cover;
    /**
     * A string, not a boolean, so telling the two kinds of post apart means a null test or a
     * string comparison.
     */
    public String isStar;

    public String getDynamicCode() {
        return dynamicCode;
    }

    public void setDynamicCode(String dynamicCode) {
        this.dynamicCode = dynamicCode;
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

    public String getIsStar() {
        return isStar;
    }

    public void setIsStar(String isStar) {
        this.isStar = isStar;
    }
}
