/*
 * Callback contract for the cinema picker, which keeps two paged lists: the plain cinema list and
 * a search list whose pages arrive with an address string. Each of the four loads, the first and
 * further pages of both lists, has its own Fail callback with no arguments.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaList;

public interface SelectCinemaActivityView extends BaseView {
    void getCinemaListSuccess(BaseModel<ResultCinemaList> body);

    void getMoreSearchCinemaListSuccess(BaseModel<ResultCinemaList> body, String address);

    void getSearchCinemaListFail();

    void getMoreSearchCinemaListFail();

    void getCinemaListFail();

    void getMoreCinemaListFail();

    void getSearchCinemaListSuccess(BaseModel<ResultCinemaList> body, String address);

    void getMoreCinemaListSuccess(BaseModel<ResultCinemaList> body);
}
