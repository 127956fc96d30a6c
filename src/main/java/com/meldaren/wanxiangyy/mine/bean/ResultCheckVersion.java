/*
 * Holds the version-check result: an update flag, a download URL and a description, all strings
 * with plain getters and setters.
 */
package com.meldaren.wanxiangyy.mine.bean;

/**
 * 版本检查；updateFlag "0" 不更新，"2" 强制更新
 */
public class ResultCheckVersion {
    /**
     * Compared as text; this class defines no constants for its values.
     */
    private String updateFlag;
    private String downUrl;
    private String desc;

    public String getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
