/*
 * Fetches the cinema room list (first page or further pages) and joins a room. Each method
 * serializes its arguments with Gson into a JSON request body and hands the api call to
 * addDisposable with an anonymous BaseObserver. The observer's callbacks forward the result to the
 * attached CinemaTabFragmentView. Every callback checks that baseView is non-null before using it.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsMovieRoomList;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.CinemaTabFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CinemaTabFragmentPresenter extends BasePresenter<CinemaTabFragmentView> {
    public CinemaTabFragmentPresenter(CinemaTabFragmentView baseView) {
        super(baseView);
    }

    // 获取数据
    public void getMovieRoomList(String userName, String cityName, String pageNum){
        // userName, cityName and pageNum go into the request object unchanged, so paging is set
        // entirely by the caller's pageNum string.
        ParamsMovieRoomList paramsMovieRoomList = new ParamsMovieRoomList(userName, cityName, pageNum);
        String mJson = new Gson().toJson(paramsMovieRoomList);
        // FormBody.create with a MediaType resolves to RequestBody's static create, so the body is
        // the raw JSON string sent as application/json rather than form-encoded fields.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        // BasePresenter supplies apiServer and addDisposable; the observer overrides only the
        // success and error hooks that BaseObserver calls.
        addDisposable(apiServer.getMovieRoomList(body), new BaseObserver<ResultMovieList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMovieList> baseModel) {
                // The view may be null by the time the response arrives, so each callback checks
                // it before dispatching.
                if (null != baseView){
                    baseView.getMovieRoomListSuccess(baseModel);
                }
            }
            @Override
            public void onError(String errorMsg) {
                if (null != baseView){
                    // On failure the error message is shown first, then the list-specific failure
                    // callback lets the view reset its loading state.
                    baseView.showError(errorMsg);
                    baseView.getMovieRoomListFail();
                }
            }
        });
    }

    // 加载更多
    public void getMoreMovieRoomList(String userName, String cityName, String pageNum){
        // The request is identical to getMovieRoomList; only the view callbacks differ, so the
        // view can append results instead of replacing them.
        ParamsMovieRoomList paramsMovieRoomList = new ParamsMovieRoomList(userName, cityName, pageNum);
        String mJson = new Gson().toJson(paramsMovieRoomList);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        addDisposable(apiServer.getMovieRoomList(body), new BaseObserver<ResultMovieList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMovieList> baseModel) {
                if (null != baseView){
                    baseView.getMoreMovieRoomListSuccess(baseModel);
                }
            }
            @Override
            public void onError(String errorMsg) {
                if (null != baseView){
                    baseView.showError(errorMsg);
                    baseView.getMoreMovieRoomListFail();
                }
            }
        });
    }

    // 加入房间
    public void joinMovieRoom(String roomId, String userId, String userPhoto, final int position){
        ParamsJoinRoom paramsJoinRoom = new ParamsJoinRoom(roomId, userId, userPhoto);
        String mJson = new Gson().toJson(paramsJoinRoom);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), mJson);
        // Besides onSuccess and onError, this observer overrides extError, which receives the
        // whole BaseModel so the server's error code can be inspected.
        addDisposable(apiServer.joinMovieRoom(body), new BaseObserver<ResultJoinRoom>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultJoinRoom> baseModel) {
                if (null != baseView){
                    baseView.joinMovieRoomSuccess(baseModel);
                }
            }
            @Override
            public void onError(String errorMsg) {
                if (null != baseView){
                    baseView.showError(errorMsg);
                }
            }

            @Override
            public void extError(BaseModel<ResultJoinRoom> baseModel) {
                if (null != baseView){
                    // For example, errorCode "6003" with position 2 calls joinMovieRoomDeleted(2),
                    // and "9003" calls joinMovieRoomFail(); the codes are compared as strings.
                    if (baseModel.getErrorCode().equals("6003")){
                        baseView.joinMovieRoomDeleted(position);
                    }else if (baseModel.getErrorCode().equals("9003")){
                        baseView.joinMovieRoomFail();
                    }else {
                        // Any other error code shows the server's error message in a toast and no
                        // view callback is called.
                        ToastUtil.show(baseModel.getErrorMsg());
                    }
                }
            }
        });
    }
}
