/*
 * Event object with one invalid flag, false until setInvalid is called.
 */
package com.meldaren.wanxiangyy.beans;

/**
 * 房间失效
 */
public class EventRoomInvalid {
    private boolean invalid;

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }
}
