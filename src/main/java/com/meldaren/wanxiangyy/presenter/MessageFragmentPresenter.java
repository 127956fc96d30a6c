/*
 * Binds a MessageFragmentView to BasePresenter, adding no requests of its own, so only the
 * inherited behaviour applies.
 */
package com.meldaren.wanxiangyy.presenter;

import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.views.MessageFragmentView;

/**
 * 消息页面Presenter
 */

public class MessageFragmentPresenter extends BasePresenter<MessageFragmentView> {

    public MessageFragmentPresenter(MessageFragmentView baseView) {
        super(baseView);
    }

}
