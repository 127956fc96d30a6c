/*
 * Callback contract for the recommendation feed: banners, hot films, the home page with a separate
 * callback for further pages, movie rooms, likes, follows, shares and deleting one's own posts.
 * Most loads pair a Success method with a Fail method that takes no arguments. Joining a room
 * reports success, a deleted room given by list position, an error, or a failure.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultFilmHot;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMovieList;
import com.meldaren.wanxiangyy.beans.result.ResultRecommend;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

import java.util.List;

public interface RecommendFragmentView extends BaseView {
    void findBannerSuccess(BaseModel<List<ResultBanner>> body);

    void getFilmListSuccess(BaseModel<ResultFilmHot> body, String address);

    void userThumbUpSuccess(String id,int position);

    void sendUgcUserFollowSuccess(int status,String parentId);

    void findHomePageSuccess(BaseModel<ResultRecommend> body);

    void findMoreHomePageSuccess(BaseModel<ResultRecommend> body);

    void findBannerFail();

    /**
     * Receives platform, url and parentId as plain strings beside the wrapped share result.
     */
    void getShareSuccess(BaseModel<ResultShare> body, String platform, String url, String parentId);

    void sendCircleUserFollowSuccess(String parentId,int parentType);

    void userThumbUpCircleSuccess(String id, int viewType);

    void deleteMyPushContentSuccess(int position);

    void getFilmListFail();

    void getMovieRoomListFail();

    void getMovieRoomListSuccess(BaseModel<ResultMovieList> body);

    void findMoreHomePageFail();

    void findHomePageFail();

    void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> body);

    /**
     * Receives the list position rather than a payload, so the implementer can find the affected
     * entry in its list.
     */
    void joinMovieRoomDeleted(int position);

    void joinMovieRoomError();

    void joinMovieRoomFail();
}
