/*
 * Carries userId, circleCode, flag and startNum as strings, which the constructor sets in that
 * order.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 圈子粉丝列表参数。
 */
public class ParamsCircleFans extends ParamsJsonBaseBean {
    private String userId;
    private String circleCode;
    /**
     * flag is stored unchanged; the values it may take are not decided in this class.
     */
    private String flag;
    /**
     * startNum is text, so a numeric value such as 20 must be passed as "20"; no range check
     * happens here.
     */
    private String startNum;

    public ParamsCircleFans(String userId, String circleCode, String flag, String startNum) {
        this.userId = userId;
        this.circleCode = circleCode;
        this.flag = flag;
        this.startNum = startNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCircleCode() {
        return circleCode;
    }

    public void setCircleCode(String circleCode) {
        this.circleCode = circleCode;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStartNum() {
        return startNum;
    }

    public void setStartNum(String startNum) {
        this.startNum = startNum;
    }
}
