/*
 * Callbacks for one appointment detail screen: loading its content and comments, posting,
 * following, thumbs-up, signing up, deleting and sharing. Callbacks for replies, posted comments
 * and comment thumbs-up carry a position and childPosition index pair, and several also return a
 * codeName or commentCode string. Content loading and sign-up each have three outcomes, a Delete
 * callback beside success and failure, and none of the three takes an index.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

/**
 * @Description: 观约详情view
 */

public interface AppointmentActivityView extends BaseView {
    void getCommentListByCircleSuccess(BaseModel<ResultNoiseComment> baseModel);

    void getCommentListByCircleFail();

    void getChildCommentListByCircleSuccess(BaseModel<ResultNoiseComment> baseModel, int position, int childPosition);

    void sendUserCommentSuccess(int position, int childPosition, String commentCode);

    void sendCircleUserFollowSuccess(String codeName);

    void userThumbUpCommentSuccess(int position, int childPosition, String codeName);

    void userThumbUpCircleSuccess(String codeName);

    void deleteMyAppointmentSuccess();

    void userSignUpAppointmentSuccess();

    void userSignUpAppointmentFail();

    void userSignUpAppointmentDelete();

    void getContentDetailSuccess(BaseModel<ResultInfoList.InfoListBean> baseModel);

    void getContentDetailFail();

    void getContentDetailDelete();

    void getShareSuccess(BaseModel<ResultShare> model, String title, String description);
}
