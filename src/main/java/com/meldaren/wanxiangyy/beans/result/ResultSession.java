package com.meldaren.wanxiangyy.beans.result;

/**
 * 影院影片场次；目前没有调用方读取其字段
 */
public class ResultSession {
}
