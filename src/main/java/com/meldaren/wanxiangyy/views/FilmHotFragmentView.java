/*
 * Extends BaseView with a callback taking a BaseModel of ResultFilmHot plus a type string, and an
 * argument-free Fail counterpart.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultFilmHot;

public interface FilmHotFragmentView extends BaseView {
    void getFilmListSuccess(BaseModel<ResultFilmHot> baseModelResult,String type);

    void getFilmListFail();
}
