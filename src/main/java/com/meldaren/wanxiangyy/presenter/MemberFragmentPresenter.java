/*
 * Loads the member centre's movie list and the user's profile, and reports each result to a
 * MemberFragmentView. Both methods serialise a params bean with Gson into an application/json body
 * and register the apiServer call with addDisposable and a BaseObserver. On success the full
 * response model goes to the view. On failure the view shows the message, then gets a matching
 * fail callback. The two requests are independent and may be issued in either order.
 */
package com.meldaren.wanxiangyy.presenter;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsAddress;
import com.meldaren.wanxiangyy.beans.params.ParamsMemberMovie;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.beans.result.ResultMemberMovie;
import com.meldaren.wanxiangyy.views.MemberFragmentView;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 个人中心中显示详细个人信息Presenter
 */

public class MemberFragmentPresenter extends BasePresenter<MemberFragmentView> {

    public MemberFragmentPresenter(MemberFragmentView baseView) {
        super(baseView);
    }

    /***
     * 获取个人中心电影列表
     */
    public void findMemberMovie(String cityId, String sign, String userId){
        // The bean's constructor takes cityId, sign, userId, an order that differs from the
        // method's own parameter order.
        ParamsMemberMovie paramsMemberMovie = new ParamsMemberMovie(cityId,sign, userId);
        String paramsMemberMoviejson = new Gson().toJson(paramsMemberMovie);
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),paramsMemberMoviejson);
        // The reply is a single ResultMemberMovie model rather than a list.
        addDisposable(apiServer.findMemberMovie(requestBody), new BaseObserver<ResultMemberMovie>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultMemberMovie> resultMemberMovieBaseModel) {
                if (baseView != null) {
                    baseView.findMemberMovieSuccess(resultMemberMovieBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    // showError runs before findMemberMovieFail.
                    baseView.findMemberMovieFail();
                }
            }
        });
    }


    /***
     * 获取用户信息
     * @param sign
     */
    public void getUserInfo(String sign){
        // The user info request reuses the ParamsAddress bean, sending only sign.
        ParamsAddress paramsAddress = new ParamsAddress(sign);
        String paramsAddressjson = new Gson().toJson(paramsAddress);
        RequestBody requestBody  = FormBody.create(MediaType.parse("application/json; charset=utf-8"),paramsAddressjson);
        // The reply is typed as the nested ResultLookDetailUserList.LookUser, so the profile is
        // parsed into the same user type used in look-detail lists.
        addDisposable(apiServer.getUserInfo(requestBody), new BaseObserver<ResultLookDetailUserList.LookUser>(baseView) {
            @Override
            public void onSuccess(BaseModel<ResultLookDetailUserList.LookUser> resultUserInfoBaseModel) {
                if (baseView != null) {
                    baseView.getUserInfoSuccess(resultUserInfoBaseModel);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                    // The message is shown first, then getUserInfoFail lets the view handle the
                    // missing profile.
                    baseView.getUserInfoFail();
                }
            }
        });
    }
}
