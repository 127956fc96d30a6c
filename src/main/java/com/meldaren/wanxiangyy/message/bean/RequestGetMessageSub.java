/*
 * Request parameters for a paged message list: a user id plus page and size, all set together by
 * the constructor and changeable through setters; it adds only these three fields to
 * ParamsJsonBaseBean.
 */
package com.meldaren.wanxiangyy.message.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

/**
 * 消息通知列表参数。
 */
public class RequestGetMessageSub extends ParamsJsonBaseBean {
    private String userId;
    private int page;
    private int size;

    /**
     * page and size are plain ints with no range check here, so zero or negative values pass
     * through unchanged.
     */
    public RequestGetMessageSub(String userId, int page, int size) {
        this.userId = userId;
        this.page = page;
        this.size = size;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
