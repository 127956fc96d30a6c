/*
 * Extends BaseView with four callbacks: two for the message code, where only sendMessageCodeFail
 * carries data (a message string), and two receiving a BaseModel wrapping ResultLogin or
 * ResultWechatLogin.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultLogin;
import com.meldaren.wanxiangyy.beans.result.ResultWechatLogin;

public interface LoginCodeActivityView extends BaseView {

    void sendMessageCodeSuccess();

    void sendMessageCodeFail(String msg);

    void loginByCodeSuccess(BaseModel<ResultLogin> baseModelResult);

    void weChatloginSuccess(BaseModel<ResultWechatLogin> baseModelResult);
}
