/*
 * Attaches a MineFragmentView to BasePresenter; it defines no requests, so only the inherited
 * members are available.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.MineFragmentView;

/**
 * 我的页面Presenter
 */

public class MineFragmentPresenter extends BasePresenter<MineFragmentView> {

    public MineFragmentPresenter(MineFragmentView baseView) {
        super(baseView);
    }
}
