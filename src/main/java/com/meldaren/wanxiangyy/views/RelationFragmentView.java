/*
 * Callback contract for the relation list screen, covering followed users, friends and fans. Each
 * of these has a first-page and a further-page callback, and each of those has its own Fail method
 * with no arguments. Friend search, follow changes and invite links report success only.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultFriends;
import com.meldaren.wanxiangyy.beans.result.ResultInvitation;
import com.meldaren.wanxiangyy.beans.result.ResultSearchFriends;

public interface RelationFragmentView extends BaseView {
    void getFollowListSuccess(BaseModel<ResultFriends> body);

    void getMoreFollowListSuccess(BaseModel<ResultFriends> body);

    /**
     * Hands back the search text with the result, so the implementer can match the result to the
     * query that produced it.
     */
    void getAndSearchUserFriendSuccess(BaseModel<ResultSearchFriends> body, String searchInfo);

    void sendUgcUserFollowSuccess(String parentId, int type);

    void queryUserFriendListSuccess(BaseModel<ResultFriends> body);

    void queryMoreUserFriendListSuccess(BaseModel<ResultFriends> body);

    void queryUserFansListSuccess(BaseModel<ResultFriends> body);

    void queryMoreUserFansListSuccess(BaseModel<ResultFriends> body);

    void inviteFriendLinkSuccess(BaseModel<ResultInvitation> body);

    void getFollowListFail();

    void queryUserFriendListFail();

    void queryMoreUserFriendListFail();

    void queryUserFansListFail();

    void queryMoreUserFansListFail();

    void getMoreFollowListFail();
}
