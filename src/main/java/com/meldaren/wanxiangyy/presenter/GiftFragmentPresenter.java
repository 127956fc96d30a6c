/*
 * Presenter bound to GiftFragmentView with no requests of its own; it only hands the view to
 * BasePresenter.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.GiftFragmentView;

public class GiftFragmentPresenter extends BasePresenter<GiftFragmentView> {
    public GiftFragmentPresenter(GiftFragmentView baseView) {
        super(baseView);
    }
}
