/*
 * Callbacks for a single cinema comment: its detail arrives as a CinemaCommentListBean in a
 * BaseModel, and a thumbs-up reports only an int position.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.nearby.bean.ResultCinemaListBean;

/**
 * @Description: 影院评论详情界面view
 */

public interface CinemaCommentDetailActivityView extends BaseView {
    void getCinemaCommentDetailSuccess(BaseModel<ResultCinemaListBean.CinemaCommentListBean> baseModel);

    void userThumbUpCommentSuccess(int position);
}
