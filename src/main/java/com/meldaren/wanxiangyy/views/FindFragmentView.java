/*
 * Adds no methods to BaseView, so implementors need only BaseView's members.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

public interface FindFragmentView extends BaseView {
}
