/*
 * Callback contract for a star list screen: the my-star and all-star lists each come in first-page
 * and more-page variants, and every one is paired with a parameterless failure. Joining or leaving
 * a circle reports success only, with an actor code and position.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultMyStarCircle;
import com.meldaren.wanxiangyy.beans.result.ResultStarList;

public interface StarListActivityView extends BaseView{
    void getMyStarListSuccess(BaseModel<ResultMyStarCircle> data);

    void getMyStarListFail();

    void getMoreMyStarListSuccess(BaseModel<ResultMyStarCircle> data);

    void getMoreMyStarListFail();

    void joinAndLeaveStarCircleSuccess(String actorCode, int position);

    void getStarListSuccess(BaseModel<ResultStarList> data);

    void getStarListFail();

    void getMoreStarListSuccess(BaseModel<ResultStarList> data);

    void getMoreStarListFail();
}
