/*
 * Presenter for SheetTvPlaySelectFragmentView that only hands the view to BasePresenter and
 * defines no requests.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.SheetTvPlaySelectFragmentView;

public class SheetTvPlaySelectFragmentPresenter extends BasePresenter<SheetTvPlaySelectFragmentView> {
    public SheetTvPlaySelectFragmentPresenter(SheetTvPlaySelectFragmentView baseView) {
        super(baseView);
    }
}
