package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

/**
 * Adds nothing to BaseView; the message tab declares no result callbacks.
 */
public interface MessageFragmentView extends BaseView {
}
