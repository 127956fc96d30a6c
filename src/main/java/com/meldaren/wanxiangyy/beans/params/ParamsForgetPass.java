/*
 * Collects phone, verification code and new password for a password reset. The no-argument
 * constructor leaves all three null, so each setter must run before the bean is used.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 忘记密码参数，由 setter 填写。
 */
public class ParamsForgetPass extends ParamsJsonBaseBean {
    private String phone;
    private String verityCode;
    private String newPwd;

    public ParamsForgetPass() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerityCode() {
        return verityCode;
    }

    public void setVerityCode(String verityCode) {
        this.verityCode = verityCode;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
