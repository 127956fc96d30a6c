/*
 * Binds a CinemaLineActivityView to the inherited BasePresenter and adds no requests or state of
 * its own.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.CinemaLineActivityView;

public class CinemaLineActivityPresenter extends BasePresenter<CinemaLineActivityView> {

    public CinemaLineActivityPresenter(CinemaLineActivityView baseView) {
        super(baseView);
    }

}
