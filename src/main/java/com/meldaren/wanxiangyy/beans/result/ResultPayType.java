/*
 * Holds a list of payment channels, each with a type code, a display name, a logo and a local
 * selection flag.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 支付渠道列表
 */
public class ResultPayType {
    private List<PayType> payList;

    public List<PayType> getPayList() {
        return payList;
    }

    public void setPayList(List<PayType> payList) {
        this.payList = payList;
    }

    public static class PayType {
        private String payType;
        private String channelName;
        private String logo;
        /**
         * Defaults to false; setSelect affects only this entry, so a caller that keeps one channel
         * chosen must clear the previous one itself.
         */
        private boolean select; // 本地状态：是否选中

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
