/*
 * Holds the WeChat binding result: the openId and weixinName strings, both null until their
 * setters are called.
 */
package com.meldaren.wanxiangyy.mine.bean;

/**
 * 绑定微信结果
 */
public class ResultBindWx {
    private String openId;
    private String weixinName;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }
}
