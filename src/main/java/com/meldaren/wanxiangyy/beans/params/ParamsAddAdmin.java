/*
 * Groups four strings: the acting userId, circleCode, optype and estUserid. All four are passed to
 * the constructor by position, so the compiler cannot catch userId and estUserid being swapped.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 设置或取消圈子管理员参数。
 */
public class ParamsAddAdmin extends ParamsJsonBaseBean {
    private String userId;
    private String circleCode;
    /**
     * optype is passed through unchanged; the values it may take are not decided here.
     */
    private String optype;
    private String estUserid;

    public ParamsAddAdmin(String userId, String circleCode, String optype, String estUserid) {
        this.userId = userId;
        this.circleCode = circleCode;
        this.optype = optype;
        this.estUserid = estUserid;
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

    public String getOptype() {
        return optype;
    }

    public void setOptype(String optype) {
        this.optype = optype;
    }

    public String getEstUserid() {
        return estUserid;
    }

    public void setEstUserid(String estUserid) {
        this.estUserid = estUserid;
    }
}
