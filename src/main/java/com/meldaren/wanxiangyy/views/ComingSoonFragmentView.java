package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

/**
 * @Description: 即将上映界面view
 */

public interface ComingSoonFragmentView extends BaseView {
}
