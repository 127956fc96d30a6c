/*
 * Callback contract for the user tab of search. First and further result pages arrive with the
 * query text, each with a Fail callback that takes no arguments, plus a follow outcome given as
 * list position and parentId.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;

public interface SearchUserFragmentView extends BaseView {
    void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> body, String info);

    void searchMoreAllInfoByNameSuccess(BaseModel<ResultSearchAll> body, String info);

    void sendUserFollowSuccess(int position,String parentId);

    void searchAllInfoByNameFail();

    void searchMoreAllInfoByNameFail();
}
