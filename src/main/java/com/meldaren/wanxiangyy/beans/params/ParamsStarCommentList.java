/*
 * Holds a content id, a count, a start position and a type, all as Strings set by the constructor.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 圈子评论列表参数。
 */
public class ParamsStarCommentList extends ParamsJsonBaseBean {
    private String contentId;
    private String contentNum;
    private String startNum;
    private String type;

    /**
     * The count comes before the start, so a call for 20 items from position 40 is (id, "20",
     * "40", type). Swapping the two compiles without any warning.
     */
    public ParamsStarCommentList(String contentId, String contentNum, String startNum, String type) {
        this.contentId = contentId;
        this.contentNum = contentNum;
        this.startNum = startNum;
        this.type = type;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentNum() {
        return contentNum;
    }

    public void setContentNum(String contentNum) {
        this.contentNum = contentNum;
    }

    public String getStartNum() {
        return startNum;
    }

    public void setStartNum(String startNum) {
        this.startNum = startNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
