/*
 * Extends BaseView with one callback, which receives a BaseModel wrapping a list of strings.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;

import java.util.List;

public interface HomeFragmentView extends BaseView {
    void hotSearchSuccess(BaseModel<List<String>> baseModelResult);
}
