/*
 * Presenter for the coming-soon fragment; it only binds its view through BasePresenter's
 * constructor.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.ComingSoonFragmentView;

public class ComingSoonFragmentPresenter extends BasePresenter<ComingSoonFragmentView> {
    public ComingSoonFragmentPresenter(ComingSoonFragmentView baseView) {
        super(baseView);
    }
}
