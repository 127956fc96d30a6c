/*
 * Bundles phone, type, code, registrationId and addrId for a code-based login. The constructor
 * takes all five Strings in that order, so swapping two arguments compiles silently and stores the
 * wrong values.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 验证码登录参数。
 */
public class ParamsLoginCode extends ParamsJsonBaseBean {
    private String phone;
    private String type;
    /**
     * type is stored as given, with no check against any list of allowed values here.
     */
    private String code;
    /**
     * registrationId and addrId are passed through unchanged. The bean does not fill them from
     * device or location state itself, so the caller must obtain both.
     */
    private String registrationId;
    private String addrId;

    public ParamsLoginCode(String phone, String type, String code, String registrationId, String addrId) {
        this.phone = phone;
        this.type = type;
        this.code = code;
        this.registrationId = registrationId;
        this.addrId = addrId;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getAddrId() {
        return addrId;
    }

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }
}
