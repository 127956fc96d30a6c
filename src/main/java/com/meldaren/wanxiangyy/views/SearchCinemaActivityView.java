/*
 * Callback contract for the cinema search screen. The first page of results arrives with the query
 * text and further pages arrive without it; each has a Fail callback with no arguments.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;

public interface SearchCinemaActivityView extends BaseView {
    void getCinemaListSuccess(BaseModel<ResultCinemaList> body, String info);

    void getMoreCinemaListSuccess(BaseModel<ResultCinemaList> body);

    void getCinemaListFail();

    void getMoreCinemaListFail();
}
