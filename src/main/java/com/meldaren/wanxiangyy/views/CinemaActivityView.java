/*
 * Callbacks for a cinema detail screen: detail load, a paged comment list (first and more),
 * sendCinemaClock, sharing, the cat movie show list, comment thumbs-up and releasing a comment.
 * Both sendCinemaClock outcomes take a BaseModel of ResultCinemaClock, so the error path also
 * receives the response body. Comment thumbs-up identifies its target with a position and
 * childPosition.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultCatMovie;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaClock;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaDetail;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.nearby.bean.ResultCinemaListBean;

import java.util.List;

/**
 * @Description: 影院详情view
 */

public interface CinemaActivityView extends BaseView {
    void getCinemaDetailSuccess(BaseModel<ResultCinemaDetail> baseModel);

    void getCinemaDetailFail();

    void getCinemaCommentListSuccess(BaseModel<ResultCinemaListBean> baseModel);

    void getCinemaCommentListFail();

    void getMoreCinemaCommentListSuccess(BaseModel<ResultCinemaListBean> baseModel);

    void getMoreCinemaCommentListFail();

    void sendCinemaClockSuccess(BaseModel<ResultCinemaClock> baseModel);

    void sendCinemaClockError(BaseModel<ResultCinemaClock> baseModel);

    void getShareSuccess(BaseModel<ResultShare> model, String title, String description);

    void getCatMovieShowSuccess(BaseModel<List<ResultCatMovie>> baseModel);

    void userThumbUpCommentSuccess(int position, int childPosition);

    void releaseCommentSuccess();
}
