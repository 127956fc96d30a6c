/*
 * Presenter for the episode-sort fragment; it binds its view to BasePresenter and adds no request
 * methods.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.TvPlaySelectFragmentView;

/**
 * 剧集排序presenter
 */
public class TvPlaySelectFragmentPresenter extends BasePresenter<TvPlaySelectFragmentView> {

    public TvPlaySelectFragmentPresenter(TvPlaySelectFragmentView baseView) {
        super(baseView);
    }
}
