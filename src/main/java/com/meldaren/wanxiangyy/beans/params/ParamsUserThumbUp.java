/*
 * Holds the user id, info code and action type of a thumb-up request as Strings, all set by the
 * constructor in that order.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsUserThumbUp extends ParamsJsonBaseBean {
    private String userId;
    private String infoCode;
    /**
     * No allowed values are defined or checked here; whatever the caller passes is stored and
     * returned unchanged.
     */
    private String actionType;

    public ParamsUserThumbUp(String userId, String infoCode, String actionType) {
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

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
