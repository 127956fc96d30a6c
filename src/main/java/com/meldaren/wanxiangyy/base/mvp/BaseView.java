/*
 * Callbacks a screen implements so observers can show loading, errors and login expiry.
 */
package com.meldaren.wanxiangyy.base.mvp;

public interface BaseView {

    void showError(String msg);

    void onErrorCode(BaseModel errorMsg);

    void showLoading();

    void hideLoading();

    /**
     * 登录失效
     *
     * @param msg 原因
     */
    void onLoginError(String msg);
}
