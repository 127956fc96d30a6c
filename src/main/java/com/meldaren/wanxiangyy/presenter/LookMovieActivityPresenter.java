/*
 * Drives the movie-watching activity by turning view requests into JSON API calls and passing each
 * reply back to a LookMovieActivityView. Each method builds a params bean and serialises it with
 * Gson into an application/json body. It then registers the apiServer call with addDisposable
 * alongside a BaseObserver whose callbacks talk to the view only while baseView is non-null.
 * Several callbacks echo an argument of the original call back to the view, namely the film index
 * type or the channel number, so replies can be matched to the request that produced them. There
 * is no shared state between calls, and their order does not matter.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsAppFilm;
import com.meldaren.wanxiangyy.beans.params.ParamsBanner;
import com.meldaren.wanxiangyy.beans.params.ParamsChannelMovie;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsLookHotMovie;
import com.meldaren.wanxiangyy.beans.params.ParamsMovieRoomList;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultChannelMovie;
import com.meldaren.wanxiangyy.beans.result.ResultFilmHot;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultLookHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.LookMovieActivityView;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 看电影页面Presenter
 *
 * 获取首页栏目；获取片库电影列表；获取首页热门电影列表
 */

public class LookMovieActivityPresenter extends BasePresenter<LookMovieActivityView>  {


    /**
     * Stores the view through BasePresenter; every callback below reads it back as baseView.
     */
    public LookMovieActivityPresenter(LookMovieActivityView baseView) {
        super(baseView);
    }

    /**
     * (获取首页栏目)
     */
    public void findBanner(String type, String citityid, String userid, String sign){
        ParamsBanner paramsBanner = new ParamsBanner(type,citityid,userid,sign);
        String paramsBannerjson = new Gson().toJson(paramsBanner);
        // The JSON string is wrapped by the static RequestBody factory, so it goes out as-is with
        // a JSON content type.
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),paramsBannerjson);
        addDisposable(apiServer.findBanner(requestBody), new BaseObserver<List<ResultBanner>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ResultBanner>> resultBannerBaseModel) {
                // When baseView is null the banner list is discarded.
                if (baseView != null) {
                    baseView.findBannerSuccess(resultBannerBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // showError receives the message before findBannerFail is called.
                    baseView.showError(msg);
                    baseView.findBannerFail();
                }
            }
        });
    }


    /**
     * 获取片库电影列表(接口名：getAPPFilmList)
     */
    public void getFilmList(String filmIndexType, String cityId){
        // The bean carries only the index type and city id; no user id or sign is sent for the
        // film list.
        ParamsAppFilm paramsAppFilm = new ParamsAppFilm(filmIndexType,cityId);
        String paramsAppFilmjson = new Gson().toJson(paramsAppFilm);
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),paramsAppFilmjson);
        addDisposable(apiServer.getAPPFilmList(requestBody), new BaseObserver<ResultFilmHot>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultFilmHot> resultFilmHotBaseModel) {
                if (baseView != null) {
                    // filmIndexType, captured from the argument, is returned with the data so the
                    // view knows which film index this reply fills.
                    baseView.getFilmListSuccess(resultFilmHotBaseModel,filmIndexType);
                }
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    // The failure callback carries no index type, so the view is not told which
                    // film index failed.
                    baseView.getFilmListFail();
                }
            }
        });
    }

    /**
     * 获取首页热门电影列表
     * @param movieTvType
     * @param cityId
     */
    public void findLookHotMovie(String movieTvType, String cityId,String pageIndex) {

        ParamsLookHotMovie paramsLookHotMovie = new ParamsLookHotMovie(movieTvType,cityId,pageIndex);
        // The JSON body holds the type, the city id and the page index, so each page is a separate
        // request.
        String ParamsFindLatesjson = new Gson().toJson(paramsLookHotMovie);
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),ParamsFindLatesjson);
        addDisposable(apiServer.findLookHotMovie(requestBody), new BaseObserver<ResultLookHotMovie>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultLookHotMovie> resultLookHotMovieBaseModel) {
                if (baseView != null) {
                    // Unlike the fragment presenter's version of this call, only the model is
                    // passed; movieTvType is not echoed back to the view.
                    baseView.findLookHotMovieSuccess(resultLookHotMovieBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // The error message is not shown here; the view only learns that the hot list
                    // failed.
                    baseView.findLookHotMovieFail();
                }
            }
        });
    }

    /**
     * Fetches rooms for a city and user starting at recordCursor; the bean is serialised inline
     * into the request body.
     */
    public void getMovieRoomList(String cityId, String userId,String recordCursor){
        ParamsMovieRoomList paramsMovieRoomList = new ParamsMovieRoomList(cityId, userId, recordCursor);
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(paramsMovieRoomList));
        addDisposable(apiServer.getMovieRoomList(requestBody), new BaseObserver<ResultMovieList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMovieList> movieListBaseModel) {
                if (baseView != null) {
                    // A non-null view receives the full response model, including its status
                    // fields, not just the room list.
                    baseView.getMovieRoomListSuccess(movieListBaseModel);
                }
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // The view shows the message first, then getMovieRoomListFail is called.
                    baseView.showError(msg);
                    baseView.getMovieRoomListFail();
                }
            }
        });
    }


    /**
     * 获取频道下的电影列表（接口：findChannelMovie）
     */
    public void findChannelMovie(String cityId,String channelNumber,String recordCursor){
        // channelNumber selects the channel and recordCursor the position within its movie list;
        // both go into the JSON body with the city id.
        ParamsChannelMovie paramsChannelMovie = new ParamsChannelMovie(cityId,channelNumber,recordCursor);
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(paramsChannelMovie));
        addDisposable(apiServer.findChannelMovie(requestBody), new BaseObserver<ResultChannelMovie>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultChannelMovie> resultChannelMovieBaseModel) {
                if (baseView != null) {
                    // channelNumber is echoed back so replies for different channels can be told
                    // apart. For example, calls for channels "1" and "2" each come back with their
                    // own number.
                    baseView.findChannelMovieSuccess(resultChannelMovieBaseModel,channelNumber);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // The message is shown, then findChannelMovieFail runs; the channel number is
                    // not passed on failure.
                    baseView.showError(msg);
                    baseView.findChannelMovieFail();
                }
            }
        });
    }



    /**
     * 参加看电影房间
     * @param movieId
     * @param userId
     * @param sign
     */
    public void joinMovieRoom(String movieId, String userId, String sign, int position){
        // position never leaves the device; it stays in the observer for the deleted-room
        // callback.
        ParamsJoinRoom paramsJoinRoom = new ParamsJoinRoom(movieId, userId, sign);
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(paramsJoinRoom));
        addDisposable(apiServer.joinMovieRoom(requestBody), new BaseObserver<ResultJoinRoom>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultJoinRoom> resultJoinRoomBaseModel) {
                if (baseView != null) {
                    baseView.joinMovieRoomSuccess(resultJoinRoomBaseModel);
                }
            }

            @Override
            public void extError(BaseModel<ResultJoinRoom> resultJoinRoomBaseModel) {
                if (baseView != null) {
                    // "6003" leads to joinMovieRoomDeleted with the captured position, and "9003"
                    // leads to joinMovieRoomFail. Every other code calls joinMovieRoomError and
                    // then toasts the server's message.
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

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Both showError and joinMovieRoomError run, so the view handles this like an
                    // unrecognised error code.
                    baseView.showError(msg);
                    baseView.joinMovieRoomError();
                }
            }
        });
    }

}
