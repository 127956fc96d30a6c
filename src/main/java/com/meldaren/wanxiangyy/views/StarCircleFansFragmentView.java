/*
 * Callback contract a fan-feed screen implements so its presenter can hand back results.
 * First-page and next-page dynamic lists each pair a success carrying a
 * BaseModel<ResultStarDynamic> with a parameterless failure, while per-item actions report success
 * only.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultStarDynamic;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

public interface StarCircleFansFragmentView extends BaseView {

    void userThumbUpCircleSuccess(String code, int position);

    /**
     * Gets the share payload together with the type, actor code, int position and title strings.
     */
    void getShareSuccess(BaseModel<ResultShare> data, String type, String actorCode, int position, String title);

    void sendCircleUserFollowSuccess(String actorCode, int position);

    void getMoreHotInfoListSuccess(BaseModel<ResultStarDynamic> data);

    void getMoreHotInfoListFail();

    void deleteMyPushContentSuccess(int position);

    void promotedAndUndoAdminSuccess(String userCode, int state);

    void getHotInfoListSuccess(BaseModel<ResultStarDynamic> data);

    void getHotInfoListFail();
}
