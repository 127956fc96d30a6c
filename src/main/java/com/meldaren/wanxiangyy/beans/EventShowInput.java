package com.meldaren.wanxiangyy.beans;

/**
 * 打开评论输入框（Event asking the discussion page to open its comment box）.
 */
public class EventShowInput {
    private boolean open;

    public EventShowInput(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
