/*
 * Callback contract for the appointment sign-up screen. The signed-up user list loads as first and
 * further pages, each with a Fail callback that takes no arguments. A separate callback signals
 * that the user's own sign-up succeeded.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultSignUpUser;

public interface SignUpAppointmentActivityView extends BaseView {
    void getSignUpUserListSuccess(BaseModel<ResultSignUpUser> resultSignUpUserBaseModel);

    void getMoreSignUpUserListSuccess(BaseModel<ResultSignUpUser> resultSignUpUserBaseModel);

    void userSignUpAppointmentSuccess();

    void getMoreSignUpUserListFail();

    void getSignUpUserListFail();
}
