/*
 * Callbacks for a paged record list: a failure/success pair for the first load and another for
 * loading more, both successes delivering ResultRecord inside a BaseModel.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultRecord;

/**
 * @Description: 瓜分账单子界面view
 */

public interface BillFragmentView extends BaseView {
    void queryUserRecordListFail();

    void queryUserRecordListSuccess(BaseModel<ResultRecord> baseModel);

    void queryMoreUserRecordListFail();

    void queryMoreUserRecordListSuccess(BaseModel<ResultRecord> baseModel);
}
