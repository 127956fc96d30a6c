/*
 * Sends the cinema-creation screen's network requests: a movie search by name, creating a viewing
 * room, looking up payment channels and submitting a movie payment. Each public method packs its
 * arguments into a params bean and serializes it with Gson into a JSON request body. It then
 * passes the matching apiServer call and a BaseObserver to addDisposable. Results reach the screen
 * only through CreateCinemaFragmentView callbacks, and the presenter holds no state besides the
 * view it was built with. Nothing here ties one call to another, so the view decides the order.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsCreateMovieRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsMoviePay;
import com.meldaren.wanxiangyy.beans.params.ParamsPay;
import com.meldaren.wanxiangyy.beans.params.ParamsSearchMovie;
import com.meldaren.wanxiangyy.beans.result.ResultAppPay;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.CreateCinemaFragmentView;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateCinemaFragmentPresenter extends BasePresenter<CreateCinemaFragmentView> {

    /**
     * The view passed here is what every callback below reaches as baseView.
     */
    public CreateCinemaFragmentPresenter(CreateCinemaFragmentView baseView) {
        super(baseView);
    }

    /**
     * Sends the search as JSON and, on success, passes the whole response model with its movie
     * list to the view. On failure the view gets the message through showError and then a separate
     * findMovieByNameFail call.
     */
    public void findMovieByName(String movieName) {
        ParamsSearchMovie searchMovie = new ParamsSearchMovie(movieName);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(searchMovie);
        // FormBody.create resolves to the static RequestBody.create(MediaType, String) inherited
        // from RequestBody. The body is therefore the raw JSON text with a JSON content type, not
        // form-encoded fields.
        RequestBody body = FormBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);
        addDisposable(apiServer.findMovieByName(body), new BaseObserver<List<ResultHotMovie.Movie>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<ResultHotMovie.Movie>> t) {
                // Every callback checks baseView for null first, so a reply that arrives while no
                // view is held is dropped instead of throwing.
                if (baseView != null) {
                    baseView.findMovieByNameSuccess(t);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.findMovieByNameFail();
                }
            }
        });
    }

    /**
     * Asks the server to create a room for the given owner and movie. Success hands the room
     * result to createMovieRoomSuccess, and each failure path reports one of two view callbacks.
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

            // extError receives the full response model instead of a message, which lets it branch
            // on the server's error code. "9003" calls only createMovieRoomFail, with no toast.
            // Any other code calls createMovieRoomError and toasts the server's error message.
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

            // A failure with only a message shows it and reports createMovieRoomError, the same
            // callback used for server codes other than "9003".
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
     * Only amount is serialized. type never goes to the server: the observer captures it and
     * returns it unchanged with the result through getPayTypeSuccess. On failure the view gets
     * showError only, with no dedicated fail callback.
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
     * The first eight arguments go into the ParamsMoviePay constructor. movieCode and type are
     * never serialized; they are passed back to appPayMovieSuccess together with the server's
     * reply.
     */
    public void appPayMovie(String channelId, String productId, String outOrderId, String userId,
                            String body, String totalFee, String ip, String roomId, String movieWatchDate,
                            String movieCode, int type) {
        ParamsMoviePay mParams = new ParamsMoviePay(channelId, productId, outOrderId, userId, body,
                totalFee, ip, roomId);
        // The watch date is set before toJson because Gson reads the bean's fields at
        // serialization time. A field set after this point would not appear in the body.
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

            // super.extError runs BaseObserver's own handling before the view is told. The text
            // shown then comes from the response payload's resMsg, not from getErrorMsg as in room
            // creation. After that, the whole model goes to appPayMovieFail.
            @Override
            public void extError(BaseModel<ResultAppPay> t) {
                super.extError(t);
                if (baseView != null) {
                    baseView.showError(t.getData().getResMsg());
                    baseView.appPayMovieFail(t);
                }
            }

            // A message-only failure shows the error and hides the loading indicator but never
            // calls appPayMovieFail. A view that waits on that callback hears nothing from this
            // path.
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
