/*
 * Declares the callbacks the detail presenter invokes on the screen. There is one success method
 * per request and a fail method for each of the two list loads; other errors arrive through
 * showError on the base view.
 */
package com.meldaren.wanxiangyy.discovery.mvp;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

public interface DetailNewActivityView extends BaseView {
    void getStreamDetailSuccess(BaseModel<ResultInfoList> resultInfoListBaseModel);
    void getStreamDetailFail();

    void getMoreStreamDetailSuccess(BaseModel<ResultInfoList> resultInfoListBaseModel);
    void getMoreStreamDetailFail();

    /**
     * ways is 1 when the comment was sent with an empty infoCode and 2 otherwise.
     */
    void sendCommentSuccess(int ways);

    void thumbUpSuccess(int position,int type);

    /**
     * The parameter order is type, position, the reverse of the neighbouring thumbUpSuccess and
     * userCollectionSuccess.
     */
    void thumbUpCommentSuccess(int type,int position);

    void userCollectionSuccess(int position,int type);

    void userFollowSuccess(int position,String type,String followedUserId);

    /**
     * title and content are the values the caller gave the presenter, not values from the server.
     */
    void getShareSuccess(BaseModel<ResultShare> resultShareBaseModel,String title,String content);
}
