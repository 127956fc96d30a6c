/*
 * Callbacks for a paged movie room list and for joining rooms: first and more loads each succeed
 * or fail, and joining ends in success, error, fail or a deleted outcome carrying a position. A
 * separate callback delivers the room user count as ResultRoomUserNum.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultRoomUserNum;

/**
 * @Description: 所有观影线下view
 */

public interface FaceMovieFragmentView extends BaseView {
    void getMovieRoomListSuccess(BaseModel<ResultMovieList> baseModel);

    void getMovieRoomListFail();

    void getMoreMovieRoomListSuccess(BaseModel<ResultMovieList> baseModel);

    void getMoreMovieRoomListFail();

    void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> baseModel);

    void joinMovieRoomError();

    void joinMovieRoomFail();

    void getRoomUserNumSuccess(BaseModel<ResultRoomUserNum> baseModel);

    void joinMovieRoomDeleted(int position);
}
