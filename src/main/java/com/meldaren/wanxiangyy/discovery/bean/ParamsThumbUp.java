/*
 * Stores userId and infoCode as strings plus an int actionType, all set by the constructor and
 * exposed through accessors on top of ParamsJsonBaseBean.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

public class ParamsThumbUp extends ParamsJsonBaseBean {

    private String userId;

    private String infoCode;

    /**
     * Because this is a primitive int it is never null, and any int the caller passes is kept
     * without a range check.
     */
    private int actionType;

    public ParamsThumbUp(String userId, String infoCode, int actionType) {
        this.userId = userId;
        this.infoCode = infoCode;
        this.actionType = actionType;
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

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
