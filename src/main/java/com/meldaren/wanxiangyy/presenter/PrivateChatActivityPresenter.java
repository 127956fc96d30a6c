/*
 * Presenter for the private chat screen: each public method packs its arguments into a parameter
 * bean, serializes it with Gson into a JSON request body, and passes the matching apiServer call
 * to addDisposable with a BaseObserver subclass. Results reach the screen only through callbacks
 * on baseView, so no method returns a value. The four requests are independent of one another and
 * need no call order. The only state they use is the inherited apiServer and baseView.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsAddress;
import com.meldaren.wanxiangyy.beans.params.ParamsCharge;
import com.meldaren.wanxiangyy.beans.params.ParamsJoinRoom;
import com.meldaren.wanxiangyy.beans.params.ParamsSendGift;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.beans.result.ResultSendGift;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.PrivateChatActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PrivateChatActivityPresenter extends BasePresenter<PrivateChatActivityView> {
    public PrivateChatActivityPresenter(PrivateChatActivityView baseView) {
        super(baseView);
    }

    /**
     * Joins a movie room and reports the outcome through one of four view callbacks: success,
     * deleted room, failed join, or a generic error.
     */
    public void joinMovieRoom(String roomId, String userId, String accid, String joinType) {
        ParamsJoinRoom paramsJoinRoom = new ParamsJoinRoom(roomId, userId, accid);
        // The constructor takes only room, user and accid, so the join type has to be set
        // afterwards and before serialization, or it would be missing from the JSON.
        paramsJoinRoom.setJoinType(joinType);
        String json = new Gson().toJson(paramsJoinRoom);
        // FormBody.create is okhttp's inherited RequestBody.create, so the body is the raw JSON
        // string with a JSON content type, not form-encoded fields.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.joinMovieRoom(requestBody), new BaseObserver<ResultJoinRoom>(baseView) {

            @Override
            public void onSuccess(BaseModel<ResultJoinRoom> joinRoom) {
                // Every callback checks baseView first because the response can arrive when the
                // view reference is null.
                if (baseView != null) {
                    baseView.joinMovieRoomSuccess(joinRoom);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // A transport failure shows the message and then also fires
                    // joinMovieRoomError, the same callback the unmatched server-error branch
                    // below uses.
                    baseView.showError(msg);
                    baseView.joinMovieRoomError();
                }
            }

            @Override
            public void extError(BaseModel<ResultJoinRoom> baseModel) {
                // 按错误码区分：6003 房间已删除，9003 加入失败，其余提示错误信息
                if (baseView != null) {
                    // For example, a code of "1234" falls through to the last branch: the server's
                    // message is toasted and joinMovieRoomError fires. The two listed codes each
                    // get their own callback and show no toast.
                    if (baseModel.getErrorCode().equals("6003")) {
                        baseView.joinMovieRoomDeleted();
                    } else if (baseModel.getErrorCode().equals("9003")) {
                        baseView.joinMovieRoomFail();
                    } else {
                        ToastUtil.show(baseModel.getErrorMsg());
                        baseView.joinMovieRoomError();
                    }

                }
            }
        });
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo(String otherUserId) {
        // The bean carries only the other user's id. The response is parsed as a single LookUser,
        // not as the list type that encloses it.
        ParamsAddress params = new ParamsAddress(otherUserId);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getUserInfo(body), new BaseObserver<ResultLookDetailUserList.LookUser>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultLookDetailUserList.LookUser> lookUserBaseModel) {
                if (baseView != null) {
                    baseView.getUserInfoSuccess(lookUserBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.getUserInfoFail();
                }
            }
        });
    }

    /**
     * Fetches the recharge list for the given token, user and position, and passes the whole
     * BaseModel to the view on success.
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

            // Failures are swallowed here, so the view gets no callback at all and must not wait
            // for one.
            @Override
            public void onError(String msg) {

            }

        });
    }


    /**
     * The recharge item is not part of the request; it is kept by the observer and handed back
     * with the result so the view knows which item was sent.
     */
    public void sendUserGift(String roomId, String userId, String rechargeId, String sendGiftNumber, String userIds, ResultChargeList.Recharge recharge) {
        ParamsSendGift paramsSendGift = new ParamsSendGift(roomId, userId, rechargeId, sendGiftNumber, userIds);
        String json = new Gson().toJson(paramsSendGift);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.sendUserGift(requestBody), new BaseObserver<ResultSendGift>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultSendGift> resultSendGiftBaseModel) {
                if (baseView != null) {
                    baseView.sendUserGiftSuccess(resultSendGiftBaseModel, recharge);
                }
            }

            @Override
            public void onError(String msg) {
                // On failure the screen only shows the message; there is no separate gift-failure
                // callback.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
