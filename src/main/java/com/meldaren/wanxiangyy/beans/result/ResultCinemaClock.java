/*
 * Holds the single sendNum count as a string, so callers must parse it before using it as a
 * number.
 */
package com.meldaren.wanxiangyy.beans.result;

/**
 * description：预约打卡返回成功的次数
 */

public class ResultCinemaClock {


    /**
     * sendNum : 3
     */

    private String sendNum;

    public String getSendNum() {
        return sendNum;
    }

    public void setSendNum(String sendNum) {
        this.sendNum = sendNum;
    }
}
