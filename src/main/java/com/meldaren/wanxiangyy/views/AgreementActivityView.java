package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

/**
 * @Description: 通用协议界面view
 */

public interface AgreementActivityView extends BaseView {
}
