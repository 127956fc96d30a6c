package com.meldaren.wanxiangyy.beans;

/**
 * 热搜词：content is the keyword, num its rank as a decimal string ("1", "2", ...).
 */
public class HotSearch {
    private String content;
    private String num;

    public HotSearch(String content, String num) {
        this.content = content;
        this.num = num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
