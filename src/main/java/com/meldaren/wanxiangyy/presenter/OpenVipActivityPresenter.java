/*
 * Loads the data behind the VIP purchase screen and starts a recharge: offers, pay channels,
 * privileges, user info and the prepay request. Every method takes the same path: a params bean,
 * Gson JSON, an OkHttp body with a JSON media type, an apiServer call and a BaseObserver
 * registered through addDisposable. Results go to OpenVipActivityView after a null check on
 * baseView. The presenter has no fields of its own, so nothing is shared between the calls.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsAddress;
import com.meldaren.wanxiangyy.beans.params.ParamsAppRecharge;
import com.meldaren.wanxiangyy.beans.params.ParamsVipRenewPay;
import com.meldaren.wanxiangyy.beans.result.ResultAppRecharge;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;
import com.meldaren.wanxiangyy.beans.result.ResultPrivilege;
import com.meldaren.wanxiangyy.beans.result.VipPrepayIdResult;
import com.meldaren.wanxiangyy.views.OpenVipActivityView;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OpenVipActivityPresenter extends BasePresenter<OpenVipActivityView> {

    public OpenVipActivityPresenter(OpenVipActivityView baseView) {
        super(baseView);
    }

    /**
     * Takes no arguments and always sends ParamsAppRecharge built from the fixed string "0". The
     * result arrives as a list of ResultAppRecharge.
     */
    public void getAppRechargeActivity() {
        ParamsAppRecharge paramsAppRecharge = new ParamsAppRecharge("0");
        String strEntity = new Gson().toJson(paramsAppRecharge);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.getAppRechargeActivity(body), new BaseObserver<List<ResultAppRecharge>>(baseView) {


            @Override
            public void onSuccess(BaseModel<List<ResultAppRecharge>> basemodel) {
                if (baseView != null) {
                    baseView.getAppRechargeSuccess(basemodel);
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
     * ParamsAddress serves here only as a holder for userId; getUserInfo uses the same bean for
     * the same purpose.
     */
    public void getPayChannel(String userId) {

        ParamsAddress paramsAddress = new ParamsAddress(userId);
        String strEntity = new Gson().toJson(paramsAddress);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.getPayChannel(body), new BaseObserver<ResultPayType>(baseView) {


            @Override
            public void onSuccess(BaseModel<ResultPayType> basemodel) {
                if (baseView != null) {
                    baseView.getPayTypeSuccess(basemodel);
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
     * Sends ParamsAddress with an empty string as its only value and receives a list of
     * ResultPrivilege.
     */
    public void getUserSpecial() {

        ParamsAddress paramsAddress = new ParamsAddress("");
        String strEntity = new Gson().toJson(paramsAddress);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.getUserSpecial(body), new BaseObserver<List<ResultPrivilege>>(baseView) {


            @Override
            public void onSuccess(BaseModel<List<ResultPrivilege>> basemodel) {
                if (baseView != null) {
                    baseView.getUserSpecialSuccess(basemodel);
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
     * All seven arguments go into ParamsVipRenewPay, and the VipPrepayIdResult returned on success
     * is passed whole to appRechargeSuccess.
     */
    public void appRecharge(String userId, String id, String rechargeType,
                            String type, String couponId, String openId, String companyType) {

        ParamsVipRenewPay paramsVipRenewPay = new ParamsVipRenewPay(userId, id, rechargeType, type, couponId, openId, companyType);
        String strEntity = new Gson().toJson(paramsVipRenewPay);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.appRecharge(body), new BaseObserver<VipPrepayIdResult>(baseView) {


            @Override
            public void onSuccess(BaseModel<VipPrepayIdResult> basemodel) {
                if (baseView != null) {
                    baseView.appRechargeSuccess(basemodel);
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

    public void getUserInfo(String userId) {

        ParamsAddress paramsAddress = new ParamsAddress(userId);
        String strEntity = new Gson().toJson(paramsAddress);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        addDisposable(apiServer.getUserInfo(body), new BaseObserver<ResultLookDetailUserList.LookUser>(baseView) {


            @Override
            public void onSuccess(BaseModel<ResultLookDetailUserList.LookUser> basemodel) {
                if (baseView != null) {
                    baseView.getUserInfoSuccess(basemodel);
                }
            }

            // getUserInfo is the only method here with a fail callback; the others report failure
            // only through showError.
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    baseView.getUserInfoFail();
                }
            }


        });
    }


}
