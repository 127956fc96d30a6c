package com.meldaren.wanxiangyy.event;

/**
 * 打开圈子讨论的输入框（Event asking the circle discussion page to open its comment box）.
 */
public class EventInput {
    private boolean open;

    public EventInput(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
