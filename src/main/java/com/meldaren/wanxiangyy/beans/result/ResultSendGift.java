/*
 * Holds the balance returned after sending a gift, as unparsed text, null until set.
 */
package com.meldaren.wanxiangyy.beans.result;

/**
 * 送礼后的余额
 */
public class ResultSendGift {
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
