/*
 * Callback contract for the movie list detail screen. It delivers the first page and further pages
 * of the wrapped list, each with its own Fail callback that takes no arguments.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultSheet;

public interface SheetActivityView extends BaseView {
    void getMovieListDetailSuccess(BaseModel<ResultSheet> body);

    void getMoreMovieListDetailSuccess(BaseModel<ResultSheet> body);

    void getMovieListDetailFail();

    void getMoreMovieListDetailFail();
}
