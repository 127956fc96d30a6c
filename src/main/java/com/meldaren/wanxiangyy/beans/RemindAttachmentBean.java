/*
 * Holds the single reminder string that RemindAttachment reads from and writes to JSON.
 */
package com.meldaren.wanxiangyy.beans;

public class RemindAttachmentBean {
    public String remind;

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }
}
