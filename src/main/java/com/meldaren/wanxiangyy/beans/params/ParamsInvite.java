/*
 * Wraps the single sign value for the invite-link request, stored exactly as passed to the
 * constructor.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 邀请好友链接参数。
 */
public class ParamsInvite extends ParamsJsonBaseBean {
    private String sign;

    public ParamsInvite(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
