package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

/**
 * @Description: 猫咪订单列表view
 */

public interface CatOrderListActivityView extends BaseView {
}
