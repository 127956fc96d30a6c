/*
 * Shows the signed-in user's wallet and runs recharge, withdrawal and WeChat binding through
 * WalletActivityPresenter, whose results come back through the WalletActivityView callbacks. Both
 * the first load and pull-to-refresh call getUserAccount, and getUserAccountSuccess stores the
 * income balance in account, which gates withdrawal at 100. Recharge goes from the plan list, to
 * the popup, to a server order, to a WeChat PayReq, and the pay result returns by EventBus in
 * recivePayResult. Withdrawal needs a bound WeChat account. If there is none, a WeChat auth
 * request is sent, and its code, delivered by EventBus, is bound through the presenter before the
 * withdrawal dialog opens.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.RechargeAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventPayResult;
import com.meldaren.wanxiangyy.beans.result.ResultAccount;
import com.meldaren.wanxiangyy.beans.result.ResultAccountRecharge;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.event.WechatBind;
import com.meldaren.wanxiangyy.mine.bean.ResultBindWx;
import com.meldaren.wanxiangyy.presenter.WalletActivityPresenter;
import com.meldaren.wanxiangyy.utils.MD5Util;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.views.WalletActivityView;
import com.meldaren.wanxiangyy.weight.RemindWechatDialog;
import com.meldaren.wanxiangyy.weight.RemindWechatResultDialog;
import com.meldaren.wanxiangyy.weight.RemindWithdrawalDialog;
import com.meldaren.wanxiangyy.weight.RemindWithdrawalSuccessDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WalletActivity extends BaseActivity<WalletActivityPresenter> implements WalletActivityView {
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_cash1)
    TextView tv_cash1;
    @BindView(R.id.tv_cash2)
    TextView tv_cash2;
    @BindView(R.id.tv_withdrawal)
    TextView tv_withdrawal;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Recharge cycle of the plan picked in the popup, kept until the pay result arrives so the
     * success dialog can show it; stays empty if nothing was picked.
     */
    private String chargeCount = "";

    /**
     * Income balance string from the last successful account load; empty until then, so withdrawal
     * clicks do nothing before the first load.
     */
    private String account = "";
    /**
     * Created in initData and used for the bind auth request; weChatPay builds its own instance
     * for payments.
     */
    private IWXAPI iwxapi;
    /**
     * Created once in initData and reused, so each refresh's setAccount reaches the same dialog a
     * later withdrawal shows.
     */
    private RemindWithdrawalDialog remindWithdrawalDialog;

    /**
     * Pull-to-refresh reloads the account; getUserAccountSuccess or showError then ends the
     * refresh animation.
     */
    private OnRefreshListener refreshListener = refreshLayout -> mPresenter.getUserAccount(SharedPreferencesUtils.getUserId());
    /**
     * The amount entered in the dialog is sent as a withdrawal; userAppWithdrawSuccess then
     * dismisses the dialog and reloads the balance.
     */
    private RemindWithdrawalDialog.WithdrawalListener withdrawalListener = money -> mPresenter.userAppWithdraw(SharedPreferencesUtils.getUserId(), money, "A");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected WalletActivityPresenter createPresenter() {
        return new WalletActivityPresenter(this);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so pay results and bind events reach only
        // a live activity.
        EventBus.getDefault().register(this);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Only pull-to-refresh is used; the wallet has no paging.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshListener);

        remindWithdrawalDialog = new RemindWithdrawalDialog(this);
        remindWithdrawalDialog.setWithdrawalListener(withdrawalListener);
        // First load, which also fills account and sets the withdrawal button style.
        mPresenter.getUserAccount(SharedPreferencesUtils.getUserId());

    }


    @OnClick({R.id.iv_back, R.id.iv_calendar, R.id.tv_recharge, R.id.tv_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_calendar:
                BillActivity.startActivity(WalletActivity.this);
                break;
            case R.id.tv_recharge:
                mPresenter.getAppRechargeList(SharedPreferencesUtils.getUserId(), "0", "1");
                break;
            case R.id.tv_withdrawal:
                // Withdrawal needs a loaded balance whose integer part is at least 100: "99.99"
                // becomes 99 and the click does nothing, while "100.5" becomes 100 and passes.
                if (!account.isEmpty() && Float.valueOf(account).intValue() >= 100) {
                    // The flag is "1" once userWeixinBindSuccess has run; any other value leads to
                    // the bind prompt instead.
                    if (TextUtils.equals(SharedPreferencesUtils.getIsBindWx(), "1")) {
                        showWithdrawalDialog();
                    } else {
                        //绑定微信提醒
                        RemindWechatDialog dialog = new RemindWechatDialog(WalletActivity.this, () -> {
                            if (iwxapi.isWXAppInstalled()) {
                                SendAuth.Req req = new SendAuth.Req();
                                req.scope = "snsapi_userinfo";
                                // The state tag travels with the auth request; the code that
                                // results comes back as a WechatBind event, handled by
                                // recieveWechatBind.
                                req.state = "wechat_bind";
                                iwxapi.sendReq(req);
                            } else {
                                ToastUtil.show(WalletActivity.this, "未安装微信");
                            }
                        });
                        dialog.show();
                    }
                    break;
                }

        }
    }

    /**
     * Builds a bottom popup listing the server's recharge plans in a 3-column grid with single
     * selection, the first plan starting selected. Pressing charge sends the selected plan to the
     * presenter, and the activity window is dimmed while the popup is open.
     */
    private void showChargeWindow(BaseModel<ResultChargeList> data) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_recharge, null);
        PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        view.findViewById(R.id.iv_close).setOnClickListener(v -> popupWindow.dismiss());

        List<ResultChargeList.Recharge> mList = new ArrayList<>();
        RechargeAdapter adapter = new RechargeAdapter(mList, this);
        RecyclerView rc_recharge = view.findViewById(R.id.rc_recharge);
        rc_recharge.setLayoutManager(new GridLayoutManager(this, 3));
        rc_recharge.setAdapter(adapter);

        // Single choice: every selected item is cleared before the tapped one is set, and a
        // position at or past the list size only clears. The payload 1 asks the adapter for a
        // partial rebind.
        adapter.setRechargeSelectListener(position -> {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelect()) {
                    mList.get(i).setSelect(false);
                    adapter.notifyItemChanged(i, 1);
                }
            }
            if (position < mList.size()) {
                mList.get(position).setSelect(true);
                adapter.notifyItemChanged(position, 1);
            }
        });
        mList.clear();
        mList.addAll(data.getData().getRechargeList());
        // The first plan is preselected so charge has an amount without a tap; an empty list
        // leaves nothing selected.
        if (mList.size() > 0) {
            mList.get(0).setSelect(true);
        }
        adapter.notifyDataSetChanged();

        view.findViewById(R.id.tv_charge).setOnClickListener(v -> {
            String money = "";
            String rechargeCode = "";
            // At most one item is selected, so at most one matches; if none is selected, money and
            // rechargeCode stay empty and are sent that way.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelect()) {
                    money = mList.get(i).getRechargeAmount();
                    rechargeCode = mList.get(i).getRechargeCode();
                    chargeCount = mList.get(i).getRechargeCycle();
                }
            }
            // This loading dialog is closed by dissMissDialog in recivePayResult.
            showLoadingDialog("支付中...");
            mPresenter.appAccountRecharge(SharedPreferencesUtils.getUserId(), money, "A", rechargeCode);
        });

        view.findViewById(R.id.tv_agreement).setOnClickListener(v -> {
            Intent intent = new Intent(WalletActivity.this, AgreementActivity.class);
            intent.putExtra("url", BaseContent.UserAgreementUrl);
            intent.putExtra("title", "服务协议");
            startActivity(intent);
        });

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //设置弹出窗体可点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //添加弹出、弹入的动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Restores full opacity however the popup closes, whether by the close icon, an outside
        // touch or back.
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dims after showing, paired with the dismiss listener above that undims.
        setBackgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 while the recharge popup is open, 1
        // after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void getUserAccountSuccess(BaseModel<ResultAccount> data) {
        // Ends the refresh as successful even when the income balance is empty and the views below
        // stay unchanged.
        refresh.finishRefresh(true);
        tv_balance.setText(data.getData().getBalance());
        if (!data.getData().getIncomeBalance().isEmpty()) {
            // Splits the income balance at the first dot into integer and fraction views: "123.45"
            // shows "123" and "45", and "80" has no dot, so it shows "80" and "00".
            int dot = data.getData().getIncomeBalance().indexOf(".");
            tv_cash1.setText(dot < 0 ? data.getData().getIncomeBalance() : data.getData().getIncomeBalance().substring(0, dot));
            tv_cash2.setText(dot < 0 ? "00" : data.getData().getIncomeBalance().substring(dot + 1));
            // account changes only when the income balance is non-empty, so an empty value keeps
            // the previous one.
            account = data.getData().getIncomeBalance();
            remindWithdrawalDialog.setAccount(account);
            // Same threshold of 100 as onViewClicked; below it the button gets the half-white
            // background.
            if (Float.valueOf(account).intValue() < 100) {
                tv_withdrawal.setBackgroundResource(R.drawable.shape_circle_white_50);
            } else {
                tv_withdrawal.setBackgroundResource(R.drawable.shape_circle_white);
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Marks the refresh as failed after the base handling, for any presenter error.
        refresh.finishRefresh(false);
    }

    @Override
    public void getAppRechargeListSuccess(BaseModel<ResultChargeList> data) {
        showChargeWindow(data);
    }

    @Override
    public void appAccountRechargeSuccess(BaseModel<ResultAccountRecharge> data) {
        // The prepay id returned by the server starts the WeChat payment.
        weChatPay(data.getData().getpId());
    }

    @Override
    public void userWeixinBindSuccess(BaseModel<ResultBindWx> bean) {
        // The server's open id replaces the auth code that recieveWechatBind stored, and the "1"
        // flag lets later withdrawals skip binding.
        SharedPreferencesUtils.setWxName(bean.getData().getWeixinName());
        SharedPreferencesUtils.setOpenId(bean.getData().getOpenId());
        SharedPreferencesUtils.setIsBindWX("1");
        showWithdrawalDialog();
    }

    @Override
    public void userAppWithdrawSuccess() {
        // Closes the entry dialog and reloads the account so the income balance and button style
        // update, then confirms with the success dialog.
        remindWithdrawalDialog.dismiss();
        mPresenter.getUserAccount(SharedPreferencesUtils.getUserId());
        RemindWithdrawalSuccessDialog remindWithdrawalSuccessDialog = new RemindWithdrawalSuccessDialog(WalletActivity.this);
        remindWithdrawalSuccessDialog.show();
    }

    /**
     * Left empty: the entry dialog stays open.
     */
    @Override
    public void userAppWithdrawFail() {

    }

    private void showWithdrawalDialog() {
        remindWithdrawalDialog.show();
    }

    /**
     * 发起微信支付
     *
     * @param p_id 微信预支付订单号
     */
    private void weChatPay(String p_id) {
        // A separate API instance, registered with the same app id, sends the pay request.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq payRequest = new PayReq();  //调用微信支付api，并赋值：
        payRequest.appId = "YOUR_WECHAT_APP_ID";  //微信开放平台审核通过的应用APPID
        payRequest.partnerId = "YOUR_MCH_ID";  //微信支付分配的商户号
        payRequest.prepayId = p_id;  //调用微信统一下单接口后得到的值；
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = Utils.getRandomStringByLength(32);  //Md5签名所用的随机字符串；
        payRequest.timeStamp = String.valueOf(System.currentTimeMillis());  //时间戳
        // extData comes back on PayResp; recivePayResult handles only results carrying "recharge".
        payRequest.extData = "recharge";

        // The TreeMap keeps keys in ascending order, which gives createSign the field order appid,
        // noncestr, package, partnerid, prepayid, timestamp.
        SortedMap<Object, Object> params = new TreeMap<Object, Object>();
        params.put("appid", payRequest.appId);
        params.put("noncestr", payRequest.nonceStr);
        params.put("package", payRequest.packageValue);
        params.put("partnerid", payRequest.partnerId);
        params.put("prepayid", payRequest.prepayId);
        params.put("timestamp", payRequest.timeStamp);

        // The signature is computed from the same values already set on the request, so the signed
        // fields and the sent fields match.
        payRequest.sign = createSign("UTF-8", params); //签名，上面生成的签名；


        api.sendReq(payRequest);  //调用微信支付
    }

    /**
     * Joins entries in map key order as k=v&, skipping null or empty values and the keys sign and
     * key. It then appends the key pair, MD5 encodes the string in the given charset and
     * upper-cases the result. For example, {a=1, b="", c=3} hashes "a=1&c=3&key=…". Keys must be
     * Strings, or the cast inside the loop throws.
     */
    public static String createSign(String characterEncoding,
                                    SortedMap<Object, Object> parameters) {
        StringBuilder sb = new StringBuilder();

        Set es = parameters.entrySet();

        Iterator it = es.iterator();

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if ((null != v) && (!"".equals(v)) && (!"sign".equals(k))
                    && (!"key".equals(k))) {
                sb.append(k + "=" + v + "&");
            }
        }

        // Appended last, after the trailing &, so the hashed string always ends with the key pair.
        sb.append("key=YOUR_API_KEY");

        String sign = MD5Util.MD5Encode(sb.toString(), characterEncoding)
                .toUpperCase();

        return sign;
    }

    /**
     * 微信支付结果回调
     */
    @Subscribe
    public void recivePayResult(EventPayResult result) {
        // Closes the payment loading dialog for every pay result, including results from other
        // flows.
        dissMissDialog();
        // Only results tagged "recharge" by weChatPay go further.
        if ("recharge".equals(((PayResp) result.getBaseResp()).extData)) {
            switch (result.getCode()) {
                case 0://支付成功
                    // On success, reloads the balance and shows the plan cycle saved in
                    // chargeCount.
                    mPresenter.getUserAccount(SharedPreferencesUtils.getUserId());
                    RemindWechatResultDialog resultDialog = new RemindWechatResultDialog(this, chargeCount);
                    resultDialog.show();
                    break;
                case -1://支付失败
                    ToastUtil.show(this, "支付失败");
                    break;
                case -2://支付取消
                    ToastUtil.show(this, "支付取消");
                    break;
                // Other codes do nothing beyond closing the loading dialog.
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void recieveWechatBind(WechatBind wechatBind) {
        // The auth code is stored as the open id first; userWeixinBindSuccess replaces it with the
        // server's open id.
        SharedPreferencesUtils.setOpenId(wechatBind.getCode());
        mPresenter.userWeixinBind(wechatBind.getCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistration pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }
}
