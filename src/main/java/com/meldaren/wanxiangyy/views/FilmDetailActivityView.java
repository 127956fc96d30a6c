/*
 * Extends BaseView with two callbacks: one receives a BaseModel wrapping ResultFilmDetail, the
 * other receives nothing at all.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultFilmDetail;

public interface FilmDetailActivityView extends BaseView {
    void getFilmDetailSuccess(BaseModel<ResultFilmDetail> baseModelResult);

    void getFilmDetailFail();
}
