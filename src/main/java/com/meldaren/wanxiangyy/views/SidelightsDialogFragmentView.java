/*
 * Callback contract for a dialog that lists film videos. First and further pages arrive as a
 * wrapped ResultHuaxu, each with a Fail callback that takes no arguments.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultHuaxu;

public interface SidelightsDialogFragmentView extends BaseView {
    void findFilmVideoSuccess(BaseModel<ResultHuaxu> body);

    void findMoreFilmVideoSuccess(BaseModel<ResultHuaxu> body);

    void findFilmVideoFail();

    void findMoreFilmVideoFail();
}
