/*
 * Sends the main screen's background account requests: the user's coordinates, the city id, and
 * the invite-friend link. Each method serialises a params bean with Gson into an application/json
 * body and passes the apiServer call to addDisposable with a BaseObserver. The location update
 * ignores its reply entirely. The city lookup writes its result to SharedPreferences rather than
 * to the view. Only the invite link is reported to the MainActivityView.
 */
package com.meldaren.wanxiangyy.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsInvite;
import com.meldaren.wanxiangyy.beans.params.ParamsUpdateCity;
import com.meldaren.wanxiangyy.beans.params.ParamsUpdateLocation;
import com.meldaren.wanxiangyy.beans.result.ResultCityId;
import com.meldaren.wanxiangyy.beans.result.ResultInvitation;
import com.meldaren.wanxiangyy.beans.result.ResultLogin;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.views.MainActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 主页面的Presenter
 */

public class MainActivtiyPresenter extends BasePresenter<MainActivityView> {

    public MainActivtiyPresenter(MainActivityView baseView) {
        super(baseView);
    }

    /**
     * 更新用户经纬度
     * @param longitude 经度
     * @param latitude 纬度
     * @param sign
     */
    public void updateLatitudeAndlongitude(String longitude, String latitude, String sign) {
        // Longitude and latitude are passed as strings and serialised exactly as given, together
        // with sign.
        ParamsUpdateLocation paramsUpdateLocation = new ParamsUpdateLocation(longitude,latitude,sign);
        String paramsUpdateLocationjson = new Gson().toJson(paramsUpdateLocation);
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),paramsUpdateLocationjson);
        addDisposable(apiServer.updateLatitudeAndlongitude(requestBody), new BaseObserver<ResultLogin>(baseView) {
            // Both callbacks are empty, so neither success nor failure of the location update is
            // reported anywhere.
            @Override
            public void onSuccess(BaseModel<ResultLogin> resultUpdateLocationBaseModel) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }


    /***
     * 根据定位更新用户所在城市id
     */
    public void updateCityId(String sign) {
        ParamsUpdateCity paramsUpdateCity = new ParamsUpdateCity(sign);
        String paramsUpdateCityJson = new Gson().toJson(paramsUpdateCity);
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),paramsUpdateCityJson);
        // The reply model is typed as ResultCityId, whose getCityId() is read on success.
        addDisposable(apiServer.getAppMaoYanCity(requestBody), new BaseObserver<ResultCityId>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultCityId> resultUpdateCityIdBaseModel) {
                // This handler never checks baseView: the city id is logged and then persisted
                // under BaseContent.CITYID, so later requests can read it from SharedPreferences.
                Log.e("updateCityId",resultUpdateCityIdBaseModel.getData().getCityId());
                SharedPreferencesUtils.setParam(BaseContent.CITYID,resultUpdateCityIdBaseModel.getData().getCityId());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }


    /**
     * 获取邀请好友连接
     * @param sign
     */
    public void inviteFriendLink(String sign){
        ParamsInvite paramsInvite = new ParamsInvite(sign);
        String paramsInvitejson = new Gson().toJson(paramsInvite);
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),paramsInvitejson);
        addDisposable(apiServer.inviteFriendLink(requestBody), new BaseObserver<ResultInvitation>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultInvitation> resultInvitationBaseModel) {
                if (baseView != null) {
                    // A non-null view gets the full invitation model to build the share link from.
                    baseView.inviteFriendLinkSuccess(resultInvitationBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Only the message is shown; there is no separate failure callback for the
                    // invite link.
                    baseView.showError(msg);
                }
            }
        });
    }
}
