/*
 * Callback contract for the movie room tab of search. First and further result pages arrive with
 * the query text, each with a Fail callback that takes no arguments. Joining a room from the
 * results ends in success with the wrapped reply, a deleted room reported by list position, an
 * error, or a failure.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;

public interface SearchMovieRoomFragmentView extends BaseView {
    void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> body, String info);

    void searchMoreAllInfoByNameSuccess(BaseModel<ResultSearchAll> body, String info);

    void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> body);

    void joinMovieRoomDeleted(int position);

    void joinMovieRoomErroe();

    void searchAllInfoByNameFail();

    void searchMoreAllInfoByNameFail();

    void joinMovieRoomFail();
}
