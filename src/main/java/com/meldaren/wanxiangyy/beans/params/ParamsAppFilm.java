/*
 * Request parameters pairing a film index type with a city name.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsAppFilm extends ParamsJsonBaseBean {
    private String filmIndexType;
    private String cityName;

    /**
     * Both arguments are strings, so the compiler does not check their order (type first, city
     * second).
     */
    public ParamsAppFilm(String filmIndexType, String cityName) {
        this.filmIndexType = filmIndexType;
        this.cityName = cityName;
    }

    public String getFilmIndexType() {
        return filmIndexType;
    }

    public void setFilmIndexType(String filmIndexType) {
        this.filmIndexType = filmIndexType;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
