/*
 * Single callback, taking no arguments, signalling that pushing the appointment content succeeded.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

/**
 * @Description: 发布观约界面view
 */

public interface CreateAppointmentActivityView extends BaseView {
    void pushAppointmentContentSuccess();
}
