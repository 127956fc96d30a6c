/*
 * Holds the four text fields of a star card: actorCode, title, content and cover. Nothing is
 * validated, and each field starts null under the implicit no-argument constructor. Being public,
 * a field can be set directly or through its setter.
 */
package com.meldaren.wanxiangyy.beans;

/**
 * Payload of a star card.
 */
public class StarAttachmentBean {
    public String actorCode;
    public String title;
    public String content;
    public String cover;

    public String getActorCode() {
        return actorCode;
    }

    public void setActorCode(String actorCode) {
        this.actorCode = actorCode;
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
}
