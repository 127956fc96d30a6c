/*
 * Event object carrying one kill flag, given at construction and changeable through setKill.
 */
package com.meldaren.wanxiangyy.beans;

public class EventProgressKill {
    private boolean kill;

    public EventProgressKill(boolean kill) {
        this.kill = kill;
    }

    public boolean isKill() {
        return kill;
    }

    public void setKill(boolean kill) {
        this.kill = kill;
    }
}
