/*
 * Presenter for an agreement screen that adds nothing to its base class; it only passes the view
 * through.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.AgreementActivityView;

/**
 * 协议
 */
public class AgreementActivityPresenter extends BasePresenter<AgreementActivityView> {


    public AgreementActivityPresenter(AgreementActivityView baseView) {
        super(baseView);
    }
}
