/*
 * Callback contract for a main star screen that combines a banner, a hot dynamic feed, the user's
 * star-circle list and room joining. The banner and both lists pair each success carrying a
 * BaseModel result with a parameterless failure, and the lists come in first-page and more-page
 * variants. Item actions such as thumb-up, share, follow and delete report success only.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultMyStarCircle;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

import java.util.List;

public interface StarFragmentView extends BaseView {
    void findBannerSuccess(BaseModel<List<ResultBanner>> data);

    void findBannerFail();

    void deleteMyPushContentSuccess(int position);

    void getHotInfoListFail();

    void getHotInfoListSuccess(BaseModel<ResultStarDynamic> data);

    void getMoreHotInfoListSuccess(BaseModel<ResultStarDynamic> data);

    void getMoreHotInfoListFail();

    void getMoreMyStarListSuccess(BaseModel<ResultMyStarCircle> data);

    void getMoreMyStarListFail();

    void getMyStarListSuccess(BaseModel<ResultMyStarCircle> data);

    void getMyStarListFail();

    void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> data);

    void joinMovieRoomFail();

    /**
     * One of four outcomes for joining a room, alongside Success, Fail and Error; it is the only
     * one that takes an int position instead of a payload or nothing.
     */
    void joinMovieRoomDeleted(int position);

    void joinMovieRoomError();

    void userThumbUpCircleSuccess(String contentCode, int position);

    void getShareSuccess(BaseModel<ResultShare> s, String type, String actorCode, int position, String title);

    void sendCircleUserFollowSuccess(String actorCode, int position);
}
