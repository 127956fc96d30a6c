/*
 * Callbacks for a list screen of appointments: paged dating-movie loads (first and more), banners,
 * thumbs-up, follow, room joins, sign-up, deletion and sharing. Per-item callbacks take an int
 * position. Room joins have three outcomes without a position (success with ResultJoinRoom, error,
 * fail) plus a deleted case that does take one.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultBanner;
import com.meldaren.wanxiangyy.beans.result.ResultDatingMovie;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

import java.util.List;

/**
 * @Description: 观约界面view
 */

public interface AppointmentFragmentView extends BaseView {
    void getShareSuccess(BaseModel<ResultShare> model, String title, String description);

    void getDatingMovieSuccess(BaseModel<ResultDatingMovie> baseModel);

    void getDatingMovieFail();

    void getMoreDatingMovieSuccess(BaseModel<ResultDatingMovie> baseModel);

    void getMoreDatingMovieFail();

    void findBannerSuccess(BaseModel<List<ResultBanner>> baseModel);

    void findBannerFail();

    void userThumbUpSuccess(String codeName, int position);

    void sendUgcUserFollowSuccess(int position, String codeName);

    void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> baseModel);

    void joinMovieRoomError();

    void joinMovieRoomFail();

    /**
     * Sign-up has success, fail and delete outcomes, and each receives the position.
     */
    void userSignUpAppointmentSuccess(int position);

    void userSignUpAppointmentFail(int position);

    void userSignUpAppointmentDelete(int position);

    void joinMovieRoomDeleted(int position);

    void deleteMyAppointmentSuccess(int position);
}
