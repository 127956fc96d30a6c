/*
 * Plain holder for the pause flag and duration exchanged by SynAttachment.
 */
package com.meldaren.wanxiangyy.beans;

public class SynAttachmentBean {
    /**
     * Kept as a String rather than a boolean, and nothing here parses or checks its contents.
     */
    public String isPause;
    public String duration;

    public String getIsPause() {
        return isPause;
    }

    public void setIsPause(String isPause) {
        this.isPause = isPause;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
