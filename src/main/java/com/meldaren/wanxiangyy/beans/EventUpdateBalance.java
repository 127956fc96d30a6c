package com.meldaren.wanxiangyy.beans;

/**
 * 余额变化：the new balance, as the text the gift dialogs show.
 */
public class EventUpdateBalance {
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
