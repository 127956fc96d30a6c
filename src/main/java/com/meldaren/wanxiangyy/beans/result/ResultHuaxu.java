/*
 * Pairs a list of ResultSidelights with a totalNum string. totalNum is set on its own, so it can
 * differ from the list's size.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

public class ResultHuaxu {

    private String totalNum;
    private List<ResultSidelights> videoList;

    public List<ResultSidelights> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<ResultSidelights> videoList) {
        this.videoList = videoList;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
