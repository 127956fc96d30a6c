/*
 * Holds a page of star circles with the total page count and total star count, both kept as
 * strings.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

public class ResultStarList {
    /**
     * Reuses ResultMyStarCircle's StarCircle type; the two counts are set separately and are not
     * derived from this list.
     */
    private List<ResultMyStarCircle.StarCircle> starList;//明星列表
    private String pageCount;//总页数
    private String totalNum;//总明星数

    public List<ResultMyStarCircle.StarCircle> getStarList() {
        return starList;
    }

    public void setStarList(List<ResultMyStarCircle.StarCircle> starList) {
        this.starList = starList;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
