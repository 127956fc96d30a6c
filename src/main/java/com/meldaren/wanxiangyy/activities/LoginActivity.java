/*
 * Handles sign-in by phone and password or by WeChat authorization, then stores the session and
 * notifies the rest of the app. Password login runs from presenter.userLogin to loginSuccess.
 * WeChat login sends an auth request, receives the result as a WechatLogin event on EventBus, and
 * passes its code to the presenter, which answers through weChatloginSuccess. An account without a
 * bound phone is sent to BindPhoneActivity, whose result returns through onActivityResult. Each
 * success path calls doLogin, writes session values to shared preferences, posts an EventLogOut
 * with false, and finishes with result 1.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventLogOut;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.beans.WechatLogin;
import com.meldaren.wanxiangyy.beans.result.ResultBindPhone;
import com.meldaren.wanxiangyy.beans.result.ResultLogin;
import com.meldaren.wanxiangyy.beans.result.ResultWechatLogin;
import com.meldaren.wanxiangyy.presenter.LoginActivtiyPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.LoginActivityView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity<LoginActivtiyPresenter> implements LoginActivityView {

    /**
     * Set to true while the password is shown as plain text; each iv_eye tap flips it.
     */
    boolean eye = false;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;

    private IWXAPI iwxapi;

    /**
     * The request code used to open BindPhoneActivity, checked again in onActivityResult.
     */
    private int BindPhoneRequestCode = 100;

    @Override
    protected LoginActivtiyPresenter createPresenter() {
        return new LoginActivtiyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Registering is required for the @Subscribe method recieveWechatLogin to receive events;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The API object is created and registered here so it is ready before any WeChat auth
        // request is sent.
        iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
        iwxapi.registerApp("WECHAT_APP_ID");
        et_phone.addTextChangedListener(textWatcher);
    }

    @Override
    public boolean darkBar() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_login, R.id.tv_forget_pass, R.id.iv_eye,R.id.iv_wechat,R.id.tv_agreement,R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                // Minimum-length checks only: 11 characters for the phone and 6 for the password.
                // The first failure shows a toast and no request is made.
                if (et_phone.getText().toString().length() < 11) {
                    ToastUtil.show(this, R.string.remind_correct_phone);
                    return;
                }
                if (et_pass.getText().toString().length() < 6) {
                    ToastUtil.show(this, R.string.remind_correct_password);
                    return;
                }
                mPresenter.userLogin(et_phone.getText().toString(), et_pass.getText().toString());
                break;
            case R.id.tv_forget_pass:
                startActivity(new Intent(this,ForgetPass1Activity.class));
                break;
            case R.id.iv_eye:

                // Switches between the masked and visible password display and updates the icon to
                // match.
                if (eye) {
                    et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_eye.setImageResource(R.mipmap.icon_eye_close);
                    eye = false;
                } else {
                    et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_eye.setImageResource(R.mipmap.icon_eye_open);
                    eye = true;

                }
                break;
            case R.id.iv_wechat:
                if(iwxapi!=null){
                    // Only sends the auth request when WeChat is installed; otherwise a toast is
                    // shown. The reply comes back later as a WechatLogin event.
                    if(iwxapi.isWXAppInstalled()){

                        SendAuth.Req req = new SendAuth.Req();
                        // The snsapi_userinfo scope asks for the user's profile; the state value
                        // is returned with the response.
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_login";
                        iwxapi.sendReq(req);
                    }else{
                        ToastUtil.show(this,R.string.not_wechat);
                    }
                }
                break;
            case R.id.tv_agreement:

                Intent intent = new Intent(this,AgreementActivity.class);
                intent.putExtra("url", BaseContent.UserAgreementUrl);
                intent.putExtra("title",getString(R.string.user_agreement));
                startActivity(intent);
                break;
            case R.id.tv_privacy:
                Intent intent2 = new Intent(this,AgreementActivity.class);
                intent2.putExtra("url", BaseContent.PrivacyAgreementUrl);
                intent2.putExtra("title",getString(R.string.privacy_agreement));
                startActivity(intent2);
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Moves focus to the password field only when the phone reaches exactly 11 characters.
            if (editable.toString().length() == 11) {
                et_pass.requestFocus();
            }
        }
    };

    /**
     * Only successful authorizations reach the presenter. The auth code and the literal "A" are
     * passed on unchanged.
     */
    @Subscribe
    public void recieveWechatLogin(WechatLogin wechatLogin) {
        if (wechatLogin.isLoginSuccess()) {
            mPresenter.appWeixinLoginNew(wechatLogin.getCode(),"A");
        }
    }

    @Override
    public void loginSuccess(BaseModel<ResultLogin> data) {
        // A non-empty error message counts as failure and only toasts, so getErrorMsg must not
        // return null.
        if (!data.getErrorMsg().isEmpty()) {
            ToastUtil.show(this, data.getErrorMsg());
        } else {
            // doLogin runs before the session values are saved; the pref writes after it do not
            // depend on each other.
            doLogin(data.getData().getUserId(), data.getData().getToken());
            SharedPreferencesUtils.setParam(BaseContent.TOKEN, data.getData().getToken());
            SharedPreferencesUtils.setParam(BaseContent.USERID, data.getData().getUserId());
            SharedPreferencesUtils.setParam(BaseContent.USERLOGO, data.getData().getUserLogo());
            SharedPreferencesUtils.setParam(BaseContent.PHONE, data.getData().getPhone());
            SharedPreferencesUtils.setParam(BaseContent.USERNAME, data.getData().getUserName());
            SharedPreferencesUtils.setParam(BaseContent.NICKNAME, data.getData().getNickName());
            SharedPreferencesUtils.setParam(BaseContent.MEMBER, data.getData().getIsAppMember());
            // All three success paths store the same LOGINTYPE value.
            SharedPreferencesUtils.setParam(BaseContent.LOGINTYPE, "2");
            // Posting this event with false and the new user logo lets other screens subscribed to
            // EventLogOut update.
            EventLogOut eventLogOut = new EventLogOut(false);
            eventLogOut.setUserLogo(data.getData().getUserLogo());
            EventBus.getDefault().post(eventLogOut);
            // Result code 1 lets a caller that started this screen for a result detect that login
            // succeeded.
            setResult(1);
            finish();
        }
    }



    /**
     * Posts EventLogin(true) right away, before the NIM login finishes. NIM success or failure is
     * only logged, so a NIM failure does not undo the app login.
     */
    public void doLogin(String userid,String token) {
        EventBus.getDefault().post(new EventLogin(true));
        LoginInfo info = new LoginInfo(userid, token);
        RequestCallback callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.e("loginSuccess", "true");
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("loginSuccess", "false " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("loginSuccess", "exception", exception);
                    }
                };
        // The NIM login runs asynchronously; the callback fires when it completes.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    @Override
    public void weChatloginSuccess(BaseModel<ResultWechatLogin> data) {

        // A value of "1" takes the same store-and-finish path as password login; any other value
        // opens the phone binding screen. equals is called on the value, so it must not be null.
        if (data.getData().getIsBindPhone().equals("1")) {

            doLogin(data.getData().getUserId(), data.getData().getToken());
            SharedPreferencesUtils.setParam(BaseContent.TOKEN, data.getData().getToken());
            SharedPreferencesUtils.setParam(BaseContent.USERID, data.getData().getUserId());
            SharedPreferencesUtils.setParam(BaseContent.USERLOGO, data.getData().getUserLogo());
            SharedPreferencesUtils.setParam(BaseContent.PHONE, data.getData().getPhone());
            SharedPreferencesUtils.setParam(BaseContent.USERNAME, data.getData().getUserName());
            SharedPreferencesUtils.setParam(BaseContent.NICKNAME, data.getData().getNickName());
            SharedPreferencesUtils.setParam(BaseContent.MEMBER, data.getData().getIsAppMember());
            SharedPreferencesUtils.setParam(BaseContent.LOGINTYPE, "2");
            EventLogOut eventLogOut = new EventLogOut(false);
            eventLogOut.setUserLogo(data.getData().getUserLogo());
            EventBus.getDefault().post(eventLogOut);
            setResult(1);
            finish();
        } else {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            // The WeChat login result is passed to BindPhoneActivity so that screen can finish
            // linking the account.
            intent.putExtra("wechat", data.getData());
            startActivityForResult(intent, BindPhoneRequestCode);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initData, so no more events reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a bind-phone result with code 100 and a non-null bindResult extra completes login.
        // Anything else is ignored and this screen stays open.
        if(requestCode==BindPhoneRequestCode&&resultCode==100){
            if(data!=null){
                ResultBindPhone resultBindPhone = (ResultBindPhone) data.getSerializableExtra("bindResult");
                if(resultBindPhone!=null){
                    doLogin(resultBindPhone.getUserId(), resultBindPhone.getToken());
                    SharedPreferencesUtils.setParam(BaseContent.TOKEN, resultBindPhone.getToken());
                    SharedPreferencesUtils.setParam(BaseContent.USERID, resultBindPhone.getUserId());
                    SharedPreferencesUtils.setParam(BaseContent.USERLOGO, resultBindPhone.getUserLogo());
                    SharedPreferencesUtils.setParam(BaseContent.PHONE, resultBindPhone.getPhone());
                    SharedPreferencesUtils.setParam(BaseContent.USERNAME, resultBindPhone.getUserName());
                    SharedPreferencesUtils.setParam(BaseContent.NICKNAME, resultBindPhone.getNickName());
                    SharedPreferencesUtils.setParam(BaseContent.LOGINTYPE, "2");
                    EventLogOut eventLogOut = new EventLogOut(false);
                    eventLogOut.setUserLogo(resultBindPhone.getUserLogo());
                    EventBus.getDefault().post(eventLogOut);
                    setResult(1);
                    finish();
                }
            }
        }
    }
}
