/*
 * Callbacks that ConverDetailActivityPresenter calls to report stream-page loads and follow
 * requests, one success and one fail method for each.
 */
package com.meldaren.wanxiangyy.discovery.mvp;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;

public interface ConverDetailActivityView extends BaseView {

    void getCoverDetailSuccess(BaseModel<ResultInfoList> result);

    void getCoverDetailFail();

    void attentionSuccess(BaseModel result);

    void attentionFail();
}
