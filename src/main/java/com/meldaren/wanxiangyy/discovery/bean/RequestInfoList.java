/*
 * Collects seven values: six of them come from the constructor (userId, an int type, indexNum,
 * ugcType, infoCode and location), while infoUserId can only be filled by its setter. Every field
 * has a plain getter and setter, and nothing is validated.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

public class RequestInfoList extends ParamsJsonBaseBean {
    private String userId;
    private String indexNum;
    /**
     * This field is not among the constructor parameters, so it stays null until setInfoUserId is
     * called.
     */
    private String infoUserId;
    private int type;
    private String location;
    private String infoCode;
    private String ugcType;


    public String getUgcType() {
        return ugcType;
    }

    /**
     * The parameter order (userId, type, indexNum, ugcType, infoCode, location) differs from the
     * field order. The five String parameters are positional, so swapping two of them compiles and
     * silently stores the wrong values.
     */
    public RequestInfoList(String userId, int type, String indexNum,String ugcType,String infoCode,String location) {
        this.userId = userId;
        this.type = type;
        this.indexNum = indexNum;
        this.ugcType = ugcType;
        this.infoCode = infoCode;
        this.location = location;
    }

    public void setUgcType(String ugcType) {
        this.ugcType = ugcType;
    }

    public String getInfoUserId() {
        return infoUserId;
    }

    public void setInfoUserId(String infoUserId) {
        this.infoUserId = infoUserId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getInfoCode() {
        return infoCode;
    }

    public void setInfoCode(String infoCode) {
        this.infoCode = infoCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
