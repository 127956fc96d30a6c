/*
 * Binds a BillActivityView through BasePresenter and adds no requests or callbacks of its own.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.BillActivityView;

public class BillActivityPresenter extends BasePresenter<BillActivityView> {
    public BillActivityPresenter(BillActivityView v) {
        super(v);
    }
}
