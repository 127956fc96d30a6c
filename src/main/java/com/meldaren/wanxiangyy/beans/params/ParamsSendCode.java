/*
 * phone and type are both null after construction. A request built without calling both setters
 * carries null for the one that was missed.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 发送短信验证码参数，由 setter 填写。
 */
public class ParamsSendCode extends ParamsJsonBaseBean {
    private String phone;
    private String type;

    public ParamsSendCode() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
