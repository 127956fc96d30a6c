/*
 * Callback contract for the main search screen. It receives hot search terms as a wrapped list of
 * strings, combined search results with the query text, and the movie room list. Each of the three
 * requests has a matching Fail callback with no arguments.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;

import java.util.List;

public interface SearchActivityView extends BaseView {
    void hotSearchSuccess(BaseModel<List<String>> body);

    void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> body, String info);

    void hotSearchFail();

    void searchAllInfoByNameFail();

    void getMovieRoomListSuccess(BaseModel<ResultMovieList> body);

    void getMovieRoomListFail();
}
