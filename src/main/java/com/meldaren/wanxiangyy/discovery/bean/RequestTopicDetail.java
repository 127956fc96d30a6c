/*
 * Stores userId, index, type and topicCode as strings set by the constructor. index and topicCode
 * have matching accessors, while type is read and written through getThemeCode and setThemeCode.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

public class RequestTopicDetail extends ParamsJsonBaseBean {
    /**
     * These fields are package-private and userId has no accessor, so after construction only code
     * in this package can read it.
     */
    String userId;
    String index;
    String type;
    String topicCode;

    public RequestTopicDetail(String userId, String index, String type, String topicCode) {
        this.userId = userId;
        this.index = index;
        this.type = type;
        this.topicCode = topicCode;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getThemeCode() {
        return type;
    }

    public void setThemeCode(String type) {
        this.type = type;
    }

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }
}
