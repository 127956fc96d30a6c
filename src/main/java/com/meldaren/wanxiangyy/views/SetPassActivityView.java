/*
 * Callback contract for setting a password: success takes nothing, and failure takes a message
 * string.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

public interface SetPassActivityView extends BaseView {


    void resetPsdSuccess();

    void resetPsdFail(String message);
}
