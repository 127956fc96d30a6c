/*
 * Sends the recommendation tab's network requests: loading the first and following pages of
 * recommended movies, creating a viewing room, looking up payment channels and paying. Each method
 * serializes a params bean with Gson into a JSON body and hands the matching apiServer call and a
 * BaseObserver to addDisposable. Replies go to CreateCinemaRecommendFragmentView, and several of
 * its callbacks carry "HotMovie" names. The first-page and load-more requests use the same
 * endpoint and differ only in movieSource and in which view callbacks they reach.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsCreateMovieRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsHotMovie;
import com.meldaren.wanxiangyy.beans.params.ParamsMoviePay;
import com.meldaren.wanxiangyy.beans.params.ParamsPay;
import com.meldaren.wanxiangyy.beans.result.ResultAppPay;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.CreateCinemaRecommendFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateCinemaRecommendFragmentPresenter extends BasePresenter<CreateCinemaRecommendFragmentView> {

    /**
     * The view passed here is what every callback below reaches as baseView.
     */
    public CreateCinemaRecommendFragmentPresenter(CreateCinemaRecommendFragmentView baseView) {
        super(baseView);
    }

    /**
     * Loads one page of recommended movies and reports it to findHotMovieSuccess. On failure the
     * view gets the message through showError, then findHotMovieFail.
     */
    public void findRecommendMovie(String dateType, String movieType, String pageNum) {
        ParamsHotMovie mParams = new ParamsHotMovie(dateType, movieType, pageNum);
        // Only this first-page request sets movieSource to "0". The load-more call below leaves
        // the field as the constructor sets it, and Gson by default omits null fields from the
        // JSON.
        mParams.setMovieSource("0");
        Gson gson = new Gson();
        String jsonStr = gson.toJson(mParams);
        // RequestBody.create is reached through FormBody as an inherited static method, so the
        // body is the JSON string itself with a JSON content type.
        RequestBody body = FormBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);
        addDisposable(apiServer.findRecommendMovie(body), new BaseObserver<ResultHotMovie>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultHotMovie> t) {
                // baseView is null-checked in every callback, so a reply arriving with no view
                // held is ignored instead of throwing.
                if (baseView != null) {
                    baseView.findHotMovieSuccess(t);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.findHotMovieFail();
                }
            }
        });
    }

    /**
     * Requests a further page from the same findRecommendMovie endpoint, with pageNum choosing
     * which one. Success and failure go to the findMore callbacks, which keep these results apart
     * from the first-page ones.
     */
    public void findMoreRecommendMovie(String dateType, String movieType, String pageNum) {
        ParamsHotMovie mParams = new ParamsHotMovie(dateType, movieType, pageNum);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(mParams);
        RequestBody body = FormBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);
        addDisposable(apiServer.findRecommendMovie(body), new BaseObserver<ResultHotMovie>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultHotMovie> t) {
                if (baseView != null) {
                    baseView.findMoreHotMovieSuccess(t);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.findMoreHotMovieFail();
                }
            }
        });
    }

    /**
     * Asks the server to create a room for the owner and movie. Success passes the room result to
     * createMovieRoomSuccess.
     */
    public void createMovieRoom(String ownerId, String roomName, String occupancy, String movieCode) {
        ParamsCreateMovieRoom params = new ParamsCreateMovieRoom(ownerId, roomName, occupancy, movieCode);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        RequestBody body = FormBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);
        addDisposable(apiServer.createMovieRoom(body), new BaseObserver<ResultJoinRoom>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultJoinRoom> t) {
                if (baseView != null) {
                    baseView.createMovieRoomSuccess(t);
                }
            }

            // extError gets the full response model, so it can branch on the server's error code.
            // "9003" calls only createMovieRoomFail. Any other code calls createMovieRoomError and
            // toasts the server's error message.
            @Override
            public void extError(BaseModel<ResultJoinRoom> t) {
                if (baseView != null) {
                    if (t.getErrorCode().equals("9003")) {
                        baseView.createMovieRoomFail();
                    } else {
                        baseView.createMovieRoomError();
                        ToastUtil.show(t.getErrorMsg());
                    }
                }
            }

            // A failure with only a message shows it and calls createMovieRoomError, the same
            // callback used for codes other than "9003".
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.createMovieRoomError();
                }
            }
        });
    }

    /**
     * amount is the only serialized field. type stays in the observer's closure and is handed back
     * unchanged through getPayTypeSuccess. Failure only shows the message.
     */
    public void getPayChannel(String amount, int type) {
        ParamsPay paramsPay = new ParamsPay(amount);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(paramsPay);
        RequestBody body = FormBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);
        addDisposable(apiServer.getPayChannel(body), new BaseObserver<ResultPayType>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultPayType> t) {
                if (baseView != null) {
                    baseView.getPayTypeSuccess(t, type);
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
     * Builds the payment request from the first eight arguments. movieCode and type are never sent
     * and come back to the view with a successful reply.
     */
    public void appPayMovie(String channelId, String productId, String outOrderId, String userId,
                            String body, String totalFee, String ip, String roomId, String movieWatchDate,
                            String movieCode, int type) {
        ParamsMoviePay mParams = new ParamsMoviePay(channelId, productId, outOrderId, userId, body,
                totalFee, ip, roomId);
        // The watch date goes on through a setter and must be set before toJson, which captures
        // the bean's fields at that moment.
        mParams.setMovieWatchDate(movieWatchDate);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(mParams);
        RequestBody requestBody = FormBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);
        addDisposable(apiServer.appPayMovie(requestBody), new BaseObserver<ResultAppPay>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultAppPay> t) {
                if (baseView != null) {
                    baseView.appPayMovieSuccess(t, movieCode, type);
                }
            }

            // The superclass handling runs first. The view then shows the resMsg from the response
            // payload and receives the whole model through appPayMovieFail.
            @Override
            public void extError(BaseModel<ResultAppPay> t) {
                super.extError(t);
                if (baseView != null) {
                    baseView.showError(t.getData().getResMsg());
                    baseView.appPayMovieFail(t);
                }
            }

            // A message-only failure shows the error and hides loading, without calling
            // appPayMovieFail.
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.hideLoading();
                }
            }
        });
    }

}
