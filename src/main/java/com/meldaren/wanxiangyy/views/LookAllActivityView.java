/*
 * Extends BaseView with a first pair and a More pair of callbacks. Both Success methods take a
 * BaseModel wrapping a list of ResultMovie, and both Fail methods take nothing.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultMovie;

import java.util.List;

public interface LookAllActivityView  extends BaseView {

    void findFilterMovieSuccess(BaseModel<List<ResultMovie>> baseModelResult);

    void findFilterMovieFail();

    void findMoreFilterMovieSuccess(BaseModel<List<ResultMovie>> baseModelResult);

    void findMoreFilterMovieFail();
}
