/*
 * Callback contract for the combined search results tab, which also handles likes, follows, shares
 * and room joins started from the results. The search result arrives with its query text. A join
 * ends in success, a deleted room reported by position, an error, or a failure.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultJoinRoom;
import com.meldaren.wanxiangyy.beans.result.ResultSearchAll;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;

public interface SearchAllFragmentView extends BaseView {
    void searchAllInfoByNameSuccess(BaseModel<ResultSearchAll> body, String info);

    void userThumbUpSuccess(String id,int position);

    void sendUgcUserFollowSuccess(int position,String parentId);

    void getShareSuccess(BaseModel<ResultShare> body, String platform, String url);

    void joinMovieRoomSuccess(BaseModel<ResultJoinRoom> body);

    void joinMovieRoomDeleted(int position);

    void joinMovieRoomError();

    void searchAllInfoByNameFail();

    void joinMovieRoomFail();
}
