/*
 * Presenter bound to FilmOrderActivityView that declares no requests; it only passes the view up
 * to BasePresenter.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.FilmOrderActivityView;

public class FilmOrderActivityPresenter extends BasePresenter<FilmOrderActivityView> {
    public FilmOrderActivityPresenter(FilmOrderActivityView baseView) {
        super(baseView);
    }
}
