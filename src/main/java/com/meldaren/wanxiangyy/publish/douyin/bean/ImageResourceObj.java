/*
 * Carries the cover path and display name that a list row shows, plus a filter name, an effect
 * type string and an int color, all set and read through plain accessors with no checks.
 */
package com.meldaren.wanxiangyy.publish.douyin.bean;

public class ImageResourceObj {
    private String mCoverPath;    //封面路径
    private String mName;      //显示名称
    private String mFilterName;

    private String mFxType;

    /**
     * Stays 0 until setColor is called.
     */
    private int mColor;


    public String getCoverPath() {
        return mCoverPath;
    }

    public void setCoverPath(String coverPath) {
        this.mCoverPath = coverPath;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getFilterName() {
        return mFilterName;
    }

    public void setFilterName(String filterName) {
        this.mFilterName = filterName;
    }

    public String getFxType() {
        return mFxType;
    }

    public void setFxType(String type) {
        this.mFxType = type;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        this.mColor = color;
    }
}
