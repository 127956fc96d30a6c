/*
 * Carries userId, indexNum, movieCode and commentId for a film comment request. The constructor
 * takes them in that order, so the cursor comes second, before the film code, and all four are
 * Strings, so a misordered call still compiles.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 影评列表参数。commentId 为空时取一级评论，否则取该评论下的回复；indexNum 是分页游标，"0" 为第一页。
 */
public class ParamsMovieComment extends ParamsJsonBaseBean {

    private String userId;
    private String indexNum;
    private String movieCode;
    /**
     * Changing commentId through its setter leaves indexNum untouched. A caller reusing one bean
     * to switch between comments and replies has to reset the cursor itself.
     */
    private String commentId;

    public ParamsMovieComment(String userId, String indexNum, String movieCode, String commentId) {
        this.userId = userId;
        this.indexNum = indexNum;
        this.movieCode = movieCode;
        this.commentId = commentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
