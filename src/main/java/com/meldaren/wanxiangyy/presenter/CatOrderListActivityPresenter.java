/*
 * Binds a CatOrderListActivityView to the inherited BasePresenter and adds no requests or state of
 * its own.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.CatOrderListActivityView;

public class CatOrderListActivityPresenter extends BasePresenter<CatOrderListActivityView> {

    public CatOrderListActivityPresenter(CatOrderListActivityView baseView) {
        super(baseView);
    }

}
