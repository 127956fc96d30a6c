/*
 * Extends BaseView with Success/Fail pairs for banners, hot movies, channel movies, the film list
 * and the room list, plus four join callbacks. Each Success receives a BaseModel wrapping its own
 * result type. Each Fail method takes no arguments.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultChannelMovie;
import com.meldaren.wanxiangyy.beans.result.ResultFilmHot;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultLookHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;

import java.util.List;

public interface LookMovieActivityView  extends BaseView {

    void findBannerSuccess(BaseModel<List<ResultBanner>> baseModelResult);

    void findBannerFail();

    void findLookHotMovieSuccess(BaseModel<ResultLookHotMovie> baseModelResult);

    void findLookHotMovieFail();

    /**
     * The tag string arrives with the channel result, so the implementation knows which tag it
     * belongs to.
     */
    void findChannelMovieSuccess(BaseModel<ResultChannelMovie> baseModelResult,String tag);

    void findChannelMovieFail();

    /**
     * The type string comes back with the ResultFilmHot payload.
     */
    void getFilmListSuccess(BaseModel<ResultFilmHot> baseModelResult,String type);

    void getFilmListFail();

    void getMovieRoomListSuccess(BaseModel<ResultMovieList> baseModelResult);

    void getMovieRoomListFail();

    void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> baseModelResult);

    void joinMovieRoomFail();

    void joinMovieRoomError();

    /**
     * The only join callback with a value, an int code; the other three take nothing.
     */
    void joinMovieRoomDeleted(int code);
}
