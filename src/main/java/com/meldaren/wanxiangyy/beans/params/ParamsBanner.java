/*
 * Request parameters for a banner query: two location values plus a recommendation type and a
 * recommendation code.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsBanner extends ParamsJsonBaseBean {
    private String oneLocal;
    private String twoLocal;
    /**
     * The field is spelled recommentType while its neighbour is recommendCode, and the getter and
     * setter reuse each spelling as written.
     */
    private String recommentType;
    private String recommendCode;

    /**
     * All four arguments are strings in field order, so passing them in the wrong order compiles
     * without error.
     */
    public ParamsBanner(String oneLocal, String twoLocal, String recommentType, String recommendCode) {
        this.oneLocal = oneLocal;
        this.twoLocal = twoLocal;
        this.recommentType = recommentType;
        this.recommendCode = recommendCode;
    }

    public String getOneLocal() {
        return oneLocal;
    }

    public void setOneLocal(String oneLocal) {
        this.oneLocal = oneLocal;
    }

    public String getTwoLocal() {
        return twoLocal;
    }

    public void setTwoLocal(String twoLocal) {
        this.twoLocal = twoLocal;
    }

    public String getRecommentType() {
        return recommentType;
    }

    public void setRecommentType(String recommentType) {
        this.recommentType = recommentType;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }
}
