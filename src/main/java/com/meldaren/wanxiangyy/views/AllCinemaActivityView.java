package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

/**
 * @Description: 所有观影活动界面view
 */

public interface AllCinemaActivityView extends BaseView {
}
