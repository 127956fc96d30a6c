/*
 * Extends BaseView with callbacks for a ResultCinemaDetail and a list of ResultCatMovie, each
 * wrapped in BaseModel. Only the cinema detail has a Fail counterpart, getCinemaDetailFail, which
 * takes no arguments.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultCatMovie;
import com.meldaren.wanxiangyy.beans.result.ResultCinemaDetail;

import java.util.List;

/**
 * <pre>
 *      desc   : 影院详细信息
 * </pre>
 */

public interface MovieSelectActivityView extends BaseView {
    void getCinemaDetailSuccess(BaseModel<ResultCinemaDetail> baseModelResult);

    void getCatMovieShowSuccess(BaseModel<List<ResultCatMovie>> baseModelResult);


    void getCinemaDetailFail();
}
