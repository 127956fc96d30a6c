package com.meldaren.wanxiangyy.discovery.bean;

/**
 * 影视分类；目前没有调用方读取其字段
 */
public class ResultMovieClass {
}
