/*
 * Drives the screen for a single appointment activity: each public method builds a request bean,
 * sends it through the inherited apiServer, and registers a BaseObserver with addDisposable, whose
 * callbacks forward the outcome to the AppointmentActivityView held in baseView. Several requests
 * carry the user id read from SharedPreferencesUtils, while others use the userId argument. List
 * positions passed in are never sent to the server. They are echoed back to the view on success so
 * it can update the matching entry. Every call on baseView is guarded by a null check.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsAppointmentInfo;
import com.meldaren.wanxiangyy.beans.params.ParamsDeleteMyAppointment;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsSignUpAppointment;
import com.meldaren.wanxiangyy.beans.result.ResultPgcCommentList;
import com.meldaren.wanxiangyy.discovery.bean.ParamsAttention;
import com.meldaren.wanxiangyy.discovery.bean.ParamsThumbUp;
import com.meldaren.wanxiangyy.discovery.bean.RequestCommentListByDetail;
import com.meldaren.wanxiangyy.discovery.bean.RequestUserComment;
import com.meldaren.wanxiangyy.discovery.bean.RequestUserThumbComment;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.bean.ResultNoiseComment;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.AppointmentActivityView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Relies on BasePresenter for baseView, apiServer and addDisposable; the constructor passes the
 * view up so the callbacks below have a target.
 */
public class AppointmentActivityPresenter extends BasePresenter<AppointmentActivityView> {
    public AppointmentActivityPresenter(AppointmentActivityView v) {
        super(v);
    }

    /**
     * 获取约活动内容详情
     *
     * @param publishId
     * @param pubType
     * @param systemCode
     */
    public void getAppointmentContentDetail(String publishId, String pubType, String systemCode) {
        // The user id comes from stored preferences, not from a parameter, so the detail is
        // requested for the stored user.
        ParamsAppointmentInfo paramsAppointmentInfo = new ParamsAppointmentInfo(SharedPreferencesUtils.getUserId(), publishId, pubType, systemCode);
        // The bean is serialised with a fresh Gson and wrapped as a UTF-8 JSON body, whereas the
        // comment, thumb-up and follow calls hand their bean objects straight to apiServer.
        String jsonStatus = new Gson().toJson(paramsAppointmentInfo);
        RequestBody requestStatus = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStatus);
        addDisposable(apiServer.getAppointmentContentDetail(requestStatus), new BaseObserver<ResultInfoList.InfoListBean>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultInfoList.InfoListBean> infoListBeanBaseModel) {
                if (baseView != null) {
                    baseView.getContentDetailSuccess(infoListBeanBaseModel);
                }
            }

            // No-op; coded server errors for this request are routed by extError below instead.
            @Override
            public void onError(String msg) {

            }

            @Override
            public void extError(BaseModel<ResultInfoList.InfoListBean> infoListBeanBaseModel) {
                if (baseView != null) {
                    // Error code "6002" goes to the separate getContentDetailDelete callback with
                    // no message shown. Any other code, for example "1", first shows the server's
                    // errorMsg and then calls getContentDetailFail.
                    if (infoListBeanBaseModel.getErrorCode().equals("6002")) {
                        baseView.getContentDetailDelete();
                    } else {
                        baseView.showError(infoListBeanBaseModel.getErrorMsg());
                        baseView.getContentDetailFail();
                    }
                }
            }
        });
    }

    /**
     * 获取评论
     *
     * @param publishId
     * @param pubType
     * @param systemCode
     * @param pageInfo
     */
    public void getCommentListByDynamic(String publishId, String pubType, String systemCode, String pageInfo) {
        // The request is built from the stored user id, systemCode, pubType and pageInfo. The bean
        // is passed to apiServer as is, without the Gson/RequestBody step.
        RequestCommentListByDetail requestCommentListByDetail = new RequestCommentListByDetail(SharedPreferencesUtils.getUserId(), systemCode, pubType, pageInfo);
        addDisposable(apiServer.getFindCommentListByDetail(requestCommentListByDetail), new BaseObserver<ResultNoiseComment>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultNoiseComment> listBaseModel) {


                if (baseView != null) {
                    // Top-level results go to getCommentListByCircleSuccess;
                    // getChildCommentListByDynamic calls the same endpoint but reaches a different
                    // success callback.
                    baseView.getCommentListByCircleSuccess(listBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.getCommentListByCircleFail();
                }
            }
        });
    }

    /**
     * Posts a comment under the stored user id. position, commentPosition and publishId are not
     * part of the request and are only handed back to the view on success.
     */
    public void sendUserCircleComment(int position, int commentPosition, String userId, String publishId, String pubType, String targetType, String targetId, String cmtType, String cmtId, String content) {
        RequestUserComment requestUserComment = new RequestUserComment(SharedPreferencesUtils.getUserId(), publishId, pubType, targetType, content);
        addDisposable(apiServer.sendUserComment(requestUserComment), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    baseView.sendUserCommentSuccess(position, commentPosition, publishId);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 获取子评论列表
     *
     * @param publishId
     * @param pubType
     * @param systemCode
     * @param pageInfo
     * @param position
     */
    public void getChildCommentListByDynamic(String publishId, String pubType, String systemCode, String pageInfo, int position, int commentPosition) {
        // Same request as getCommentListByDynamic. The difference is that success forwards
        // position and commentPosition so the view knows which entry the returned page belongs to.
        RequestCommentListByDetail requestCommentListByDetail = new RequestCommentListByDetail(SharedPreferencesUtils.getUserId(), systemCode, pubType, pageInfo);
        addDisposable(apiServer.getFindCommentListByDetail(requestCommentListByDetail), new BaseObserver<ResultNoiseComment>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultNoiseComment> listBaseModel) {
                if (baseView != null) {
                    baseView.getChildCommentListByCircleSuccess(listBaseModel, position, commentPosition);
                }

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    // Failure reuses the same getCommentListByCircleFail callback as the top-level
                    // list load.
                    baseView.getCommentListByCircleFail();
                }

            }
        });
    }

    /**
     * Likes or unlikes one comment. thumbUpStatus arrives as a string and is parsed to an int only
     * for the request body.
     */
    public void sendCircleThumbUpComment(String publishId, String pubType, String thumbUpStatus, String cmtId, int position, int commentPosition) {
        // Integer.parseInt throws NumberFormatException before any request is made when
        // thumbUpStatus is null or not numeric: "1" parses to 1, while "yes" throws.
        RequestUserThumbComment requestUserThumbComment = new RequestUserThumbComment(SharedPreferencesUtils.getUserId(), cmtId, pubType, Integer.parseInt(thumbUpStatus));
        addDisposable(apiServer.userFindThumbUpComment(requestUserThumbComment), new BaseObserver<ResultPgcCommentList>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    // The unparsed string status is returned together with both positions, so the
                    // view receives exactly the value it passed in.
                    baseView.userThumbUpCommentSuccess(position, commentPosition, thumbUpStatus);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }


    /**
     * 关注/取消关注
     *
     * @param userId
     * @param targetId
     * @param actionType
     */
    public void sendCircleUserFollow(String userId, String targetId, String actionType) {
        // actionType + "" leaves a non-null string unchanged and turns null into "null"; the
        // follower id is the stored user id.
        ParamsAttention paramsAttention = new ParamsAttention(SharedPreferencesUtils.getUserId(), targetId, actionType + "", "1");
        addDisposable(apiServer.sendUserFollow(paramsAttention), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel accountCommonBeanBaseModel) {
                if (baseView != null) {
                    // Only actionType is echoed back, so the view updates its follow state from
                    // the action it requested rather than from the response body.
                    baseView.sendCircleUserFollowSuccess(actionType);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * @param userId
     * @param publishId
     * @param actionType
     */
    public void userThumbUpCircle(String userId, String publishId, String actionType) {
        // Unlike the comment calls, this one uses the caller's userId. parseInt throws
        // NumberFormatException on a non-numeric actionType before anything is sent.
        ParamsThumbUp paramsThumbUp = new ParamsThumbUp(userId, publishId, Integer.parseInt(actionType));
        addDisposable(apiServer.userThumbUp(paramsThumbUp), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel accountCommonBeanBaseModel) {
                if (baseView != null) {
                    baseView.userThumbUpCircleSuccess(actionType);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });

    }

    /**
     * 报名
     *
     * @param userId
     * @param publishId
     * @param pubType
     */
    public void userSignUpAppointment(String userId, String publishId, String pubType) {
        // Built from the caller's userId and sent as a UTF-8 JSON body, the same way as the detail
        // request.
        ParamsSignUpAppointment paramsSignUpAppointment = new ParamsSignUpAppointment(userId, publishId, pubType, "");
        String jsonSignUp = new Gson().toJson(paramsSignUpAppointment);
        RequestBody requestSignUp = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonSignUp);
        addDisposable(apiServer.userSignUpAppointment(requestSignUp), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    baseView.userSignUpAppointmentSuccess();
                }
            }

            // No-op; coded sign-up errors are handled in extError below.
            @Override
            public void onError(String msg) {

            }

            @Override
            public void extError(BaseModel baseModel) {
                if (baseView != null) {
                    // "6002" goes to userSignUpAppointmentDelete with no message. Other codes call
                    // userSignUpAppointmentFail first and then show errorMsg, which is the reverse
                    // order of the detail call's failure branch.
                    if (baseModel.getErrorCode().equals("6002")) {
                        baseView.userSignUpAppointmentDelete();
                    } else {
                        baseView.userSignUpAppointmentFail();
                        baseView.showError(baseModel.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * 获取分享
     *
     * @param userId
     * @param title
     * @param info
     * @param image
     * @param contentType
     * @param contentId
     */
    public void getShareInfo(String title, String info, String userId, String image, String contentType,
                                     String shareType, String contentId, String shareTitle, String shareContent,
                                     String targetUrl
    ) {
        // Only the share fields are sent. title and info never leave the device and are passed
        // back with the result for the view to use.
        ParamsInfoShare paramsInfoShare = new ParamsInfoShare(userId, image, contentType, shareType, contentId, shareTitle,
                shareContent, targetUrl);
        String jsonShare = new Gson().toJson(paramsInfoShare);
        RequestBody requestShare = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonShare);
        addDisposable(apiServer.getShareInfo(requestShare), new BaseObserver<ResultShare>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultShare> resultShareBaseModel) {
                if (baseView != null) {
                    baseView.getShareSuccess(resultShareBaseModel, title, info);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Sends the caller's userId, systemCode and pubType as a UTF-8 JSON body; success carries no
     * data to the view beyond the callback itself.
     */
    public void deleteMyAppointment(String userId, String systemCode, String pubType) {
        ParamsDeleteMyAppointment paramsDeleteMyAppointment = new ParamsDeleteMyAppointment(userId, systemCode, pubType);
        String jsonStatus = new Gson().toJson(paramsDeleteMyAppointment);
        RequestBody requestStatus = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStatus);
        addDisposable(apiServer.deleteMyAppointment(requestStatus), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    baseView.deleteMyAppointmentSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                // The message is toasted through ToastUtil directly, so it appears even when
                // baseView is null, and the view receives no failure callback.
                ToastUtil.show(msg);
            }
        });
    }
}
