/*
 * Marker contract that adds no callbacks beyond those inherited from BaseView.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

public interface TvPlaySelectFragmentView extends BaseView {
}
