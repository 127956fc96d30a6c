package com.meldaren.wanxiangyy.beans;

/**
 * 登录状态（Event posted after a login; isLogin() tells whether it succeeded）.
 */
public class EventLogin {
    private boolean login;

    public EventLogin(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
