/*
 * Wraps one uid String, set at construction and replaceable through setUid.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 钱包账户参数。
 */
public class ParamsWallet extends ParamsJsonBaseBean {
    private String uid;

    public ParamsWallet(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
