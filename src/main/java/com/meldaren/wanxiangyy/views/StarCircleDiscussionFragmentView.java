/*
 * Callback contract for a circle's discussion tab. Top-level comments load as first and further
 * pages and child comments load separately, each with a failure signal. Likes and new comments
 * report back by position, view type and comment id.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;

public interface StarCircleDiscussionFragmentView extends BaseView {
    void getCommentListByCircleSuccess(BaseModel<ResultPgcCommentList> body);

    void userThumbUpCommentSuccess(int position, int viewType, String commentId);

    void sendUserCommentSuccess(int position, int viewType, String commentId);

    /**
     * Receives the view type and child position beside the payload, the same kind of context the
     * like and comment callbacks pass.
     */
    void getChileCommentListByCircleSuccess(BaseModel<ResultPgcCommentList> body, int viewType, int childPosition);

    void getMoreCommentListByCircleSuccess(BaseModel<ResultPgcCommentList> body);

    void getCommentListByCircleFail();

    void getChileCommentListByCircleFail();

    void getMoreCommentListByCircleFail();
}
