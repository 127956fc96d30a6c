/*
 * Keeps userId, commentIndex and id as strings on top of ParamsJsonBaseBean. All three are set
 * together by the constructor and exposed through getters and setters.
 */
package com.meldaren.wanxiangyy.discovery.bean;

import com.meldaren.wanxiangyy.beans.params.ParamsJsonBaseBean;

public class ParamsNoiseCommentChild extends ParamsJsonBaseBean {

    private String userId;

    private String commentIndex;

    private String id;

    /**
     * The order is userId, commentIndex, id; because all three are String, a swapped argument is
     * not flagged at compile time.
     */
    public ParamsNoiseCommentChild(String userId, String commentIndex, String id) {
        this.userId = userId;
        this.commentIndex = commentIndex;
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommentIndex() {
        return commentIndex;
    }

    public void setCommentIndex(String commentIndex) {
        this.commentIndex = commentIndex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
