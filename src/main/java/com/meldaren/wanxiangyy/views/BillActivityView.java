package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

/**
 * @Description: 瓜分账单总界面view
 */

public interface BillActivityView extends BaseView {

}
