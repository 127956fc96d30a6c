/*
 * Request parameters for deleting an item, identified by user id, info code and ugcType.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsDeleteDynamic extends ParamsJsonBaseBean {
    private String userId;
    private String infoCode;
    private String ugcType;

    /**
     * The constructor order is userId, infoCode, ugcType, the same as in
     * ParamsDeleteMyAppointment, which has identical fields; the two classes differ only by type.
     */
    public ParamsDeleteDynamic(String userId, String infoCode, String ugcType) {
        this.userId = userId;
        this.infoCode = infoCode;
        this.ugcType = ugcType;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
