/*
 * Receives balance and incomeBalance through setters. With no declared constructor, both stay null
 * until they are set.
 */
package com.meldaren.wanxiangyy.beans.result;

/**
 * 钱包账户余额，金额为文本
 */
public class ResultAccount {
    private String balance;
    private String incomeBalance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIncomeBalance() {
        return incomeBalance;
    }

    public void setIncomeBalance(String incomeBalance) {
        this.incomeBalance = incomeBalance;
    }
}
