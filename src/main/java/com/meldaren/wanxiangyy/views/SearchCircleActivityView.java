/*
 * Callback contract for circle search: a result list with the query text, a failure signal, and a
 * join-or-leave outcome given as the circle id and an int status.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultStarList;

public interface SearchCircleActivityView extends BaseView {
    void getStarListSuccess(BaseModel<ResultStarList> body, String searchInfo);

    void joinAndLeaveStarCircleSuccess(String circleId,int status);

    void getStarListFail();
}
