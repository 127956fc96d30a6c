/*
 * Sends the look page's home-screen requests to the API and reports each outcome to a
 * LookFragmentView. Every public method takes the same path. It wraps its arguments in a params
 * bean and serialises the bean with Gson. It sends that JSON through apiServer as an
 * application/json body and registers the call with addDisposable, paired with a BaseObserver.
 * Only the observer callbacks touch the view, and each checks baseView for null first. The
 * presenter keeps no state of its own between requests, so the methods can be called in any order
 * and repeated, for example once per page of a list.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsBanner;
import com.meldaren.wanxiangyy.beans.params.ParamsFindLates;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsLookHotMovie;
import com.meldaren.wanxiangyy.beans.params.ParamsMovieRoomList;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultLookHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.LookFragmentView;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Typed on LookFragmentView, so the inherited baseView exposes the success and failure callbacks
 * used below; apiServer and addDisposable also come from BasePresenter.
 */
public class LookFragmentPresenter extends BasePresenter<LookFragmentView> {

    /**
     * Passes the view up to BasePresenter; the callbacks below reach it only through the inherited
     * baseView field.
     */
    public LookFragmentPresenter(LookFragmentView baseView) {
        super(baseView);
    }


    /**
     * 获取首页栏目
     */
    public void findBanner(String type, String citityid, String userid, String sign){
        ParamsBanner paramsBanner = new ParamsBanner(type,citityid,userid,sign);
        // Gson writes the bean's fields as one JSON object, and that string becomes the entire
        // request body.
        String paramsBannerjson = new Gson().toJson(paramsBanner);
        // FormBody.create here is the static RequestBody factory, so the body is the raw JSON text
        // tagged with a JSON media type, not url-encoded form fields.
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),paramsBannerjson);
        // The observable call and its observer are handed to addDisposable together; the overrides
        // in this BaseObserver decide what the view hears.
        addDisposable(apiServer.findBanner(requestBody), new BaseObserver<List<ResultBanner>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ResultBanner>> resultBannerBaseModel) {
                // When baseView is null the banner result is dropped without any further action.
                if (baseView != null) {
                    baseView.findBannerSuccess(resultBannerBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                // The message is shown first, then findBannerFail is called, in that order.
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.findBannerFail();
                }
            }
        });
    }

    /**
     * 获取首页最新电影列表
     * @param cityId
     * @param userId
     * @param recordCursor
     */
    public void findLatestMovie(String cityId, String userId, String recordCursor){
        // recordCursor travels in the JSON body next to the city and user ids, so each call asks
        // for the slice of the list that the cursor names.
        ParamsFindLates paramsFindLates = new ParamsFindLates(cityId, userId, recordCursor);
        String ParamsFindLatesjson = new Gson().toJson(paramsFindLates);
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),ParamsFindLatesjson);
        addDisposable(apiServer.findLatestMovie(requestBody), new BaseObserver<List<ResultMovie>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ResultMovie>> latestMovieBaseModel) {
                if (baseView != null) {
                    baseView.findLatestMovieSuccess(latestMovieBaseModel);
                }
            }
            @Override
            public void onError(String msg) {
                // Unlike findBanner, the error text never reaches showError here; only
                // findLatestMovieFail runs.
                if (baseView != null) {
                    baseView.findLatestMovieFail();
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
        String ParamsFindLatesjson = new Gson().toJson(paramsLookHotMovie);
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),ParamsFindLatesjson);
        addDisposable(apiServer.findLookHotMovie(requestBody), new BaseObserver<ResultLookHotMovie>(baseView) {

            @Override
            public void onSuccess(BaseModel<ResultLookHotMovie> resultLookHotMovieBaseModel) {
                if (baseView != null) {
                    // movieTvType is captured from the method argument and handed back with the
                    // result. If two calls with types "A" and "B" are in flight, each reply still
                    // arrives tagged with its own type, so the view can tell the lists apart.
                    baseView.findLookHotMovieSuccess(resultLookHotMovieBaseModel,movieTvType);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // The failure also carries movieTvType so the view knows which list failed; no
                    // message is passed to showError.
                    baseView.findLookHotMovieFail(movieTvType);
                }
            }
        });
    }


    /**
     * Requests the movie room list for a city and user at a cursor position; errors show the
     * message and then call getMovieRoomListFail.
     */
    public void getMovieRoomList(String cityId, String userId,String recordCursor){
        ParamsMovieRoomList paramsMovieRoomList = new ParamsMovieRoomList(cityId, userId, recordCursor);
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(paramsMovieRoomList));
        addDisposable(apiServer.getMovieRoomList(requestBody), new BaseObserver<ResultMovieList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMovieList> movieListBaseModel) {
                if (baseView != null) {
                    baseView.getMovieRoomListSuccess(movieListBaseModel);
                }
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.getMovieRoomListFail();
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
        // position is not sent to the server; it is only captured by the observer so the view can
        // act on the item at that index.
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
                    // Codes are compared as strings. "6003" reports joinMovieRoomDeleted with the
                    // captured position, and "9003" reports joinMovieRoomFail. Any other code
                    // reports joinMovieRoomError and toasts the server's error message.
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
                // Failures reaching onError show the message and end in joinMovieRoomError, the
                // same view outcome as an unlisted code in extError.
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.joinMovieRoomError();
                }
            }
        });
    }
}
