/*
 * Callbacks for a paged cinema list: success/failure pairs for the first page and for further
 * pages, both successes carrying ResultCinemaList in a BaseModel.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;

/**
 * @Description: 影院列表界面view
 */

public interface CinemaListActivityView extends BaseView {
    void getCinemaListSuccess(BaseModel<ResultCinemaList> baseModel);

    void getCinemaListFail();

    void getMoreCinemaListSuccess(BaseModel<ResultCinemaList> baseModel);

    void getMoreCinemaListFail();
}
