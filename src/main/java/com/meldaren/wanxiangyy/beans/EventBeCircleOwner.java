package com.meldaren.wanxiangyy.beans;

/**
 * 成为圈主（Event posted when the user's role in a star circle changes）.
 */
public class EventBeCircleOwner {
    private boolean owner;

    public EventBeCircleOwner(boolean owner) {
        this.owner = owner;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }
}
