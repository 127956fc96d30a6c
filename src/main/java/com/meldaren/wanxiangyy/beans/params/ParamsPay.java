/*
 * Wraps one amount for the payment-channel request, kept as text exactly as passed.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 支付渠道参数。
 */
public class ParamsPay extends ParamsJsonBaseBean {
    private String amount;

    public ParamsPay(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
