/*
 * Presenter for a movie-room list screen: each public method wraps its arguments in a params bean,
 * serializes it to JSON with Gson, posts it through apiServer and routes the reply to callbacks on
 * baseView. getMovieRoomList and getMoreMovieRoomList call the same endpoint and differ only in
 * which success and fail callbacks they fire, so the view can tell a first load from a further
 * page. joinMovieRoom adds an extError branch that sorts server error codes into separate view
 * callbacks. Every callback checks baseView for null before using it.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsMovieRoomList;
import com.meldaren.wanxiangyy.beans.params.ParamsRoomUserBean;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultRoomUserNum;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.FaceMovieFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FaceMovieFragmentPresenter extends BasePresenter<FaceMovieFragmentView> {
    public FaceMovieFragmentPresenter(FaceMovieFragmentView baseView) {
        super(baseView);
    }

    /**
     * Loads a page of rooms for the given coordinates; longitude, latitude and currentPage go into
     * ParamsMovieRoomList as the strings passed in.
     */
    public void getMovieRoomList(String longitude, String latitude, String currentPage){
        ParamsMovieRoomList paramsMovieRoomList = new ParamsMovieRoomList(longitude, latitude, currentPage);
        final String paramsMovieRoomListJson = new Gson().toJson(paramsMovieRoomList);
        // FormBody.create resolves to the static create inherited from RequestBody, so the body is
        // the raw JSON text sent with a JSON content type, not a form-encoded body.
        RequestBody requestBody = FormBody.create(MediaType.
                parse("application/json; charset=utf-8"), paramsMovieRoomListJson);
        // The observer receives BaseModel-wrapped results, and the null checks inside keep a
        // callback from touching a view that is no longer set.
        addDisposable(apiServer.getMovieRoomList(requestBody), new BaseObserver<ResultMovieList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMovieList> t) {
                if (baseView != null) {
                    baseView.getMovieRoomListSuccess(t);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                    // Both calls run on failure, so the view gets the message and also a hook that
                    // belongs to this request alone.
                    baseView.getMovieRoomListFail();
                }
            }
        });
    }

    /**
     * Sends the same request as getMovieRoomList; only the view callbacks differ, so the view can
     * treat the reply as a further page rather than a first load.
     */
    public void getMoreMovieRoomList(String longitude, String latitude, String currentPage){
        ParamsMovieRoomList paramsMovieRoomList = new ParamsMovieRoomList(longitude, latitude, currentPage);
        final String paramsMovieRoomListJson = new Gson().toJson(paramsMovieRoomList);
        RequestBody requestBody = FormBody.create(MediaType.
                parse("application/json; charset=utf-8"), paramsMovieRoomListJson);
        addDisposable(apiServer.getMovieRoomList(requestBody), new BaseObserver<ResultMovieList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMovieList> t) {
                if (baseView != null) {
                    baseView.getMoreMovieRoomListSuccess(t);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                    baseView.getMoreMovieRoomListFail();
                }
            }
        });
    }

    /**
     * Fetches the user count for one room; on error only showError runs, because this request has
     * no fail callback of its own.
     */
    public void getRoomUserNum(String roomId){
        ParamsRoomUserBean paramsRoomUserBean = new ParamsRoomUserBean(roomId);
        final String paramsRoomUserBeanData = new Gson().toJson(paramsRoomUserBean);
        RequestBody requestBody = FormBody.create(MediaType.
                parse("application/json; charset=utf-8"), paramsRoomUserBeanData);
        addDisposable(apiServer.getRoomUserNum(requestBody), new BaseObserver<ResultRoomUserNum>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultRoomUserNum> t) {
                if (baseView != null) {
                    baseView.getRoomUserNumSuccess(t);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * position is the caller's list index of the room; it is not sent to the server and is only
     * handed back through joinMovieRoomDeleted.
     */
    public void joinMovieRoom(String movieRoomId, String longitude, String latitude, final int position){
        ParamsJoinRoom paramsJoinRoom = new ParamsJoinRoom(movieRoomId, longitude, latitude);
        final String joinRoomData = new Gson().toJson(paramsJoinRoom);
        RequestBody requestBody = FormBody.create(MediaType.
                parse("application/json; charset=utf-8"), joinRoomData);
        addDisposable(apiServer.joinMovieRoom(requestBody), new BaseObserver<ResultJoinRoom>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultJoinRoom> t) {
                if (baseView != null) {
                    baseView.joinMovieRoomSuccess(t);
                }
            }

            // extError receives the whole BaseModel so its error code can be checked: 6003 passes
            // position back through joinMovieRoomDeleted, 9003 goes to joinMovieRoomFail, and any
            // other code shows the server's message as a toast and then calls joinMovieRoomError.
            @Override
            public void extError(BaseModel<ResultJoinRoom> model) {
                if (baseView != null) {
                    if (model.getErrorCode().equals("6003")){
                        baseView.joinMovieRoomDeleted(position);
                    } else if (model.getErrorCode().equals("9003")) {
                        baseView.joinMovieRoomFail();
                    } else {
                        ToastUtil.show(model.getErrorMsg());
                        baseView.joinMovieRoomError();
                    }
                }
            }

            // Failures reported through onError also end in joinMovieRoomError, the same callback
            // as an unrecognised server error code.
            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                    baseView.joinMovieRoomError();
                }
            }
        });
    }
}
