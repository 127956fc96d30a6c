/*
 * Extends BaseView with callbacks for privileges, user info, recharge options, pay types and the
 * recharge itself. Each one receives a BaseModel around its own result type. Only getUserInfo has
 * a Fail counterpart, and it takes no arguments.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultAppRecharge;
import com.meldaren.wanxiangyy.beans.result.ResultLookDetailUserList;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;
import com.meldaren.wanxiangyy.beans.result.ResultPrivilege;
import com.meldaren.wanxiangyy.beans.result.VipPrepayIdResult;

import java.util.List;

public interface OpenVipActivityView  extends BaseView {

    void getUserSpecialSuccess(BaseModel<List<ResultPrivilege>> baseModelResult);

    void getUserInfoSuccess(BaseModel<ResultLookDetailUserList.LookUser> baseModelResult);

    void getUserInfoFail();

    void getAppRechargeSuccess(BaseModel<List<ResultAppRecharge>> baseModelResult);


    void getPayTypeSuccess(BaseModel<ResultPayType> baseModelResult);

    /**
     * The payload here is VipPrepayIdResult, not the ResultAppRecharge list that
     * getAppRechargeSuccess receives.
     */
    void appRechargeSuccess(BaseModel<VipPrepayIdResult> baseModelResult);

}
