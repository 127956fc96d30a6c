/*
 * Presenter for the episode-selection fragment; it binds its view to BasePresenter and defines no
 * requests.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.TvSelectTopFragmentView;

/**
 * 选择剧集Fragment Presenter
 */
public class TvSelectTopFragmentPresenter extends BasePresenter<TvSelectTopFragmentView> {

    public TvSelectTopFragmentPresenter(TvSelectTopFragmentView baseView) {
        super(baseView);
    }


}
