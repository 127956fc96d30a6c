/*
 * Renames a projection room: the cinema, city, room id, new name and token are serialized with
 * Gson into a JSON body and sent through apiServer.updateMovieRoom. The view is told when the
 * update succeeds, or shown the error message when it fails.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsRoomSetting;
import com.meldaren.wanxiangyy.views.SettingProjectionNameActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SettingProjectionNameActivityPresenter extends BasePresenter<SettingProjectionNameActivityView> {
    public SettingProjectionNameActivityPresenter(SettingProjectionNameActivityView baseView) {
        super(baseView);
    }
    public void updateMovieRoom(String cinema_id,String city_id,String por_id,String por_name,String token){
        ParamsRoomSetting paramsRoomSetting=new ParamsRoomSetting(cinema_id, city_id,por_id,por_name,token);
        String json = new Gson().toJson(paramsRoomSetting);
        final RequestBody body = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"), json);

        addDisposable(apiServer.updateMovieRoom(body),
                new BaseObserver(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        if (baseView != null) {
                            baseView.updateMovieRoomSuccess();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (baseView != null) {
                            // Failure only shows the message. The view gets no failure callback,
                            // so any pending state it set before the call is left for it to
                            // handle.
                            baseView.showError(message);
                        }
                    }
                });
    }
}
