/*
 * Marker contract with no callbacks of its own beyond BaseView's.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

public interface TvSelectTopFragmentView extends BaseView {
}
