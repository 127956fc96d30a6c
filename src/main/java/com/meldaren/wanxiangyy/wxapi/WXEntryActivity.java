package com.meldaren.wanxiangyy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meldaren.wanxiangyy.beans.WechatCodeLogin;
import com.meldaren.wanxiangyy.beans.WechatLogin;
import com.meldaren.wanxiangyy.event.WechatBind;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调：WeChat opens this screen with the result of an auth request (login or bind) or of a
 * share. The auth code goes to the waiting screen on EventBus, chosen by the SendAuth state the
 * screen sent; then this screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * LoginActivity and LoginCodeActivity send this state.
     */
    private static final String STATE_LOGIN = "wechat_login";

    /**
     * AccountSecurityActivity and WalletActivity send this state.
     */
    private static final String STATE_BIND = "wechat_bind";

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        // An intent that is not from WeChat is not handled; the screen just closes.
        if (!iwxapi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!iwxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            boolean success = authResp.errCode == BaseResp.ErrCode.ERR_OK && !TextUtils.isEmpty(authResp.code);
            if (TextUtils.equals(authResp.state, STATE_LOGIN)) {
                // LoginCodeActivity listens for WechatCodeLogin, LoginActivity for WechatLogin;
                // only the screen that is open is registered.
                EventBus.getDefault().post(new WechatCodeLogin(success, authResp.code));
                EventBus.getDefault().post(new WechatLogin(success, authResp.code));
            } else if (TextUtils.equals(authResp.state, STATE_BIND)) {
                // The bind subscribers send the code to the server at once, so only a granted
                // auth is posted.
                if (success) {
                    EventBus.getDefault().post(new WechatBind(authResp.code));
                }
            }
        }
        // Share results (SendMessageToWX.Resp) need no answer.
        finish();
    }
}
