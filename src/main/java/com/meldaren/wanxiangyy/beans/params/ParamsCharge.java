/*
 * Request parameters for a recharge call: the user id, the client type and the recharge type, all
 * passed as strings.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsCharge extends ParamsJsonBaseBean {
    private String userId;
    private String clientType;
    private String rechargeType;

    /**
     * The order is userId, clientType, rechargeType, which differs from the order of the accessors
     * below, so callers must follow the constructor.
     */
    public ParamsCharge(String userId,String clientType, String rechargeType) {
        this.userId = userId;
        this.clientType = clientType;
        this.rechargeType = rechargeType;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
