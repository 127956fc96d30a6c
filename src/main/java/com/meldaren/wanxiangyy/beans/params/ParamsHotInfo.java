/*
 * Holds code, userid, startNum and type for a hot-posts list request, all Strings set by the
 * constructor. The field is spelled userid in lower case, unlike the userId used by most sibling
 * beans.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 热门动态列表参数。
 */
public class ParamsHotInfo extends ParamsJsonBaseBean {
    private String code;
    private String userid;
    /**
     * startNum is kept as text and never changed by the bean, so each further page needs a new
     * value set by the caller.
     */
    private String startNum;
    private String type;

    public ParamsHotInfo(String code, String userid, String startNum, String type) {
        this.code = code;
        this.userid = userid;
        this.startNum = startNum;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStartNum() {
        return startNum;
    }

    public void setStartNum(String startNum) {
        this.startNum = startNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
