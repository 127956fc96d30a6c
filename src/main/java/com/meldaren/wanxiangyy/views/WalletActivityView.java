/*
 * Callback contract for a wallet screen: account, recharge list, Weixin binding and recharge
 * results arrive as BaseModel payloads through success callbacks only. Withdrawal is the one
 * operation with both a success and a failure callback, and neither takes arguments.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.beans.result.ResultAccount;
import com.meldaren.wanxiangyy.beans.result.ResultAccountRecharge;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.mine.bean.ResultBindWx;

public interface WalletActivityView extends BaseView {
    void getUserAccountSuccess(BaseModel<ResultAccount> data);

    void getAppRechargeListSuccess(BaseModel<ResultChargeList> data);

    void userWeixinBindSuccess(BaseModel<ResultBindWx> data);

    void appAccountRechargeSuccess(BaseModel<ResultAccountRecharge> data);

    void userAppWithdrawSuccess();

    void userAppWithdrawFail();
}
