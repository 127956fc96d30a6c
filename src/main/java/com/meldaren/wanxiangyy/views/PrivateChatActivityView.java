/*
 * Callback contract for the private chat screen. The implementer receives wrapped results for
 * sending a gift, loading a user's details, joining a movie room and loading the recharge list,
 * and failure signals that take no arguments. Joining a room has three separate non-success
 * outcomes: fail, deleted and error.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.beans.result.ResultSendGift;

public interface PrivateChatActivityView extends BaseView {
    void sendUserGiftSuccess(BaseModel<ResultSendGift> body, ResultChargeList.Recharge mSendGiftInfo);

    void getUserInfoSuccess(BaseModel<ResultLookDetailUserList.LookUser> body);

    void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> body);

    void getAppRechargeListSuccess(BaseModel<ResultChargeList> resultChargeListBaseModel);

    void getUserInfoFail();

    void joinMovieRoomFail();

    void joinMovieRoomDeleted();

    void joinMovieRoomError();
}
