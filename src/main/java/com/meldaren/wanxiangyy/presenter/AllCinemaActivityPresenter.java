/*
 * Presenter for an all-cinemas screen that adds nothing to its base class; it only passes the view
 * through.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.AllCinemaActivityView;

/**
 * 全部影院
 */
public class AllCinemaActivityPresenter extends BasePresenter<AllCinemaActivityView> {


    public AllCinemaActivityPresenter(AllCinemaActivityView baseView) {
        super(baseView);
    }
}
