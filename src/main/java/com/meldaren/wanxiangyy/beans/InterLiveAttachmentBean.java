/*
 * Data holder for the single interLive value of an InterLive attachment.
 */
package com.meldaren.wanxiangyy.beans;

public class InterLiveAttachmentBean {
    public String interLive;

    public String getInterLive() {
        return interLive;
    }

    public void setInterLive(String interLive) {
        this.interLive = interLive;
    }

}
