package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

/**
 * @Description: 影院场次列表界面view
 */

public interface CinemaLineActivityView extends BaseView {

}
