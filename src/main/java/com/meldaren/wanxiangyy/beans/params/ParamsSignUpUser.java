/*
 * Holds the user id, info code and index for a sign-up user query as Strings, all set by the
 * constructor and exposed through plain accessors.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsSignUpUser extends ParamsJsonBaseBean {
    private String userId;
    private String infoCode;
    private String indexNum;

    /**
     * All three arguments are Strings in field order; the index is not parsed or range-checked
     * here.
     */
    public ParamsSignUpUser(String userId, String infoCode, String indexNum) {
        this.userId = userId;
        this.infoCode = infoCode;
        this.indexNum = indexNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInfoCode() {
        return infoCode;
    }

    public void setInfoCode(String infoCode) {
        this.infoCode = infoCode;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }
}
