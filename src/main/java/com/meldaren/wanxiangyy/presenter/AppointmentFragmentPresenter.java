/*
 * Serves the appointment fragment: it loads banners and dating-movie entries, and runs per-item
 * actions such as sign-up, follow, like, delete, share and joining a movie room. Each method
 * serialises a params bean with Gson into a UTF-8 JSON RequestBody, sends it through apiServer and
 * registers a BaseObserver with addDisposable. Item actions take a list position that is never
 * sent. It is returned to the view through the item's callbacks so the view can update that row.
 * Calls on baseView are null-checked, while some errors go straight to ToastUtil.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsBanner;
import com.meldaren.wanxiangyy.beans.params.ParamsDatingMovie;
import com.meldaren.wanxiangyy.beans.params.ParamsDeleteMyAppointment;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsSignUpAppointment;
import com.meldaren.wanxiangyy.beans.params.ParamsUgcAttention;
import com.meldaren.wanxiangyy.beans.params.ParamsUserThumbUp;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultDatingMovie;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.AppointmentFragmentView;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uses the same BasePresenter contract as the activity presenter. It never reads
 * SharedPreferencesUtils, so every user id sent comes from the caller.
 */
public class AppointmentFragmentPresenter extends BasePresenter<AppointmentFragmentView> {

    public AppointmentFragmentPresenter(AppointmentFragmentView v) {
        super(v);
    }

    /**
     * 首页banner
     */
    public void findBanner(String userId, String bannerId, String bannerPosition, String pubType) {
        // All four arguments go into the banner request unchanged; the typed result is a list of
        // ResultBanner.
        ParamsBanner paramsBanner = new ParamsBanner(userId, bannerId, bannerPosition, pubType);
        String jsonStatus = new Gson().toJson(paramsBanner);
        RequestBody requestStatus = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStatus);

        addDisposable(apiServer.findBanner(requestStatus), new BaseObserver<List<ResultBanner>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ResultBanner>> resultBanner) {
                if (baseView != null) {
                    baseView.findBannerSuccess(resultBanner);
                }
            }

            @Override
            public void onError(String msg) {
                // Failure both shows the message and calls findBannerFail, so the view can clear
                // any loading state.
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.findBannerFail();
                }
            }
        });
    }

    /**
     * 获取约影内容
     *
     * @param userId
     * @param systemCode
     * @param movieType
     * @param displayMode
     * @param sortType
     * @param sortRule
     */
    public void getDatingMovie(String userId, String systemCode, String movieType, String displayMode, String sortType, String sortRule) {
        // getDatingMovie and getMoreDatingMovie send an identical request. They differ only in
        // which success and failure callbacks the view receives, which lets it treat the two
        // result sets separately.
        ParamsDatingMovie paramsDatingMovie = new ParamsDatingMovie(userId, systemCode, movieType, displayMode, sortType, sortRule);
        String jsonStatus = new Gson().toJson(paramsDatingMovie);
        RequestBody requestStatus = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStatus);

        addDisposable(apiServer.getDatingMovie(requestStatus), new BaseObserver<ResultDatingMovie>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultDatingMovie> resultDatingMovieBaseModel) {
                if (baseView != null) {
                    baseView.getDatingMovieSuccess(resultDatingMovieBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // No message is shown on failure, only the fail callback; getMoreDatingMovie
                    // behaves the same.
                    baseView.getDatingMovieFail();
                }
            }
        });
    }

    public void getMoreDatingMovie(String userId, String systemCode, String movieType, String displayMode, String sortType, String sortRule) {
        ParamsDatingMovie paramsDatingMovie = new ParamsDatingMovie(userId, systemCode, movieType, displayMode, sortType, sortRule);
        String jsonStatus = new Gson().toJson(paramsDatingMovie);
        RequestBody requestStatus = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStatus);

        addDisposable(apiServer.getDatingMovie(requestStatus), new BaseObserver<ResultDatingMovie>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultDatingMovie> resultDatingMovieBaseModel) {
                if (baseView != null) {
                    baseView.getMoreDatingMovieSuccess(resultDatingMovieBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.getMoreDatingMovieFail();
                }
            }
        });
    }

    /**
     * Sign-up for the entry at position; the caller's userId and systemCode fill the first two
     * bean fields.
     */
    public void userSignUpAppointment(String userId, String systemCode, String pubType, int position) {
        ParamsSignUpAppointment paramsSignUpAppointment = new ParamsSignUpAppointment(userId, systemCode, pubType, "");
        String jsonSignUp = new Gson().toJson(paramsSignUpAppointment);
        RequestBody requestSignUp = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonSignUp);
        addDisposable(apiServer.userSignUpAppointment(requestSignUp), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    baseView.userSignUpAppointmentSuccess(position);
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void extError(BaseModel baseModel) {
                if (baseView != null) {
                    // Both branches end by toasting the server's errorMsg. "6002" reports the row
                    // through userSignUpAppointmentDelete, and other codes report it through
                    // userSignUpAppointmentFail. The toast sits inside the null check, so nothing
                    // is shown once baseView is null.
                    if (baseModel.getErrorCode().equals("6002")) {
                        baseView.userSignUpAppointmentDelete(position);
                    } else {
                        baseView.userSignUpAppointmentFail(position);
                    }
                    ToastUtil.show(baseModel.getErrorMsg());
                }
            }
        });
    }

    public void sendUgcUserFollow(String userId, String targetId, String actionType, String platform, int position) {
        // The ResultRecommend body is not read. On success the view gets position and the
        // requested actionType to update that row.
        ParamsUgcAttention paramsAttention = new ParamsUgcAttention(userId, targetId, actionType, platform);
        String jsonStatus = new Gson().toJson(paramsAttention);
        RequestBody requestStatus = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStatus);
        addDisposable(apiServer.sendUgcUserFollow(requestStatus), new BaseObserver<ResultRecommend>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultRecommend> resultStatusBean) {
                if (baseView != null) {
                    baseView.sendUgcUserFollowSuccess(position, actionType);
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
     * 点赞/取消点赞用户接口
     *
     * @param pgcType
     * @param pgcId
     * @param actionStatus
     * @param position
     */
    public void userThumbUp(String pgcType, String pgcId, String actionStatus, int position) {
        // The bean carries only pgcType, pgcId and actionStatus, with no user id. Success echoes
        // actionStatus and position back to the view.
        ParamsUserThumbUp paramsUserThumbUp = new ParamsUserThumbUp(pgcType, pgcId, actionStatus);
        String jsonUserThumbUp = new Gson().toJson(paramsUserThumbUp);
        RequestBody requestUserThumbUp = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonUserThumbUp);
        addDisposable(apiServer.userThumbUp(requestUserThumbUp), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {

                if (baseView != null) {
                    baseView.userThumbUpSuccess(actionStatus, position);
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
     * Deletes the entry at position. Success passes only the position, so the view removes the row
     * itself.
     */
    public void deleteMyAppointment(String userId, String systemCode, String pubType, int position) {
        ParamsDeleteMyAppointment paramsDeleteMyAppointment = new ParamsDeleteMyAppointment(userId, systemCode, pubType);
        String jsonStatus = new Gson().toJson(paramsDeleteMyAppointment);
        RequestBody requestStatus = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStatus);
        addDisposable(apiServer.deleteMyAppointment(requestStatus), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    baseView.deleteMyAppointmentSuccess(position);
                }
            }

            @Override
            public void onError(String msg) {
                // Toasted directly without a null check or a view callback, so the row stays in
                // place on failure.
                ToastUtil.show(msg);
            }
        });
    }

    public void getShareInfo(String title, String info, String userId, String image, String contentType,
                             String shareType, String contentId, String shareTitle, String shareContent,
                             String targetUrl
    ) {
        // Only the share fields are sent; title and info are kept local and returned alongside the
        // result.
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

    public void joinMovieRoom(String userId, String systemCode, String pubType, int position) {
        // The request carries the caller's userId, systemCode and pubType. position is needed only
        // when extError reports the room as deleted.
        ParamsJoinRoom paramsJoinRoom = new ParamsJoinRoom(userId, systemCode, pubType);
        String jsonJoinRoom = new Gson().toJson(paramsJoinRoom);
        RequestBody requestJoinRoom = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonJoinRoom);
        addDisposable(apiServer.joinMovieRoom(requestJoinRoom), new BaseObserver<ResultJoinRoom>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultJoinRoom> resultJoinRoomBaseModel) {
                if (baseView != null) {
                    baseView.joinMovieRoomSuccess(resultJoinRoomBaseModel);
                }

            }

            @Override
            public void onError(String msg) {
                // A transport-level failure shows the message and then calls joinMovieRoomError,
                // the same callback as the last extError branch.
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.joinMovieRoomError();
                }
            }

            @Override
            public void extError(BaseModel<ResultJoinRoom> resultJoinRoomBaseModel) {
                if (baseView != null) {
                    // Coded errors have three outcomes. "6003" reports the row at position as
                    // deleted, "9003" calls joinMovieRoomFail with no toast, and any other code
                    // calls joinMovieRoomError and toasts errorMsg. For example, code "9003"
                    // leaves no message on screen, while "6002", handled elsewhere in this class,
                    // falls to the last branch here.
                    if (resultJoinRoomBaseModel.getErrorCode().equals("6003")) {
                        baseView.joinMovieRoomDeleted(position);
                    } else if (resultJoinRoomBaseModel.getErrorCode().equals("9003")) {
                        baseView.joinMovieRoomFail();
                    } else {
                        baseView.joinMovieRoomError();
                        ToastUtil.show(resultJoinRoomBaseModel.getErrorMsg());
                    }
                }
            }
        });
    }
}
