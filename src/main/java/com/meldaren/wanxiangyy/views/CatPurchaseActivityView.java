package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

/**
 * @Description: 购猫记录页面界面view
 */

public interface CatPurchaseActivityView extends BaseView {
}
