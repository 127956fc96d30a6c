/*
 * Carries a recommended-movie response: a list of ResultMovie entries plus a total count kept as a
 * string, set independently of the list's size.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

public class ResultRecommendMovie {

    private List<ResultMovie> videoList;//电影列表

    private String totalNum;//影片总数

    public List<ResultMovie> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<ResultMovie> videoList) {
        this.videoList = videoList;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
