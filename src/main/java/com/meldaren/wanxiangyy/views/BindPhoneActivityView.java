/*
 * Callbacks for binding a phone: sending the message code reports success or a failure message,
 * and binding delivers a ResultBindPhone on success.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultBindPhone;

/**
 * @Description: 绑定手机账号界面view
 */

public interface BindPhoneActivityView extends BaseView {
    void sendMessageCodeSuccess();

    void sendMessageCodeFail(String msg);

    void bindPhoneSuccess(BaseModel<ResultBindPhone> baseModel);
}
