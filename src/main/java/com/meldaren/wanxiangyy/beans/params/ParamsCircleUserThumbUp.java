/*
 * Request parameters for a thumb-up action on a circle item: the user id, the item's info code and
 * an action type string.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsCircleUserThumbUp extends ParamsJsonBaseBean {

    private String userId;
    private String infoCode;
    /**
     * Passed through as given; this class does not check which values are allowed.
     */
    private String actionType;


    public ParamsCircleUserThumbUp(String userId,String infoCode, String actionType) {
        this.userId=userId;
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
