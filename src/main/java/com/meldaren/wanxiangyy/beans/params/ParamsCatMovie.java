/*
 * Holds a maId and a verCode as strings, which the constructor sets in that order. Since both are
 * String, reversing them still compiles, and the setters allow either to change later.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 影院排片参数。
 */
public class ParamsCatMovie extends ParamsJsonBaseBean {
    private String maId;
    private String verCode;

    public ParamsCatMovie(String maId, String verCode) {
        this.maId = maId;
        this.verCode = verCode;
    }

    public String getMaId() {
        return maId;
    }

    public void setMaId(String maId) {
        this.maId = maId;
    }

    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }
}
