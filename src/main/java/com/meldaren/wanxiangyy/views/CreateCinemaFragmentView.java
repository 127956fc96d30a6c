/*
 * Callbacks for creating a movie room: a movie search by name, room creation with success, error
 * and fail outcomes, fetching a pay type, and an app payment. Pay callbacks carry the payType, a
 * successful payment also receives the order number, and a failed payment still gets the
 * BaseModel.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultAppPay;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;

import java.util.List;

/**
 * @Description: 创建影院
 */
public interface CreateCinemaFragmentView extends BaseView {

    void findMovieByNameSuccess(BaseModel<List<ResultHotMovie.Movie>> baseModel);

    void findMovieByNameFail();

    void createMovieRoomSuccess(BaseModel<ResultJoinRoom> baseModel);

    void createMovieRoomError();

    void createMovieRoomFail();

    void getPayTypeSuccess(BaseModel<ResultPayType> baseModel, int payType);

    void appPayMovieSuccess(BaseModel<ResultAppPay> baseModel, String orderNo, int payType);

    void appPayMovieFail(BaseModel<ResultAppPay> baseModel);
}
