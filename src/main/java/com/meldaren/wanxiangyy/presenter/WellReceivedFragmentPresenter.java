/*
 * Presenter for the well-received fragment; it binds its view to BasePresenter and defines no
 * requests.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.WellReceivedFragmentView;

/**
 * 好评来袭Fragment Presenter
 */
public class WellReceivedFragmentPresenter extends BasePresenter<WellReceivedFragmentView> {

    public WellReceivedFragmentPresenter(WellReceivedFragmentView baseView) {
        super(baseView);
    }

}
