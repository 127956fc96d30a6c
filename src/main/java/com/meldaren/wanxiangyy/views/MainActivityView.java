/*
 * Extends BaseView with a single callback, which receives a BaseModel wrapping ResultInvitation.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultInvitation;

public interface MainActivityView extends BaseView {

    void inviteFriendLinkSuccess(BaseModel<ResultInvitation> baseModelResult);
}
