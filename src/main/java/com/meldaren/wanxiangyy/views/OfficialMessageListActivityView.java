/*
 * Extends BaseView with a first pair and a More pair for ResultOfficialMessage, plus four join
 * callbacks. Both Success methods share a payload type.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultOfficialMessage;

public interface OfficialMessageListActivityView  extends BaseView {

    void getOfficialMessageListSuccess(BaseModel<ResultOfficialMessage> baseModelResult);

    void getOfficialMessageListFail();

    void getMoreOfficialMessageListSuccess(BaseModel<ResultOfficialMessage> baseModelResult);

    void getMoreOfficialMessageListFail();


    void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> baseModelResult);

    void joinMovieRoomFail();

    void joinMovieRoomError();

    /**
     * The only join callback that carries a value, an int code.
     */
    void joinMovieRoomDeleted(int code);
}
