/*
 * Handles the wallet screen's requests: account balance, recharge amount list, recharge, WeChat
 * binding and withdrawal. Most methods serialize a params bean with Gson into a JSON body, pass
 * the apiServer call and an inline BaseObserver to addDisposable, and report to WalletActivityView
 * while baseView is non-null. userWeixinBind is the exception: it passes the params object
 * straight to the API, sets its own threads and reports failures through a toast. Failures in the
 * other methods only call showError; none has a separate fail callback.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsAccountRecharge;
import com.meldaren.wanxiangyy.beans.params.ParamsCharge;
import com.meldaren.wanxiangyy.beans.params.ParamsWallet;
import com.meldaren.wanxiangyy.beans.params.ParamsWithdraw;
import com.meldaren.wanxiangyy.beans.result.ResultAccount;
import com.meldaren.wanxiangyy.beans.result.ResultAccountRecharge;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.mine.bean.ParamsBindWechat;
import com.meldaren.wanxiangyy.mine.bean.ResultBindWx;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.WalletActivityView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的页面点击后的  钱包 Presenter
 */
public class WalletActivityPresenter extends BasePresenter<WalletActivityView> {
    public WalletActivityPresenter(WalletActivityView view) {
        super(view);
    }

    /**
     * 获取用户账户
     *
     * @param uid 用户id
     */
    public void getUserAccount(String uid) {
        // Only uid is sent; the reply reaches the view as a ResultAccount inside BaseModel.
        final ParamsWallet paramsWallet = new ParamsWallet(uid);
        String json = new Gson().toJson(paramsWallet);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getUserAccount(requestBody), new BaseObserver<ResultAccount>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultAccount> resultAccountBaseModel) {
                if (null != baseView) {
                    baseView.getUserAccountSuccess(resultAccountBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 获取App充值金额列表
     *
     * @param uid
     * @param longitude graceful_degradation
     * @param latitude  graceful_degradation
     */
    public void getAppRechargeList(String uid, String longitude, String latitude) {
        // Longitude and latitude are sent as strings with uid, and the reply is a
        // ResultChargeList.
        final ParamsCharge paramsCharge = new ParamsCharge(uid, longitude, latitude);
        String json = new Gson().toJson(paramsCharge);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.getAppRechargeList(requestBody), new BaseObserver<ResultChargeList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultChargeList> resultChargeListBaseModel) {
                if (null != baseView) {
                    baseView.getAppRechargeListSuccess(resultChargeListBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });

    }

    /**
     * 充值接口
     */
    public void appAccountRecharge(String userId, String gid, String type, String totalFee) {
        // gid, type and totalFee go to the server as given, with no checks here; the reply, a
        // ResultAccountRecharge, is passed whole to the view.
        ParamsAccountRecharge paramsAccountRecharge = new ParamsAccountRecharge(userId, gid, type, totalFee);
        String json = new Gson().toJson(paramsAccountRecharge);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(apiServer.appAccountRecharge(requestBody), new BaseObserver<ResultAccountRecharge>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultAccountRecharge> resultAccountRechargeBaseModel) {
                if (null != baseView) {
                    baseView.appAccountRechargeSuccess(resultAccountRechargeBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });

    }


    /**
     * The user id comes from SharedPreferencesUtils rather than a parameter, so it must already be
     * stored before this is called.
     */
    public void userWeixinBind(String encryptedData) {
        final ParamsBindWechat paramsBindWechat = new ParamsBindWechat(encryptedData, SharedPreferencesUtils.getUserId());
        // Unlike the other calls, the params object goes straight to appBindWx, and the chain
        // subscribes on the io scheduler and observes on the Android main thread, so both
        // callbacks run on the UI thread.
        addDisposable(apiServer.appBindWx(paramsBindWechat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), new BaseObserver<ResultBindWx>() {
                    @Override
                    public void onSuccess(BaseModel<ResultBindWx> modelBaseModel) {
                        if (null != baseView) {
                            baseView.userWeixinBindSuccess(modelBaseModel);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // The failure message is shown as a toast directly; baseView.showError is
                        // not called here.
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * 提现
     *
     * @param channelId  channelId
     * @param openId     openId
     * @param totalMoney 提现金额
     */
    public void userAppWithdraw(String channelId, String openId, String totalMoney) {
        // The amount is sent as the caller's string with channelId and openId; nothing here
        // converts or checks it.
        ParamsWithdraw paramsWithdraw = new ParamsWithdraw(channelId, openId, totalMoney);
        String json = new Gson().toJson(paramsWithdraw);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The raw observer ignores the reply body, and success only calls userAppWithdrawSuccess
        // with no arguments.
        addDisposable(apiServer.userAppWithdraw(requestBody), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                if (null != baseView) {
                    baseView.userAppWithdrawSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
