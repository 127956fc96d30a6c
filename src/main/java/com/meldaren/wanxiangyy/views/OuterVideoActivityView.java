/*
 * Extends BaseView with one callback taking a BaseModel with no type argument, so its payload type
 * is open.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;

public interface OuterVideoActivityView  extends BaseView {
    void feedBackSuccess(BaseModel baseModelResult);
}
