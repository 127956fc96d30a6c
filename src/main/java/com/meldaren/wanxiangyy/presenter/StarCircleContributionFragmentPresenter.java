/*
 * Presenter for StarCircleContributionFragmentView that only passes the view to BasePresenter and
 * defines no requests.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.StarCircleContributionFragmentView;

public class StarCircleContributionFragmentPresenter extends BasePresenter<StarCircleContributionFragmentView> {
    public StarCircleContributionFragmentPresenter(StarCircleContributionFragmentView baseView) {
        super(baseView);
    }
}
