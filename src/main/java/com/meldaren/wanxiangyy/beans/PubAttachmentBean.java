package com.meldaren.wanxiangyy.beans;

/**
 * Payload of a room visibility change: whether the room is now public, and the name of the user
 * who changed it. It travels as {"isPublic":true|false,"name":"..."}.
 */
public class PubAttachmentBean {
    public boolean isPublic;
    public String name;

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
