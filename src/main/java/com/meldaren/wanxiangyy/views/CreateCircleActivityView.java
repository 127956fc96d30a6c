/*
 * Single no-argument callback signalling that saving the star circle succeeded.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

/**
 * @Description: 创建明星圈界面view
 */

public interface CreateCircleActivityView extends BaseView {
    void saveStarCircleSuccess();
}
