/*
 * Pairs a userId with a circleCode, both strings that the constructor sets in that order. Because
 * the two types match, swapping them still compiles.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 圈主信息参数。
 */
public class ParamsCircleOwner extends ParamsJsonBaseBean {
    private String userId;
    private String circleCode;

    public ParamsCircleOwner(String userId, String circleCode) {
        this.userId = userId;
        this.circleCode = circleCode;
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
}
