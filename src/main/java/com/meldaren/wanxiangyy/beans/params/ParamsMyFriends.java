/*
 * Holds the user id, index and info-user id for a friends request as Strings; the constructor sets
 * all three and the accessors read or replace them.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsMyFriends extends ParamsJsonBaseBean {
    private String userId;

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    /**
     * Declared after its accessors, which Java allows; the constructor still assigns it like the
     * other fields.
     */
    private String indexNum;
    private String infoUserId;

    public ParamsMyFriends(String userId, String indexNum, String infoUserId) {
        this.userId = userId;
        this.indexNum = indexNum;
        this.infoUserId = infoUserId;
    }

    public String getInfoUserId() {
        return infoUserId;
    }

    public void setInfoUserId(String infoUserId) {
        this.infoUserId = infoUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
