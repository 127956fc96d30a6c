/*
 * Callback contract for the projection screen. It receives a room's movie sources, a play URL,
 * gift, share and user-info results, the room's member list and the recharge options. Several
 * callbacks carry only plain strings or nothing instead of a BaseModel. Failures are reported only
 * for the play URL and for leaving the room.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovieSource;
import com.meldaren.wanxiangyy.beans.result.ResultMovieUrl;
import com.meldaren.wanxiangyy.beans.result.ResultSendGift;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;

public interface ProjectionActivityView extends BaseView {
    void getMovieListByRoomIdSuccess(BaseModel<ResultMovieSource> body);

    void getMoviePlayUrlSuccess(BaseModel<ResultMovieUrl> body);

    /**
     * Passes back the chosen recharge item next to the server reply, so the implementer has both
     * together.
     */
    void sendUserGiftSuccess(BaseModel<ResultSendGift> body,ResultChargeList.Recharge info);

    /**
     * Takes the new title and count as plain strings rather than a BaseModel, so no server payload
     * reaches the implementer for this update.
     */
    void updateMovieRoomSuccess(String title, String num);

    void getUserListByRoomSuccess(BaseModel<ResultJoinRoom> body);

    void updateRoomMovieInfoSuccess(String id);

    void leaveMovieRoomSuccess();

    void getAppRechargeListSuccess(BaseModel<ResultChargeList> restListBean);

    void getShareSuccess(BaseModel<ResultShare> body, String title, String platform);

    void getUserInfo(BaseModel<ResultUserInfo> body);

    void getMoviePlayUrlFail();

    void leaveMovieRoomFail();


}
