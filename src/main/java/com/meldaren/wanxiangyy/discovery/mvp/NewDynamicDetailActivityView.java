/*
 * Callback contract that NewDynamicDetailActivityPresenter reports into, one method per request
 * outcome. Success methods receive either the raw BaseModel response or values the presenter
 * echoed from the original call.
 */
package com.meldaren.wanxiangyy.discovery.mvp;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

public interface NewDynamicDetailActivityView extends BaseView {


    //获取详情
    void getContentDetailSuccess(BaseModel<ResultInfoList.InfoListBean> resultInfoListBeanBaseModel);

    /**
     * Only the detail and comment-list loads have dedicated fail callbacks.
     */
    void getContentDetailFail();

    //关注 ，取消关注
    void sendCircleUserFollowSuccess(String follow);

    //点赞动态成功
    void userThumbUpCircleSuccess(String continued);


    //获取评论列表
    void getCommentListByCircleSuccess(BaseModel<ResultNoiseComment> resultNoiseCommentBaseModel);

    /**
     * Also called when loading child comments fails.
     */
    void getCommentListByCircleFail();

    //上拉加载更多 获取动态评论列表
    void getMoreCommentListByCircleSuccess(BaseModel<ResultNoiseComment> resultNoiseCommentBaseModel);

    void getMoreCommentListByCircleFail();

    //进入动态获取二级列表
    void getChildCommentListByCircleSuccess(BaseModel<ResultNoiseComment> resultNoiseCommentBaseModel, int position, int childPosition);


    //点赞评论
    void userThumbUpCommentSuccess(int position, int childPosition, String continued);

    //评论
    void sendUserCommentSuccess(int position, int childPosition, String id);

    //分享
    void getShareSuccess(BaseModel<ResultShare> resultShareBaseModel, String title, String info);

    //删除我发布的动态
    void deleteMyPushContentSuccess();

}
