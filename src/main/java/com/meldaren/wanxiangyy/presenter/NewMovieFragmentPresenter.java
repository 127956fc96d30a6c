/*
 * Loads the banner and paged movie list for a list screen and joins a movie room. Each request
 * serializes a parameter bean with Gson into a UTF-8 JSON RequestBody and pairs the apiServer call
 * with an anonymous BaseObserver passed to addDisposable. findPGCInfoList and findMorePGCInfoList
 * send the same request and differ only in which view callbacks they reach. joinMovieRoom alone
 * overrides extError, where it splits results by the model's error code into separate view
 * callbacks.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsBanner;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsPGCInfoList;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.NewMovieFragmentView;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for the movie list fragment. Each onError handler shows the error message before
 * its fail callback, and every callback skips the view when it is null.
 */
public class NewMovieFragmentPresenter extends BasePresenter<NewMovieFragmentView> {

    public NewMovieFragmentPresenter(NewMovieFragmentView baseView) {
        super(baseView);
    }

    /**
     * 获取 banner
     */
    public void findBanner(String cmsId, String infoId, String pageNum, String pageSize) {
        // All four banner arguments go into ParamsBanner unchanged as strings; FormBody.create
        // below is RequestBody's static create, so the body is raw JSON, not form fields.
        ParamsBanner paramsBanner = new ParamsBanner(cmsId,infoId,pageNum,pageSize);
        Gson gson = new Gson();
        String json = gson.toJson(paramsBanner);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(JSON,json);

        addDisposable(apiServer.findBanner(body), new BaseObserver<List<ResultBanner>>(baseView){
            @Override
            public void onSuccess(BaseModel<List<ResultBanner>> resultInfoModel) {
                if (baseView != null) {
                    baseView.findBannerSuccess(resultInfoModel);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                    baseView.findBannerFail();
                }
            }
        });
    }

    /**
     * 全部影片列表
     */
    public void findPGCInfoList(String pageNum, String pageSize) {
        ParamsPGCInfoList paramsPGCInfoList = new ParamsPGCInfoList(pageNum,pageSize);
        Gson gson = new Gson();
        String json = gson.toJson(paramsPGCInfoList);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(JSON,json);

        addDisposable(apiServer.findPGCInfoList(body), new BaseObserver<ResultPgcList>(baseView){
            @Override
            public void onSuccess(BaseModel<ResultPgcList> resultInfoModel) {
                if (baseView != null) {
                    baseView.findPGCInfoListSuccess(resultInfoModel);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                    baseView.findPGCInfoListFail();
                }
            }
        });
    }

    /**
     * 更多全部影片列表
     */
    public void findMorePGCInfoList(String pageNum, String pageSize) {
        // Same endpoint and body as findPGCInfoList; only the success and fail callbacks differ,
        // so the view can tell a next-page load from the first one.
        ParamsPGCInfoList paramsPGCInfoList = new ParamsPGCInfoList(pageNum,pageSize);
        Gson gson = new Gson();
        String json = gson.toJson(paramsPGCInfoList);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(JSON,json);

        addDisposable(apiServer.findPGCInfoList(body), new BaseObserver<ResultPgcList>(baseView){
            @Override
            public void onSuccess(BaseModel<ResultPgcList> resultInfoModel) {
                if (baseView != null) {
                    baseView.findMorePGCInfoListSuccess(resultInfoModel);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                    baseView.findMorePGCInfoListFail();
                }
            }
        });
    }

    /**
     * 加入影片房间
     */
    public void joinMovieRoom(String contentId, String movieId, String userId,int position) {
        // position is not sent; the observer keeps it for the one error branch that hands a list
        // row back to the view.
        ParamsJoinRoom paramsJoinRoom = new ParamsJoinRoom(contentId, movieId, userId);
        Gson gson = new Gson();
        String json = gson.toJson(paramsJoinRoom);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = FormBody.create(JSON,json);

        addDisposable(apiServer.joinMovieRoom(body), new BaseObserver<ResultJoinRoom>(baseView){
            @Override
            public void onSuccess(BaseModel<ResultJoinRoom> resultInfoModel) {
                if (baseView != null) {
                    baseView.joinMovieRoomSuccess(resultInfoModel);
                }
            }

            // Errors that come through onError show the message and call joinMovieRoomError.
            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                    baseView.joinMovieRoomError();
                }
            }

            @Override
            public void extError(BaseModel<ResultJoinRoom> baseModel) {
                if (baseView != null) {
                    // Error codes are compared as strings: "6003" goes to joinMovieRoomDeleted
                    // with the captured position, "9003" to joinMovieRoomFail, and any other code
                    // to joinMovieRoomError. For example, a model with code "6003" for the item at
                    // position 2 calls joinMovieRoomDeleted(2) and shows no message.
                    String errorCode = baseModel.getErrorCode();
                    if (errorCode.equals("6003")) {
                        baseView.joinMovieRoomDeleted(position);
                    }else if (errorCode.equals("9003")) {
                        baseView.joinMovieRoomFail();
                    }else {
                        // Only this fallback branch shows the server's message, through ToastUtil
                        // rather than the view's showError, after the view has been told of the
                        // error.
                        baseView.joinMovieRoomError();
                        ToastUtil.show(baseModel.getErrorMsg());
                    }
                }
            }
        });
    }
}
