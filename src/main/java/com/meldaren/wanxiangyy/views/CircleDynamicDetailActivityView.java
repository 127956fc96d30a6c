/*
 * Callbacks for one circle post: content load, a paged comment list, replies under a comment,
 * posting, following, thumbs-up on comments or on the post, deleting one's own post and sharing.
 * Reply loads, posted comments and comment thumbs-up take a position and childPosition. The
 * codeName and commentCode parameters pass an identifier back with follow, thumbs-up and comment
 * results.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

/**
 * @Description: 圈动态view
 */

public interface CircleDynamicDetailActivityView extends BaseView {
    void getContentDetailSuccess(BaseModel<ResultStarDynamic.StarDynamic> baseModel);

    void getContentDetailFail();

    void getCommentListByCircleSuccess(BaseModel<ResultPgcCommentList> baseModel);

    void getCommentListByCircleFail();

    void getChildCommentListByCircleSuccess(BaseModel<ResultPgcCommentList> baseModel, int position, int childPosition);

    void getMoreCommentListByCircleSuccess(BaseModel<ResultPgcCommentList> baseModel);

    void getMoreCommentListByCircleFail();

    void sendUserCommentSuccess(int position, int childPosition, String commentCode);

    void sendCircleUserFollowSuccess(String codeName);

    void userThumbUpCommentSuccess(int position, int childPosition, String codeName);

    void userThumbUpCircleSuccess(String codeName);

    void deleteMyPushContentSuccess();

    void getShareSuccess(BaseModel<ResultShare> model, String title, String description);
}
