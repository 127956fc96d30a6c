/*
 * Holds a bill history response as a list of Record entries, each a flat set of text fields for
 * one transaction. Nothing is computed or validated, and each field is null until set.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 账单记录
 */
public class ResultRecord {
    /**
     * Returned by reference and null until set, so callers check it before iterating.
     */
    private List<Record> recordList;

    public List<Record> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<Record> recordList) {
        this.recordList = recordList;
    }

    /**
     * One transaction. Amounts and counts such as amount, anchorShare and goodsNum are Strings, so
     * a sum or comparison needs parsing that copes with null; compared as text, "10" sorts before
     * "9".
     */
    public static class Record {
        /**
         * Set independently of trxTypeName; nothing here keeps the code and its display name
         * consistent.
         */
        private String trxType;
        private String trxTypeName;
        private String goodsName;
        private String goodsNum;
        private String amount;
        private String anchorShare;
        private String status;
        private String createTime;

        public String getTrxType() {
            return trxType;
        }

        public void setTrxType(String trxType) {
            this.trxType = trxType;
        }

        public String getTrxTypeName() {
            return trxTypeName;
        }

        public void setTrxTypeName(String trxTypeName) {
            this.trxTypeName = trxTypeName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAnchorShare() {
            return anchorShare;
        }

        public void setAnchorShare(String anchorShare) {
            this.anchorShare = anchorShare;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
