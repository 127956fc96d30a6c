/*
 * Holds only paging values, pageNum and pageSize, for the PGC information list. Both are Strings,
 * so a second page of ten is written as "2" and "10".
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * PGC 资讯列表参数。
 */
public class ParamsPGCInfoList extends ParamsJsonBaseBean {
    private String pageNum;
    private String pageSize;

    public ParamsPGCInfoList(String pageNum, String pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
