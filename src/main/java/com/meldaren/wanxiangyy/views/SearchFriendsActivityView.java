/*
 * Callback contract for the friend search screen. The friend list loads as a first page and
 * further pages, each with a Fail callback that takes no arguments. A search result arrives with
 * the text that was searched, and the search itself has no failure callback.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultFriends;
import com.meldaren.wanxiangyy.beans.result.ResultSearchFriends;

public interface SearchFriendsActivityView extends BaseView {
    void queryUserFriendListSuccess(BaseModel<ResultFriends> body);

    void queryMoreUserFriendListSuccess(BaseModel<ResultFriends> body);

    void getAndSearchUserFriendSuccess(BaseModel<ResultSearchFriends> body, String searchInfo);

    void queryUserFriendListFail();

    void queryMoreUserFriendListFail();
}
