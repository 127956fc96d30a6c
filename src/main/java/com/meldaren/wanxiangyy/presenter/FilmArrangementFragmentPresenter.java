/*
 * Presenter bound to FilmArrangementFragmentView that adds no requests of its own; it only passes
 * the view up to BasePresenter.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.FilmArrangementFragmentView;

public class FilmArrangementFragmentPresenter extends BasePresenter<FilmArrangementFragmentView> {
    public FilmArrangementFragmentPresenter(FilmArrangementFragmentView baseView) {
        super(baseView);
    }
}
