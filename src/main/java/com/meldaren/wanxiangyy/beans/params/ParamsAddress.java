/*
 * Wraps a single userId string. The only constructor takes it, and setUserId can replace it later.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 只带一个用户 id 的请求参数。
 */
public class ParamsAddress extends ParamsJsonBaseBean {
    private String userId;

    public ParamsAddress(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
