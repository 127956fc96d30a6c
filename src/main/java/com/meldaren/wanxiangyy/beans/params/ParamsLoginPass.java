/*
 * Holds phone and pwd for a password login. The empty constructor leaves both null, so both
 * setters must run before the bean is used.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 密码登录参数，由 setter 填写。
 */
public class ParamsLoginPass extends ParamsJsonBaseBean {
    private String phone;
    private String pwd;

    public ParamsLoginPass() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
