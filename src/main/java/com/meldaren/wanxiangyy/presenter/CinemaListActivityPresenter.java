/*
 * Fetches cinema lists and passes them to a CinemaListActivityView. getCinemaList and
 * getMoreCinemaList build the same ParamsCinemaList from eight strings and serialize it with Gson
 * into a UTF-8 JSON body. Both call the same apiServer.getCinemaList endpoint and differ only in
 * their view callbacks, so the view can tell a first page from a further page. The page fetched is
 * whatever string the caller passes, since no paging state is kept here.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsCinemaList;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;
import com.meldaren.wanxiangyy.views.CinemaListActivityView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CinemaListActivityPresenter extends BasePresenter<CinemaListActivityView> {

    public CinemaListActivityPresenter(CinemaListActivityView baseView) {
        super(baseView);
    }

    public void getCinemaList(String lartitude,String longitude,String page,String videoId,String regionId,String priceNeed,
                              String longtitudeoz,String lartitudeoz){
        // The eight arguments go positionally into ParamsCinemaList in the order of this method's
        // parameters. Swapping two of them, such as lartitude and longitude, compiles but sends
        // the values under the wrong fields.
        ParamsCinemaList params=new ParamsCinemaList(lartitude,longitude,page,videoId,regionId,priceNeed,longtitudeoz,lartitudeoz);
        String data=new Gson().toJson(params);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        addDisposable(apiServer.getCinemaList(body), new BaseObserver<ResultCinemaList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultCinemaList> model) {
                if (baseView!=null){
                    baseView.getCinemaListSuccess(model);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    // On failure the view gets the message through showError and then
                    // getCinemaListFail, in that order.
                    baseView.showError(msg);
                    baseView.getCinemaListFail();

                }
            }
        });
    }


    public void getMoreCinemaList(String lartitude,String longitude,String page,String videoId,String regionId,String priceNeed,
                              String longtitudeoz,String lartitudeoz){
        ParamsCinemaList params=new ParamsCinemaList(lartitude,longitude,page,videoId,regionId,priceNeed,longtitudeoz,lartitudeoz);
        String data=new Gson().toJson(params);
        RequestBody body=FormBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        addDisposable(apiServer.getCinemaList(body), new BaseObserver<ResultCinemaList>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultCinemaList> model) {
                if (baseView!=null){
                    // A further page reports through getMoreCinemaListSuccess and
                    // getMoreCinemaListFail, so a failed further load never triggers the
                    // first-load failure callback.
                    baseView.getMoreCinemaListSuccess(model);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                    baseView.getMoreCinemaListFail();
                }
            }
        });
    }

}
