package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

/**
 * @Description: 影讯界面view
 */

public interface FilmArrangementFragmentView extends BaseView {
}
