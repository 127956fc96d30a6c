package com.meldaren.wanxiangyy.beans;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付结果：code is the WeChat errCode (0 success, -1 failure, -2 cancelled) and baseResp the
 * response itself (a PayResp, whose extData tells which purchase it was).
 */
public class EventPayResult {
    private int code;
    private BaseResp baseResp;

    public EventPayResult(int code, BaseResp baseResp) {
        this.code = code;
        this.baseResp = baseResp;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public BaseResp getBaseResp() {
        return baseResp;
    }

    public void setBaseResp(BaseResp baseResp) {
        this.baseResp = baseResp;
    }
}
