/*
 * Describes one option with rechargeCode, rechargeAmount, rechargeCycle, mark and select, all
 * Strings filled through setters.
 */
package com.meldaren.wanxiangyy.beans.result;

/**
 * 会员充值档位；select 为 "1" 表示选中
 */
public class ResultAppRecharge {
    private String rechargeCode;
    private String rechargeAmount;
    private String rechargeCycle;
    private String mark;
    /**
     * select is a String, not a boolean, so a check must compare text, for example
     * "1".equals(getSelect()). That form also returns false when select is null instead of
     * throwing.
     */
    private String select;

    public String getRechargeCode() {
        return rechargeCode;
    }

    public void setRechargeCode(String rechargeCode) {
        this.rechargeCode = rechargeCode;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getRechargeCycle() {
        return rechargeCycle;
    }

    public void setRechargeCycle(String rechargeCycle) {
        this.rechargeCycle = rechargeCycle;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
