/*
 * Shows the account's phone number and WeChat binding state, and lets the user bind or unbind
 * WeChat. Binding takes two steps. Tapping the WeChat row while unbound sends a WeChat
 * authorization request. The resulting code then arrives as a WechatBind event on the default
 * EventBus, and recieveWechatBind passes it to userWeixinBind for the server call. Binding state
 * lives in SharedPreferences as the string 1 or 0 plus the WeChat name, and both the bind and
 * unbind paths update it along with the nickname label. The activity registers with EventBus in
 * initData and unregisters in onDestroy.
 */
package com.meldaren.wanxiangyy.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.event.WechatBind;
import com.meldaren.wanxiangyy.mine.bean.ParamsBindWechat;
import com.meldaren.wanxiangyy.mine.bean.ResultBindWx;
import com.meldaren.wanxiangyy.mine.bean.ResultUnBindWx;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;
import com.meldaren.wanxiangyy.utils.LogUtils;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.weight.RemindDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 账号安全
 */
public class AccountSecurityActivity extends BaseActivity {
    private TextView tvPhone;
    /**
     * Shows either the bound WeChat name or 未绑定.
     */
    TextView tvNick;

    /**
     * Created in initData and used only to send the authorization request.
     */
    private IWXAPI iwxapi; //微信

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

    ApiServer apiServer;

    public AccountSecurityActivity() {
        apiServer = ApiRetrofit.getInstance().getApiService();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Must be paired with the unregister in onDestroy. Otherwise the bus keeps a reference to
        // the finished activity and still delivers events to it.
        EventBus.getDefault().register(this);

        //微信登陆
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // Registers the same app id that createWXAPI received, which the WeChat SDK needs before
        // sendReq.
        iwxapi.registerApp("YOUR_WX_APP_ID");


        tvPhone = findViewById(R.id.tvPhone);
        tvNick = findViewById(R.id.tvNick);

        findViewById(R.id.imgBack).setOnClickListener(v -> AccountSecurityActivity.this.finish());

        findViewById(R.id.clImage).setOnClickListener(v -> {
            ChangePhoneActivity.startActivity(AccountSecurityActivity.this);
        });
        // Only the stored value 1 counts as bound; any other value shows 未绑定.
        if (TextUtils.equals(SharedPreferencesUtils.getIsBindWx(), "1")) {
            tvNick.setText(SharedPreferencesUtils.getWxName());
        } else {
            tvNick.setText("未绑定");
        }

        findViewById(R.id.clNick).setOnClickListener(v -> {
            // The preference is read again on each tap, so any bind or unbind since initData
            // decides which branch runs.
            if (!TextUtils.equals(SharedPreferencesUtils.getIsBindWx(), "1")) {
                //未绑定微信，跳转到微信授权
                if (iwxapi != null) {
                    // Without the WeChat app installed there is nothing to authorize against, so
                    // the user gets a toast instead.
                    if (iwxapi.isWXAppInstalled()) {
                        SendAuth.Req req = new SendAuth.Req();
                        // snsapi_userinfo asks for user-info access, and the state value
                        // wechat_bind is returned with the response.
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_bind";
                        iwxapi.sendReq(req);
                    } else {
                        ToastUtil.show(AccountSecurityActivity.this, "未安装微信");
                    }
                }
            } else {
                RemindDialog remindDialog = new RemindDialog(this, "确定要解除绑定微信吗？", new RemindDialog.DraftListener() {
                    @Override
                    public void confirm() {
                        // The label is reset right away, before unBindWx's server response
                        // arrives.
                        unBindWx();
                        tvNick.setText("未绑定");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                remindDialog.show();
            }
        });
    }

    /**
     * Uses the default thread mode, so it runs on the thread that posted the event.
     */
    @Subscribe
    public void recieveWechatBind(WechatBind event) {
        // The code is first stored under openId; a successful bind overwrites it with the openId
        // returned by the server.
        SharedPreferencesUtils.setOpenId(event.getCode());
        LogUtils.e("==codeLogin");
        userWeixinBind(event.getCode()); //微信和手机号绑定
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        dissMissDialog();
    }

    public void userWeixinBind(String code) {
        // Sends the authorization code together with the stored user id.
        ParamsBindWechat params = new ParamsBindWechat(code, SharedPreferencesUtils.getUserId());

        apiServer.appBindWx(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultBindWx>() {

            @Override
            public void onSuccess(BaseModel<ResultBindWx> resultUserInfoBaseModel) {
                // Saves the WeChat name, the server openId and bind flag 1, so this screen and
                // later visits see the account as bound.
                SharedPreferencesUtils.setWxName(resultUserInfoBaseModel.getData().getWeixinName());
                SharedPreferencesUtils.setOpenId(resultUserInfoBaseModel.getData().getOpenId());
                SharedPreferencesUtils.setIsBindWX("1");
                // A null or empty name is shown as an empty label.
                tvNick.setText(TextUtils.isEmpty(resultUserInfoBaseModel.getData().getWeixinName()) ? "" : resultUserInfoBaseModel.getData().getWeixinName());
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        });
    }

    public void unBindWx() {
        // The unbind request carries the stored user id and phone number.
        ResultUnBindWx resultBindWx = new ResultUnBindWx(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getPhoneNum());
        apiServer.removeWeixinBind(resultBindWx).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.show("已解绑微信");
                // Clearing the name and setting the flag to 0 makes the next tap on the WeChat row
                // start authorization again.
                SharedPreferencesUtils.setWxName("");
                SharedPreferencesUtils.setIsBindWX("0");
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a number changed in ChangePhoneActivity shows on return; it
        // is formatted through getPhoneWithStar.
        tvPhone.setText(Utils.getPhoneWithStar(SharedPreferencesUtils.getPhoneNum()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void updateView(ResultUserInfo bean) {
    }
}
