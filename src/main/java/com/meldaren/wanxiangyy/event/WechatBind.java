package com.meldaren.wanxiangyy.event;

/**
 * 微信绑定：the auth code WeChat returned for a bind request (SendAuth state "wechat_bind").
 */
public class WechatBind {
    private String code;

    public WechatBind(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
