/*
 * Callbacks for a paged user list found by movie code: one success/failure pair for the first load
 * and another for loading more, each success delivering a ResultLookDetailUserList.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;

/**
 * @Description: 所有观影-观影名单view
 */

public interface AllAudienceActivityView extends BaseView {

    void findUserByMovieCodeSuccess(BaseModel<ResultLookDetailUserList> baseModel);

    void findUserByMovieCodeFail();

    void findMoreUserByMovieCodeSuccess(BaseModel<ResultLookDetailUserList> baseModel);

    void findMoreUserByMovieCodeFail();
}
