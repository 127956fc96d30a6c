/*
 * Holds a longitude, a latitude and a sign as Strings.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 更新经纬度参数。
 */
public class ParamsUpdateLocation extends ParamsJsonBaseBean {
    private String longitude;
    private String latitude;
    private String sign;

    /**
     * Longitude comes first, so a point at latitude 31.2 and longitude 121.5 is passed as
     * ("121.5", "31.2", sign). The reverse order compiles and swaps the axes.
     */
    public ParamsUpdateLocation(String longitude, String latitude, String sign) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.sign = sign;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
