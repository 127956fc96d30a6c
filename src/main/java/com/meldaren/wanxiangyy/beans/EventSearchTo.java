package com.meldaren.wanxiangyy.beans;

/**
 * Asks the search page to switch to the result page of the given index.
 */
public class EventSearchTo {
    private int position;

    public EventSearchTo(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
