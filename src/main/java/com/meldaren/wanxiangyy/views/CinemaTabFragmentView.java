/*
 * Callbacks for a paged movie room list and for joining a room. Loading has success/failure pairs
 * for the first load and for loading more. Joining reports success with ResultJoinRoom, a plain
 * failure, or a deleted outcome that carries a position.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;

/**
 * @Description: 所有观影view
 */

public interface CinemaTabFragmentView extends BaseView {
    void getMovieRoomListSuccess(BaseModel<ResultMovieList> baseModel);

    void getMovieRoomListFail();

    void getMoreMovieRoomListSuccess(BaseModel<ResultMovieList> baseModel);

    void getMoreMovieRoomListFail();

    void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> baseModel);

    void joinMovieRoomFail();

    void joinMovieRoomDeleted(int position);
}
