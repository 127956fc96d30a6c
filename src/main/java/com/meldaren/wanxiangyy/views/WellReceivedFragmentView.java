/*
 * Empty contract: implementers get only what BaseView declares.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

public interface WellReceivedFragmentView extends BaseView {
}
