/*
 * Extends BaseView with three callbacks; only sendMessageCodeFail carries data, a message string.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

public interface ForgetPass1ActivityView extends BaseView {

    void sendMessageCodeSuccess();

    void sendMessageCodeFail(String msg);

    void resetPassWordSuccess();
}
