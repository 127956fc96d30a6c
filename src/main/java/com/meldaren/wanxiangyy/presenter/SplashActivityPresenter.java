/*
 * Presenter for SplashActivityView that only hands the view to BasePresenter and defines no
 * requests.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.SplashActivityView;

public class SplashActivityPresenter extends BasePresenter<SplashActivityView> {
    public SplashActivityPresenter(SplashActivityView baseView) {
        super(baseView);
    }
}
