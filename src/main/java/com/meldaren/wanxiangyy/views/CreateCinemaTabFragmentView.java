/*
 * Callbacks for the room-creation tab: hot movies load in pages (first and more, each with success
 * or failure), and createMovieRoom ends in success with ResultJoinRoom, error or fail. getPayType
 * returns its payType, appPayMovie success adds orderNo and payType, and failure keeps the
 * BaseModel.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultAppPay;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;

/**
 * @Description: 遇场
 */
public interface CreateCinemaTabFragmentView extends BaseView {

    void findHotMovieSuccess(BaseModel<ResultHotMovie> baseModel);

    void findHotMovieFail();

    void createMovieRoomSuccess(BaseModel<ResultJoinRoom> baseModel);

    void createMovieRoomError();

    void createMovieRoomFail();

    void getPayTypeSuccess(BaseModel<ResultPayType> baseModel, int payType);

    void appPayMovieSuccess(BaseModel<ResultAppPay> baseModel, String orderNo, int payType);

    void appPayMovieFail(BaseModel<ResultAppPay> baseModel);

    void findMoreHotMovieSuccess(BaseModel<ResultHotMovie> baseModel);

    void findMoreHotMovieFail();
}
