/*
 * Presenter bound to FindFragmentView with no requests of its own; it only hands the view to
 * BasePresenter.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.FindFragmentView;

public class FindFragmentPresenter extends BasePresenter<FindFragmentView> {
    public FindFragmentPresenter(FindFragmentView baseView) {
        super(baseView);
    }
}
