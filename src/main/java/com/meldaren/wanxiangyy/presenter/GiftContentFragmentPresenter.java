/*
 * Presenter bound to GiftContentFragmentView that declares no requests; it only passes the view up
 * to BasePresenter.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.GiftContentFragmentView;

public class GiftContentFragmentPresenter extends BasePresenter<GiftContentFragmentView> {
    public GiftContentFragmentPresenter(GiftContentFragmentView baseView) {
        super(baseView);
    }
}
