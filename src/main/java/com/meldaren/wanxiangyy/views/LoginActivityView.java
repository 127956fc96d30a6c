/*
 * Extends BaseView with two callbacks that each take a BaseModel, one wrapping ResultLogin and the
 * other ResultWechatLogin, with no extra parameters.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultLogin;
import com.meldaren.wanxiangyy.beans.result.ResultWechatLogin;

public interface LoginActivityView extends BaseView {

    void loginSuccess(BaseModel<ResultLogin> baseModelResult);

    void weChatloginSuccess(BaseModel<ResultWechatLogin> baseModelResult);
}
