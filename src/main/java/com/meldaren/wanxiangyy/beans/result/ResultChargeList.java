/*
 * Holds a balance plus a list of recharge items, and is written and read as one Serializable
 * object. Java serialization needs every object reachable from the outer one to be Serializable,
 * which is why the nested Recharge class implements it too. No serialVersionUID is declared, so
 * the JVM derives one from the class shape.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.io.Serializable;
import java.util.List;

/**
 * 礼物/充值列表与余额，经 Bundle 以 Serializable 传给礼物弹窗
 */
public class ResultChargeList implements Serializable {
    /**
     * Kept as text exactly as received and null until set; any arithmetic on it needs parsing
     * first, for example "12.50" through new BigDecimal.
     */
    private String balance;
    private List<Recharge> rechargeList;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<Recharge> getRechargeList() {
        return rechargeList;
    }

    public void setRechargeList(List<Recharge> rechargeList) {
        this.rechargeList = rechargeList;
    }

    /**
     * Must stay Serializable: one non-serializable element in rechargeList makes writing the outer
     * object throw NotSerializableException.
     */
    public static class Recharge implements Serializable {
        private String rechargeCode;
        private String rechargeContent;
        private String rechargeAmount;
        private String rechargeCycle;
        private String photoUrl;
        /**
         * A boolean field, so it defaults to false on every new item and is written along with the
         * other fields when serialized. setSelect changes only this item, so keeping a single item
         * selected means clearing the others in the caller.
         */
        private boolean select; // 本地状态：是否选中

        public String getRechargeCode() {
            return rechargeCode;
        }

        public void setRechargeCode(String rechargeCode) {
            this.rechargeCode = rechargeCode;
        }

        public String getRechargeContent() {
            return rechargeContent;
        }

        public void setRechargeContent(String rechargeContent) {
            this.rechargeContent = rechargeContent;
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

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
