/*
 * Empty callback contract for this sheet fragment; it adds nothing to BaseView.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

public interface SheetTvSelectFullFragmentView extends BaseView {
}
