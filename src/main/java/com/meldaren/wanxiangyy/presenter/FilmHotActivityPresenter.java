/*
 * Presenter bound to FilmHotActivityView with no requests of its own; it only hands the view to
 * BasePresenter.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.FilmHotActivityView;

public class FilmHotActivityPresenter extends BasePresenter<FilmHotActivityView> {
    public FilmHotActivityPresenter(FilmHotActivityView baseView) {
        super(baseView);
    }
}
