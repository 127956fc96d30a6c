/*
 * Handles the network side of the official message list: paging messages, marking one read and
 * joining a room from a message. Each method builds a params bean, serializes it to JSON with Gson
 * and posts it through apiServer. It registers a BaseObserver with addDisposable, whose callbacks
 * report to OfficialMessageListActivityView after checking baseView for null. The only branching
 * logic is in joinMovieRoom, which maps server error codes to different view calls.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsOfficialMessage;
import com.meldaren.wanxiangyy.beans.params.ParamsReadMessage;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultOfficialMessage;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.OfficialMessageListActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OfficialMessageListActivityPresenter extends BasePresenter<OfficialMessageListActivityView> {

    public OfficialMessageListActivityPresenter(OfficialMessageListActivityView baseView) {
        super(baseView);
    }

    /**
     * getOfficialMessageList and getMoreOfficialMessageList send identical requests to the same
     * endpoint. Only their view callbacks differ, so the view can handle a first load and a
     * further page separately. Failures call the fail hook without showing msg.
     */
    public void getOfficialMessageList(String userId, String pageNo, String pageSize, String messageType) {
        ParamsOfficialMessage paramsOfficialMessage = new ParamsOfficialMessage(userId, pageNo, pageSize, messageType);
        String strEntity = new Gson().toJson(paramsOfficialMessage);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.getOfficialMessageList(body), new BaseObserver<ResultOfficialMessage>(baseView) {

            @Override
            public void onSuccess(BaseModel<ResultOfficialMessage> basemodel) {
                if (baseView != null) {
                    baseView.getOfficialMessageListSuccess(basemodel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.getOfficialMessageListFail();
                }
            }


        });
    }

    /**
     * The caller passes the next pageNo; nothing here tracks the current page.
     */
    public void getMoreOfficialMessageList(String userId, String pageNo, String pageSize, String messageType) {
        ParamsOfficialMessage paramsOfficialMessage = new ParamsOfficialMessage(userId, pageNo, pageSize, messageType);
        String strEntity = new Gson().toJson(paramsOfficialMessage);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.getOfficialMessageList(body), new BaseObserver<ResultOfficialMessage>(baseView) {

            @Override
            public void onSuccess(BaseModel<ResultOfficialMessage> basemodel) {
                if (baseView != null) {
                    baseView.getMoreOfficialMessageListSuccess(basemodel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.getMoreOfficialMessageListFail();
                }
            }


        });
    }


    /**
     * Both callbacks are empty and no view method is called, so the caller gets no signal of
     * whether marking the message read succeeded.
     */
    public void readMessage(String messageId, String userId, String contentType, String contentId) {
        ParamsReadMessage paramsReadMessage = new ParamsReadMessage(messageId, userId, contentType, contentId);
        String strEntity = new Gson().toJson(paramsReadMessage);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.readMessage(body), new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel basemodel) {
            }

            @Override
            public void onError(String msg) {
            }


        });
    }

    /**
     * position is not sent. The observer keeps it so that joinMovieRoomDeleted can be told which
     * list entry the reply concerns.
     */
    public void joinMovieRoom(String roomId, String userId, String type, int position) {
        ParamsJoinRoom paramsJoinRoom = new ParamsJoinRoom(roomId, userId, type);
        String strEntity = new Gson().toJson(paramsJoinRoom);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.joinMovieRoom(body), new BaseObserver<ResultJoinRoom>(baseView) {

            @Override
            public void onSuccess(BaseModel<ResultJoinRoom> basemodel) {
                if (baseView != null) {
                    baseView.joinMovieRoomSuccess(basemodel);
                }
            }

            // Transport failures show the message and call joinMovieRoomError. Server error codes
            // reach the view through extError.
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.joinMovieRoomError();
                }
            }

            @Override
            public void extError(BaseModel<ResultJoinRoom> basemodel) {
                if (baseView != null) {
                    // The error code is compared as a string. "6003" leads to
                    // joinMovieRoomDeleted(position) and "9003" to joinMovieRoomFail. Any other
                    // code calls joinMovieRoomError and shows the server's errorMsg in a toast.
                    if (basemodel.getErrorCode().equals("6003")) {
                        baseView.joinMovieRoomDeleted(position);
                    } else if (basemodel.getErrorCode().equals("9003")) {
                        baseView.joinMovieRoomFail();
                    } else {
                        baseView.joinMovieRoomError();
                        ToastUtil.show(basemodel.getErrorMsg());
                    }
                }
            }


        });
    }


}
