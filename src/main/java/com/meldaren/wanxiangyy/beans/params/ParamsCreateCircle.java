/*
 * Holds title, content, circleType and starId as strings, which the constructor sets in that
 * order. title and content are both String, so swapping them compiles.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 创建圈子参数。
 */
public class ParamsCreateCircle extends ParamsJsonBaseBean {
    private String title;
    /**
     * content is free text; this class does no length check on it.
     */
    private String content;
    private String circleType;
    /**
     * starId is stored as given; nothing here ties it to circleType or requires it to be set.
     */
    private String starId;

    public ParamsCreateCircle(String title, String content, String circleType, String starId) {
        this.title = title;
        this.content = content;
        this.circleType = circleType;
        this.starId = starId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCircleType() {
        return circleType;
    }

    public void setCircleType(String circleType) {
        this.circleType = circleType;
    }

    public String getStarId() {
        return starId;
    }

    public void setStarId(String starId) {
        this.starId = starId;
    }
}
