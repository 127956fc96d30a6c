/*
 * Declares the callbacks the discussion presenter drives: success and failure for the first, child
 * and paging loads of noisy comments, plus thumb and reply results tied to list indices.
 */
package com.meldaren.wanxiangyy.discovery.mvp;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;

public interface DiscussionFragmentView extends BaseView {
    void getNoiseCommentListSuccess(BaseModel<ResultNoiseComment> resultNoiseCommentBaseModel);
    /**
     * position and childPosition are exactly the values the caller gave
     * getChildCommentListByNoisy.
     */
    void getChildCommentListSuccess(BaseModel<ResultNoiseComment> resultNoiseCommentBaseModel,int position,int childPosition);
    void getNoiseCommentListFail();

    void getMoreNoiseCommentListSuccess(BaseModel<ResultNoiseComment> resultNoiseCommentBaseModel);
    void getMoreNoiseCommentListFail();

    void getChildNoiseCommentListFail();

    /**
     * type carries the actionType string that was sent with the thumb request.
     */
    void userThumbSuccess(int position,int childPosition,String type);

    /**
     * The indices and noisyCommentId come back exactly as the caller passed them to
     * sendUserNoisyComment.
     */
    void sendCommentSuccess(int position,int childPosition,String noisyCommentId);
}
