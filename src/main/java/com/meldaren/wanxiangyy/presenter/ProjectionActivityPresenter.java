/*
 * Presenter for the room playback screen, covering play URLs, leaving and editing a room, play
 * sync, the room's movie list and members, follows, sharing, recharge items and gifts. Apart from
 * getUserInfo, each method builds a parameter bean, turns it into a JSON RequestBody with Gson,
 * and registers the matching apiServer call with addDisposable and a BaseObserver bound to
 * baseView. Replies go only to baseView callbacks, each guarded against a null view. Several
 * callbacks echo back arguments that were never sent, such as type, title, info, movieCode and the
 * recharge item, so the view can match a reply to the action that caused it.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsCharge;
import com.meldaren.wanxiangyy.beans.params.ParamsInfoShare;
import com.meldaren.wanxiangyy.beans.params.ParamsLeaveRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsMovieUrl;
import com.meldaren.wanxiangyy.beans.params.ParamsRoomMovieList;
import com.meldaren.wanxiangyy.beans.params.ParamsRoomSetting;
import com.meldaren.wanxiangyy.beans.params.ParamsRoomUsers;
import com.meldaren.wanxiangyy.beans.params.ParamsSendGift;
import com.meldaren.wanxiangyy.beans.params.ParamsSynPlayRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsUgcAttention;
import com.meldaren.wanxiangyy.beans.params.ParamsUpdateRoomMovie;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovieSource;
import com.meldaren.wanxiangyy.beans.result.ResultMovieUrl;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.beans.result.ResultSendGift;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.message.bean.RequestUserIdParams;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.ProjectionActivityView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProjectionActivityPresenter extends BasePresenter<ProjectionActivityView> {

    public ProjectionActivityPresenter(ProjectionActivityView baseView) {
        super(baseView);
    }

    /**
     * Asks for the play address of one movie in a room. On failure the view gets both showError
     * and getMoviePlayUrlFail, so it can leave any waiting state.
     */
    public void getMoviePlayUrl(String roomId, String movieCode) {
        ParamsMovieUrl paramsMovieUrl = new ParamsMovieUrl(roomId, movieCode);
        String json = new Gson().toJson(paramsMovieUrl);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getMoviePlayUrl(requestBody), new BaseObserver<ResultMovieUrl>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMovieUrl> resultMovieUrlBaseModel) {
                if (baseView != null) {
                    baseView.getMoviePlayUrlSuccess(resultMovieUrlBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.getMoviePlayUrlFail();
                }
            }
        });
    }

    /**
     * The server reply carries nothing the view needs: success only triggers
     * leaveMovieRoomSuccess, and failure shows the message and then calls leaveMovieRoomFail.
     */
    public void leaveMovieRoom(String roomId, String tvUid, String accid, String changeRooUid) {
        ParamsLeaveRoom paramsLeaveRoom = new ParamsLeaveRoom(roomId, tvUid, accid, changeRooUid);
        String json = new Gson().toJson(paramsLeaveRoom);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // A raw BaseObserver is used here, and in updateMovieRoom and updateRoomMovieInfo, because
        // no response body is read; onSuccess takes an untyped BaseModel.
        addDisposable(apiServer.leaveMovieRoom(requestBody), new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    baseView.leaveMovieRoomSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.leaveMovieRoomFail();
                }
            }
        });
    }


    /**
     * Only room id, uid, visibility, name and cover are sent. The type argument stays local and is
     * only returned to the view on success.
     */
    public void updateMovieRoom(String roomId, String tvUid, String roomPub, String roomName, String roomCover, String type) {
        ParamsRoomSetting paramsRoomSetting = new ParamsRoomSetting(roomId, tvUid, roomPub, roomName, roomCover);
        String json = new Gson().toJson(paramsRoomSetting);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.updateMovieRoom(requestBody), new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    // Passing roomPub back lets the view apply the visibility it asked for without
                    // reading it from the reply.
                    baseView.updateMovieRoomSuccess(roomPub, type);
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
     * 获取用户信息
     */
    public void getUserInfo(String otherUserId) {
        // The request pairs the signed-in user's id from SharedPreferencesUtils with the user
        // being viewed.
        RequestUserIdParams params = new RequestUserIdParams(SharedPreferencesUtils.getUserId());
        params.setOtherUserId(otherUserId);
        // Unlike the other requests here, this one passes the params object itself and picks its
        // own threads: network work on io, and the callback on the Android main thread, where the
        // view is touched. It is still registered through addDisposable like the others.
        addDisposable(apiServer.getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), new BaseObserver<ResultUserInfo>() {
                    @Override
                    public void onSuccess(BaseModel<ResultUserInfo> resultUserInfo) {
                        // This observer is built without baseView, unlike every other one in this
                        // class, so the view is reached only through the explicit checks in these
                        // callbacks.
                        if (baseView != null) {
                            baseView.getUserInfo(resultUserInfo);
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
     * Sends a follow action. A successful reply is ignored and only errors reach the view, so the
     * view has to update its own follow state.
     */
    public void sendUgcUserFollow(String ugcUid, String userId, String attType, String clickState) {
        ParamsUgcAttention paramsDetailAttention = new ParamsUgcAttention(ugcUid, userId, attType, clickState);
        String json = new Gson().toJson(paramsDetailAttention);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.sendUgcUserFollow(requestBody), new BaseObserver<ResultRecommend>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultRecommend> resultRecommendBaseModel) {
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
     * Of the eleven arguments, title and info are not put into the bean; they are passed straight
     * back to getShareSuccess along with the server's share data.
     */
    public void getShareInfo(String title, String info, String source, String sourceId, String userId, String userName, String userPicture, String showUrl, String title2, String description, String roomId) {
        ParamsInfoShare paramsInfoShare = new ParamsInfoShare(source, sourceId, userId, userName, userPicture, showUrl, title2, description);
        // Like joinType in the chat presenter, roomId is set after construction because the bean's
        // constructor has no slot for it.
        paramsInfoShare.setRoomId(roomId);
        String json = new Gson().toJson(paramsInfoShare);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getShareInfo(requestBody), new BaseObserver<ResultShare>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultShare> resultShare) {
                if (baseView != null) {
                    baseView.getShareSuccess(resultShare, title, info);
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
     * Reports the current movie, play progress and status for the room. A successful reply is
     * dropped, so callers can send it repeatedly without expecting a view update.
     */
    public void synPlayMovieRoom(String roomId, String tvUid, String movieCode, String progress, String status) {
        ParamsSynPlayRoom paramsSynPlayRoom = new ParamsSynPlayRoom(roomId, tvUid, movieCode, progress, status);
        String json = new Gson().toJson(paramsSynPlayRoom);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.synPlayMovieRoom(requestBody), new BaseObserver<ResultShare>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultShare> resultShare) {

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
     * Loads the movies attached to a room for the given user and hands the raw result to the view;
     * errors are only shown as a message.
     */
    public void getMovieListByRoomId(String roomId, String uid) {
        ParamsRoomMovieList paramsRoomMovieList = new ParamsRoomMovieList(roomId, uid);
        String json = new Gson().toJson(paramsRoomMovieList);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getMovieListByRoomId(requestBody), new BaseObserver<ResultMovieSource>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMovieSource> roomInfo) {
                if (baseView != null) {
                    baseView.getMovieListByRoomIdSuccess(roomInfo);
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
     * On success the view gets back the movieCode that was sent, which is how it learns which
     * movie the room now has.
     */
    public void updateRoomMovieInfo(String roomId, String movieCode, String movieName) {
        ParamsUpdateRoomMovie paramsUpdateRoomMovie = new ParamsUpdateRoomMovie(roomId, movieCode, movieName);
        String json = new Gson().toJson(paramsUpdateRoomMovie);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.updateRoomMovieInfo(requestBody), new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                if (baseView != null) {
                    baseView.updateRoomMovieInfoSuccess(movieCode);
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
     * Fetches the room's member list, parsed into the same ResultJoinRoom type that joining a room
     * returns.
     */
    public void getUserListByRoom(String roomId, String userId) {
        ParamsRoomUsers paramsRoomUsers = new ParamsRoomUsers(roomId, userId);
        String json = new Gson().toJson(paramsRoomUsers);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getUserListByRoom(requestBody), new BaseObserver<ResultJoinRoom>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultJoinRoom> roomInfo) {
                if (baseView != null) {

                    baseView.getUserListByRoomSuccess(roomInfo);
                }

            }

            // Errors are dropped here, so a failed refresh leaves the member list as it was with
            // no message.
            @Override
            public void onError(String msg) {

            }
        });
    }


    /**
     * Same request and behaviour as the recharge list in the chat presenter: success passes the
     * list to the view, and failure is silent.
     */
    public void getAppRechargeList(String token, String userId, String position) {
        ParamsCharge paramsCharge = new ParamsCharge(token, userId, position);
        String json = new Gson().toJson(paramsCharge);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getAppRechargeList(requestBody), new BaseObserver<ResultChargeList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultChargeList> rechargeListResultArrayList) {
                if (baseView != null) {
                    baseView.getAppRechargeListSuccess(rechargeListResultArrayList);
                }
            }

            @Override
            public void onError(String msg) {

            }

        });
    }


    /**
     * Sends a gift to the users listed in userIds. The gift count travels as a string, exactly as
     * passed in.
     */
    public void sendUserGift(String roomId, String userId, String rechargeId, String sendGiftNumber, String userIds,ResultChargeList.Recharge recharge) {
        ParamsSendGift paramsSendGift = new ParamsSendGift(roomId, userId, rechargeId, sendGiftNumber, userIds);
        String json = new Gson().toJson(paramsSendGift);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.sendUserGift(requestBody), new BaseObserver<ResultSendGift>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSendGift> resultSendGiftBaseModel) {
                if (baseView != null) {
                    // The recharge item was captured when the request was made, so the view
                    // receives the same item the user picked even if its selection has changed
                    // since.
                    baseView.sendUserGiftSuccess(resultSendGiftBaseModel,recharge);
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
}
