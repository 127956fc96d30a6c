/*
 * Carries the userId and loginType of a logout request. Both are Strings fixed by the constructor,
 * and loginType is stored as given without checking it against any list of types.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 退出登录参数。
 */
public class ParamsQuitLogin extends ParamsJsonBaseBean {
    private String userId;
    private String loginType;

    public ParamsQuitLogin(String userId, String loginType) {
        this.userId = userId;
        this.loginType = loginType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
