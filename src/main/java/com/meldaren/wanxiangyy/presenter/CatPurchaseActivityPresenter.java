/*
 * Binds a CatPurchaseActivityView to the inherited BasePresenter and adds no requests or state of
 * its own.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.CatPurchaseActivityView;

public class CatPurchaseActivityPresenter extends BasePresenter<CatPurchaseActivityView> {

    public CatPurchaseActivityPresenter(CatPurchaseActivityView baseView) {
        super(baseView);
    }

}
