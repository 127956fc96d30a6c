/*
 * Wraps a single sign String, set at construction and replaceable by setSign, with no checks.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 更新城市参数。
 */
public class ParamsUpdateCity extends ParamsJsonBaseBean {
    private String sign;

    public ParamsUpdateCity(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
