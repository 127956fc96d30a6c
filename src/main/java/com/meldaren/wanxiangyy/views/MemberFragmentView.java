/*
 * Extends BaseView with two Success/Fail pairs. getUserInfoSuccess receives the nested LookUser
 * type from ResultLookDetailUserList, not the whole list result, and findMemberMovieSuccess
 * receives ResultMemberMovie.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.beans.result.ResultMemberMovie;

public interface MemberFragmentView  extends BaseView {

    void getUserInfoSuccess(BaseModel<ResultLookDetailUserList.LookUser> baseModelResult);

    void getUserInfoFail();

    void findMemberMovieSuccess(BaseModel<ResultMemberMovie> baseModelResult);

    void findMemberMovieFail();
}
