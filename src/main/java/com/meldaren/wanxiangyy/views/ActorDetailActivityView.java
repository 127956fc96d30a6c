/*
 * Callbacks for a star detail lookup (success with a BaseModel, or failure), a join/leave action
 * reporting a codeName, and a share result that also receives the title and description.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultStarDetail;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

/**
 * @Description: 明星详情页面view
 */

public interface ActorDetailActivityView extends BaseView {
    void getStarDetailSuccess(BaseModel<ResultStarDetail> baseModel);

    void getStarDetailFail();

    void joinAndLeaveStarCircleSuccess(String codeName);

    void getShareSuccess(BaseModel<ResultShare> model, String title, String description);
}
