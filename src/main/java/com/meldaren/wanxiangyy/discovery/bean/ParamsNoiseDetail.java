/*
 * Holds a user id, a timestamp, a page size and a noisyId, all strings set in the constructor and
 * changeable through setters.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 观点评论列表参数。
 */
public class ParamsNoiseDetail extends ParamsJsonBaseBean {
    private String userId;
    private String timestamp;
    /**
     * pageSize and timestamp are strings, so numbers are formatted first, for example a page of 20
     * passed as "20"; nothing is validated.
     */
    private String pageSize;
    private String noisyId;

    public ParamsNoiseDetail(String userId, String timestamp, String pageSize, String noisyId) {
        this.userId = userId;
        this.timestamp = timestamp;
        this.pageSize = pageSize;
        this.noisyId = noisyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getNoisyId() {
        return noisyId;
    }

    public void setNoisyId(String noisyId) {
        this.noisyId = noisyId;
    }
}
