/*
 * Requests one page of bill records for userId, with page, pageSize and recordType. All are
 * Strings set together by the constructor.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 账单记录参数。recordType："1" 消费，"2" 收入，"3" 提现
 */
public class ParamsRecordList extends ParamsJsonBaseBean {
    private String userId;
    private String page;
    private String pageSize;
    /**
     * recordType has no getter or setter, so the constructor argument is the only way to set it,
     * and it cannot be changed afterwards.
     */
    private String recordType;

    public ParamsRecordList(String userId, String page, String pageSize, String recordType) {
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
        this.recordType = recordType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
