/*
 * Plain holder for one grid cell, filled through its setters; the adapter sends coverPath to Glide
 * and name to the label.
 */
package com.meldaren.wanxiangyy.publish.main;

/**
 * 素材面板网格里的一格：封面和名称
 */
public class MainViewPagerFragmentData {
    private String coverPath;
    private String name;

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
