/*
 * Extends BaseView with Success/Fail pairs for banners, latest movies, hot movies and the movie
 * room list, plus four join callbacks. Success methods take a BaseModel wrapping the typed result.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultLookHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;

import java.util.List;

public interface LookFragmentView  extends BaseView {

    void findBannerSuccess(BaseModel<List<ResultBanner>> baseModelResult);

    void findBannerFail();

    void findLatestMovieSuccess(BaseModel<List<ResultMovie>> baseModelResult);

    void findLatestMovieFail();

    void findLookHotMovieSuccess(BaseModel<ResultLookHotMovie> baseModelResult,String homePager);

    /**
     * The only Fail callback here with a parameter: homePager, which findLookHotMovieSuccess also
     * takes.
     */
    void findLookHotMovieFail(String homePager);

    void getMovieRoomListSuccess(BaseModel<ResultMovieList> baseModelResult);

    void getMovieRoomListFail();

    void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> baseModelResult);

    void joinMovieRoomFail();

    void joinMovieRoomError();

    /**
     * The only join callback that carries data, an int code.
     */
    void joinMovieRoomDeleted(int code);

}
