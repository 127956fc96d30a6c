/*
 * Public fields are written directly for one timeline effect entry, and both flags start false.
 */
package com.meldaren.wanxiangyy.publish.douyin.bean;

public class TimelineFxResourceObj {
    public int color;
    public int image;
    public String imageName;
    public boolean isShowWaitProgressBar = false;

    public boolean isSelected= false;
}
