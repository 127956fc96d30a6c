/*
 * Request parameters carrying a user id and, optionally, a second user id, extending
 * ParamsJsonBaseBean.
 */
package com.meldaren.wanxiangyy.message.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 用户 id 参数。otherUserId 不在构造方法里，需要时用 setter 填写。
 */
public class RequestUserIdParams extends ParamsJsonBaseBean {
    private String userId;
    /**
     * Stays null until setOtherUserId is called, so a request built from the constructor alone
     * carries no value here.
     */
    private String otherUserId;

    public RequestUserIdParams(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }
}
