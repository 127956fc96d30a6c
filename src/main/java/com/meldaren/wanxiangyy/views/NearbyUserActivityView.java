/*
 * Extends BaseView with a first pair and a More pair for ResultNearbyUser. Both Success methods
 * take the same BaseModel type, and both Fail methods take nothing.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultNearbyUser;

public interface NearbyUserActivityView extends BaseView {

    void getNearbyUserSuccess(BaseModel<ResultNearbyUser> baseModelResult);

    void getNearbyUserFail();

    void getMoreNearbyUserSuccess(BaseModel<ResultNearbyUser> baseModelResult);

    void getMoreNearbyUserFail();

}
