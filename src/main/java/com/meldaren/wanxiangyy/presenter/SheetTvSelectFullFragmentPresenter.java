/*
 * Presenter for SheetTvSelectFullFragmentView that only hands the view to BasePresenter and
 * defines no requests.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.SheetTvSelectFullFragmentView;

public class SheetTvSelectFullFragmentPresenter extends BasePresenter<SheetTvSelectFullFragmentView> {
    public SheetTvSelectFullFragmentPresenter(SheetTvSelectFullFragmentView baseView) {
        super(baseView);
    }
}
