/*
 * Callbacks that DetailCommentFragmentPresenter uses to report comment pages, nested reply lists,
 * likes and sent replies. Like and reply failures arrive through showError, inherited from
 * BaseView.
 */
package com.meldaren.wanxiangyy.discovery.mvp;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;

public interface DetailCommentFragmentView extends BaseView {

    void getNoiseCommentListSuccess(BaseModel<ResultNoiseComment> result);

    void getNoiseCommentListFail();

    /**
     * position and childPosition are the values the caller passed to the presenter, returned
     * unchanged so the row can be found.
     */
    void getChildCommentListSuccess(BaseModel<ResultNoiseComment> result, int position, int childPosition);

    void getChildNoiseCommentListFail();

    void getMoreNoiseCommentListSuccess(BaseModel<ResultNoiseComment> result);

    void getMoreNoiseCommentListFail();

    void userThumbSuccess(int position, int childPosition, String type);

    void sendCommentSuccess(int position, int childPosition, String userId);
}
