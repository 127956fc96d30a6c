/*
 * Callback contract for a circle's fan list. First and further pages arrive wrapped, each with a
 * Fail callback that takes no arguments. A separate success and failure pair reports the outcome
 * of the appCircleOwner request.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultCircleFans;

public interface StarCircleFansActivityView extends BaseView {
    void getStarCircleFansListSuccess(BaseModel<ResultCircleFans> resultCircleFansBaseModel);

    void getMoreStarCircleFansListSuccess(BaseModel<ResultCircleFans> resultCircleFansBaseModel);

    void appCircleOwnerSuccess();

    void getStarCircleFansListFail();

    void getMoreStarCircleFansListFail();

    void appCircleOwnerFail();
}
