/*
 * Extends BaseView with callbacks for a PGC content detail, recommendations, thumb-up, sharing,
 * and top-level and child comment lists. Success methods receive a BaseModel wrapping
 * ResultPgcList, its nested PGCList, ResultPgcCommentList or ResultShare. Comment actions report
 * back with plain code and position values.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

public interface NewMovieDetailActivityView  extends BaseView {

    void getPgcContentDetailSuccess(BaseModel<ResultPgcList.PGCList> baseModelResult);
    /**
     * Receives the same BaseModel type as getPgcContentDetailSuccess, so the content stays
     * readable in this case too.
     */
    void getPgcContentDetailDelete(BaseModel<ResultPgcList.PGCList> baseModelResult);
    void getPgcContentDetailFail();

    void findRecommendInfoListSuccess(BaseModel<ResultPgcList> baseModelResult);

    void findRecommendInfoListFail();

    void userThumbUpSuccess(String msg);

    void userThumbUpFail();

    void getShareSuccess(BaseModel<ResultShare> baseModelResult ,String platForm,String url);

    void getPgcCommentListByDetailSuccess(BaseModel<ResultPgcCommentList> baseModelResult);

    void getPgcCommentListByDetailFail();

    void getMorePgcCommentListByDetailSuccess(BaseModel<ResultPgcCommentList> baseModelResult);

    void getMorePgcCommentListByDetailFail();

    void sendUserCommentSuccess(int code,int position,String remark);

    void userThumbUpCommentSuccess(int position,int code,String msg);

    /**
     * The order here is code then position, while userThumbUpCommentSuccess takes position then
     * code, so check each signature when calling.
     */
    void getPgcChildCommentListByDetailSuccess(BaseModel<ResultPgcCommentList> baseModelResult,int code,int position);

    void getPgcChildCommentListByDetailFail();
}
