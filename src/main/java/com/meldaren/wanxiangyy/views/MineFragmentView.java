package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

/**
 * Adds nothing to BaseView; the mine tab declares no result callbacks.
 */
public interface MineFragmentView extends BaseView {
}
