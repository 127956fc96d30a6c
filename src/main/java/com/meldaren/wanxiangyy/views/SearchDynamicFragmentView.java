/*
 * Callback contract for the posts tab of search, with first and further pages of combined results
 * plus like, follow and share outcomes. Only the two page loads have Fail callbacks.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

public interface SearchDynamicFragmentView extends BaseView {
    void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> body, String info);

    void searchMoreAllInfoByNameSuccess(BaseModel<ResultSearchAll> body, String info);

    void userThumbUpSuccess(String id,int position);

    void sendUgcUserFollowSuccess(int status,String userId);

    /**
     * Unlike the share callbacks in RecommendFragmentView and SearchAllFragmentView, this one
     * takes title and content strings beside the wrapped result.
     */
    void getShareSuccess(BaseModel<ResultShare> body, String title, String content);

    void searchAllInfoByNameFail();

    void searchMoreAllInfoByNameFail();
}
