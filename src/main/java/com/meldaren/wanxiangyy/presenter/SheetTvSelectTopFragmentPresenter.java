/*
 * Presenter for SheetTvSelectTopFragmentView that only passes the view to BasePresenter and
 * defines no requests.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.SheetTvSelectTopFragmentView;

public class SheetTvSelectTopFragmentPresenter extends BasePresenter<SheetTvSelectTopFragmentView> {
    public SheetTvSelectTopFragmentPresenter(SheetTvSelectTopFragmentView baseView) {
        super(baseView);
    }
}
