package com.meldaren.wanxiangyy.discovery.bean;

/**
 * 子评论分页；目前没有调用方读取其字段
 */
public class ResultCommentChild {
}
