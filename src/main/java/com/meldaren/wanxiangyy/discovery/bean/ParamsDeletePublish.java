/*
 * Carries userId, infoCode and ugcType as plain strings. All three are filled by the single
 * constructor and exposed through getters and setters, and the class adds no logic beyond what it
 * inherits from ParamsJsonBaseBean.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

public class ParamsDeletePublish extends ParamsJsonBaseBean {
    private String userId;

    private String infoCode;

    private String ugcType;

    /**
     * Values are stored exactly as passed, with no validation, so a null argument comes back as
     * null from its getter.
     */
    public ParamsDeletePublish(String userId, String infoCode, String ugcType) {
        this.userId = userId;
        this.infoCode = infoCode;
        this.ugcType = ugcType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInfoCode() {
        return infoCode;
    }

    public void setInfoCode(String infoCode) {
        this.infoCode = infoCode;
    }

    public String getUgcType() {
        return ugcType;
    }

    public void setUgcType(String ugcType) {
        this.ugcType = ugcType;
    }
}
