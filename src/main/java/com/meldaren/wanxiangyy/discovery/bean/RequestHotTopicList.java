/*
 * Has only a no-argument constructor, so userId, indexNum and topicName each start null and stay
 * null unless their setter is called.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 话题列表参数，由 setter 填写。
 */
public class RequestHotTopicList extends ParamsJsonBaseBean {
    private String userId;
    /**
     * indexNum is a string, so a numeric position is formatted before it is set.
     */
    private String indexNum;
    private String topicName;//搜索话题时的名称

    public RequestHotTopicList() {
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

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
