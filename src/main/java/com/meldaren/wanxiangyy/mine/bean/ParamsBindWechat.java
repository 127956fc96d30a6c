/*
 * Request parameters for binding a WeChat account: a code and the user id, both set by the
 * constructor in that order.
 */
package com.meldaren.wanxiangyy.mine.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 微信账号绑定参数。
 */
public class ParamsBindWechat extends ParamsJsonBaseBean {
    private String code;
    private String userId;

    /**
     * Both arguments are strings, so swapping them still compiles without error.
     */
    public ParamsBindWechat(String code, String userId) {
        this.code = code;
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
