/*
 * Extends BaseView with callbacks for a first and a More load of ResultDatingMovie, plus per-item
 * actions: thumb-up, follow, sign-up, share and delete. The item callbacks take an int position,
 * so the implementation can update that entry directly.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultDatingMovie;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

public interface MyAppointmentFragmentView  extends BaseView {

    void getDatingMovieSuccess(BaseModel<ResultDatingMovie> baseModelResult);

    void getDatingMovieFail();

    void getMoreDatingMovieSuccess(BaseModel<ResultDatingMovie> baseModelResult);

    void getMoreDatingMovieFail();

    void userThumbUpSuccess(String msg,int position);

    void sendUgcUserFollowSuccess(int position,String state);

    void userSignUpAppointmentSuccess(int position);

    /**
     * Unlike the other Fail callbacks here, this one carries the position, matching its Success.
     */
    void userSignUpAppointmentFail(int position);

    void getShareSuccess(BaseModel<ResultShare> baseModelResult,String platForm,String url);

    void deleteMyAppointmentSuccess(int position);
}
