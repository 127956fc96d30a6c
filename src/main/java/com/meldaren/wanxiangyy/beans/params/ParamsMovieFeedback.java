/*
 * Collects userId, the free-text content, movieNo and two codes, feedbackType and functionType,
 * for one feedback submission. Every value is a String set together by the constructor.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 影片反馈参数。
 */
public class ParamsMovieFeedback extends ParamsJsonBaseBean {
    private String userId;
    /**
     * content is stored exactly as given, with no trimming or length limit applied here, so an
     * empty string or null stays as it is.
     */
    private String content;
    private String movieNo;
    private String feedbackType;
    /**
     * feedbackType and functionType are separate codes. The constructor takes feedbackType first,
     * and because both are Strings a swapped pair compiles without error.
     */
    private String functionType;

    public ParamsMovieFeedback(String userId, String content, String movieNo, String feedbackType, String functionType) {
        this.userId = userId;
        this.content = content;
        this.movieNo = movieNo;
        this.feedbackType = feedbackType;
        this.functionType = functionType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMovieNo() {
        return movieNo;
    }

    public void setMovieNo(String movieNo) {
        this.movieNo = movieNo;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }
}
