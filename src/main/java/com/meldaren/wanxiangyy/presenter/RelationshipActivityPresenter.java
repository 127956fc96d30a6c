/*
 * Presenter for RelationshipActivityView that adds nothing to BasePresenter beyond passing the
 * view to its constructor.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.RelationshipActivityView;

public class RelationshipActivityPresenter extends BasePresenter<RelationshipActivityView> {
    public RelationshipActivityPresenter(RelationshipActivityView baseView) {
        super(baseView);
    }
}
