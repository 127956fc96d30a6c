/*
 * Extends BaseView with Success/Fail pairs for banners, a first load and a More load of
 * ResultPgcList, plus four join callbacks. Both PGC Success methods take the same payload type,
 * and the Fail methods take nothing.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultPgcList;

import java.util.List;

public interface NewMovieFragmentView  extends BaseView {

    void findBannerSuccess(BaseModel<List<ResultBanner>> baseModelResult);

    void findBannerFail();

    void findPGCInfoListSuccess(BaseModel<ResultPgcList> baseModelResult);

    void findPGCInfoListFail();

    void findMorePGCInfoListSuccess(BaseModel<ResultPgcList> baseModelResult);

    void findMorePGCInfoListFail();

    void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> baseModelResult);

    void joinMovieRoomFail();

    void joinMovieRoomError();

    /**
     * The only join callback carrying a value, an int code.
     */
    void joinMovieRoomDeleted(int code);

}
