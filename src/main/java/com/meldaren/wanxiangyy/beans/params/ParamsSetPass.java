/*
 * Carries three Strings, a flag, a password and a token, in constructor order.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 设置密码参数。
 */
public class ParamsSetPass extends ParamsJsonBaseBean {
    private String flag;
    private String password;
    private String token;

    /**
     * All three arguments are Strings, so a swapped flag and token still compile. Keep the order
     * flag, password, token.
     */
    public ParamsSetPass(String flag, String password, String token) {
        this.flag = flag;
        this.password = password;
        this.token = token;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
