/*
 * Connects a MyApponitmentActivityView to BasePresenter through the constructor alone, without
 * requests of its own, so it offers only what BasePresenter provides.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.MyApponitmentActivityView;

/**
 * 我的预约页面Presenter
 */

public class MyAppointmentActivityPresenter extends BasePresenter<MyApponitmentActivityView> {
    public MyAppointmentActivityPresenter(MyApponitmentActivityView baseView) {
        super(baseView);
    }

}
