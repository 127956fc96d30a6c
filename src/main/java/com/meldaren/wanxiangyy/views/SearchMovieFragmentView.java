/*
 * Callback contract for the movie tab of search. First and further pages of combined results both
 * arrive with the query text, and each has its own Fail callback with no arguments.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;

public interface SearchMovieFragmentView extends BaseView {
    void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> body, String info);

    void searchMoreAllInfoByNameSuccess(BaseModel<ResultSearchAll> body, String info);

    void searchAllInfoByNameFail();

    void searchMoreAllInfoByNameFail();
}
