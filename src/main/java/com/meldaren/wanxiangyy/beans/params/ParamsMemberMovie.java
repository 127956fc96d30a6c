/*
 * Carries cityId, sign and userId for the member-films request, each a String stored exactly as
 * passed to the constructor.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 会员影片参数。
 */
public class ParamsMemberMovie extends ParamsJsonBaseBean {
    private String cityId;
    /**
     * sign is held verbatim. The bean neither computes nor checks it, so the caller must produce
     * it before construction or set it through setSign.
     */
    private String sign;
    private String userId;

    public ParamsMemberMovie(String cityId, String sign, String userId) {
        this.cityId = cityId;
        this.sign = sign;
        this.userId = userId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
