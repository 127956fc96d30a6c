/*
 * Wraps a single city id string, which stays null until set.
 */
package com.meldaren.wanxiangyy.beans.result;

/**
 * 按城市名换取的城市 id
 */
public class ResultCityId {
    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
