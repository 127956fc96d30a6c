/*
 * Request parameters with a user id, an info code and a ugcType, the same three strings as
 * ParamsDeleteDynamic but in a separate type, so one cannot stand in where the other class is
 * required.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsDeleteMyAppointment extends ParamsJsonBaseBean {

    private String userId;
    private String infoCode;
    private String ugcType;

    /**
     * Each argument is stored unchanged, and none is checked for null or empty.
     */
    public ParamsDeleteMyAppointment(String userId, String infoCode, String ugcType) {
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
