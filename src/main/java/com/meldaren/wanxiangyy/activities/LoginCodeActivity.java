/*
 * Runs a login screen that signs in with a phone number and an SMS code, and also offers WeChat
 * sign-in and a switch to password login. One shared click listener validates input and calls the
 * presenter, which answers through the LoginCodeActivityView callbacks; a successful answer saves
 * the session to SharedPreferences, starts a NIM login through doLogin, posts an EventLogOut
 * carrying the user logo, and finishes with result 1. WeChat authorization comes back as a
 * WechatCodeLogin EventBus event, so initData registers the activity with EventBus and onDestroy
 * unregisters it. A WeChat account without a bound phone first goes through BindPhoneActivity, and
 * onActivityResult completes that login.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.meldaren.wanxiangyy.beans.WechatCodeLogin;
import com.meldaren.wanxiangyy.beans.result.ResultBindPhone;
import com.meldaren.wanxiangyy.beans.result.ResultLogin;
import com.meldaren.wanxiangyy.beans.result.ResultWechatLogin;
import com.meldaren.wanxiangyy.presenter.LoginCodeActivtiyPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.LoginCodeActivityView;
import com.meldaren.wanxiangyy.weight.RemindRegisterDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginCodeActivity extends BaseActivity<LoginCodeActivtiyPresenter> implements LoginCodeActivityView {

    private IWXAPI iwxapi;

    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.iv_login)
    ImageView iv_login;

    @BindView(R.id.iv_select)
    ImageView iv_select;

    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_privacy)
    TextView tv_privacy;

    @BindView(R.id.tv_password_login)
    TextView tv_password_login;

    /**
     * Only a tap on iv_select sets this, and nothing here clears it; both the code login and the
     * WeChat login refuse to proceed until it is true.
     */
    private boolean isSelect=false;

    /**
     * Request code for BindPhoneActivity; onActivityResult also requires result 100 from it, while
     * the password-login screen uses request code 1.
     */
    private int BindPhoneRequestCode=100;

    /**
     * Resend countdown, started only after the server accepts a code request and cancelled in
     * onDestroy.
     */
    private CountDownTimer downTimer;

    @Override
    protected LoginCodeActivtiyPresenter createPresenter() {
        return new LoginCodeActivtiyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void initData() {
        // Registration must happen before any WeChat request, because recieveWechatLogin can only
        // receive the authorization code while the activity is registered.
        EventBus.getDefault().register(this);
        iwxapi=WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true);
        // registerApp runs here so that the SendAuth request sent from the WeChat click case can
        // be handled by WeChat.
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // tv_send shares clickListener; its listener is removed while a request or countdown is
        // running and restored on finish or failure, which blocks duplicate SMS requests.
        tv_send.setOnClickListener(clickListener);
        iv_login.setOnClickListener(clickListener);
        iv_select.setOnClickListener(clickListener);
        tv_agreement.setOnClickListener(clickListener);
        iv_wechat.setOnClickListener(clickListener);
        iv_back.setOnClickListener(clickListener);
        tv_privacy.setOnClickListener(clickListener);
        tv_password_login.setOnClickListener(clickListener);
        et_phone.addTextChangedListener(textWatcher);
        et_code.addTextChangedListener(textCodeWatcher);

        // 60000 ms in 1000 ms ticks; onTick gets the remaining milliseconds, and integer division
        // truncates, so both 59000 and 59500 show 59s.
        downTimer=new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tv_send.setText("重新发送（"+l/1000+"s)");
            }

            @Override
            public void onFinish() {
                // Restores the same clickable look that sendMessageCodeFail sets, so the user can
                // request a new code.
                tv_send.setOnClickListener(clickListener);
                tv_send.setTextColor(getResources().getColor(R.color.themeColor));
                tv_send.setBackgroundResource(R.drawable.shape_boder_theme_circle);
                tv_send.setText("获取验证码");
            }
        };
    }

    @Override
    public void sendMessageCodeSuccess(){
        // The click handler already removed the listener; clearing it again and greying the button
        // keeps it inert until the countdown's onFinish.
        tv_send.setOnClickListener(null);
        tv_send.setTextColor(getResources().getColor(R.color.textLightColor));
        tv_send.setBackgroundResource(R.drawable.shape_boder_textlight_circle);
        downTimer.start();
    }

    @Override
    public void sendMessageCodeFail(String msg) {
        ToastUtil.show(this,msg);
        tv_send.setOnClickListener(clickListener);
        tv_send.setTextColor(getResources().getColor(R.color.themeColor));
        tv_send.setBackgroundResource(R.drawable.shape_boder_theme_circle);
        tv_send.setText("获取验证码");
    }

    @Override
    public void loginByCodeSuccess(BaseModel<ResultLogin> baseModel) {
        // An error code of "10001" shows the server message and leaves the screen open; any other
        // code is handled as a successful login.
        if(baseModel.getErrorCode().equals("10001"))
        {
            ToastUtil.show(this,baseModel.getErrorMsg());
            return;
        }
        // doLogin starts an asynchronous NIM login whose outcome is only logged, so the
        // preferences are written and the screen continues whether or not NIM succeeds.
        doLogin(baseModel.getData().getUserId(),baseModel.getData().getToken());
        SharedPreferencesUtils.setParam(BaseContent.TOKEN,baseModel.getData().getToken());
        SharedPreferencesUtils.setParam(BaseContent.USERID,baseModel.getData().getUserId());
        SharedPreferencesUtils.setParam(BaseContent.USERLOGO,baseModel.getData().getUserLogo());
        SharedPreferencesUtils.setParam(BaseContent.PHONE,baseModel.getData().getPhone());
        SharedPreferencesUtils.setParam(BaseContent.USERNAME,baseModel.getData().getUserName());
        SharedPreferencesUtils.setParam(BaseContent.NICKNAME,baseModel.getData().getNickName());
        SharedPreferencesUtils.setParam(BaseContent.MEMBER,baseModel.getData().getIsAppMember());
        // LOGINTYPE is saved as "2" on every login path in this class.
        SharedPreferencesUtils.setParam(BaseContent.LOGINTYPE,"2");

        // An EventLogOut built with false and carrying the new logo is posted so other EventBus
        // subscribers learn of the login.
        EventLogOut logOut=new EventLogOut(false);
        logOut.setUserLogo(baseModel.getData().getUserLogo());
        EventBus.getDefault().post(logOut);

        // A non-empty sendNum above zero, e.g. "3", shows RemindRegisterDialog and finishes only
        // from its callback; "0" or an empty string finishes at once.
        if(!baseModel.getData().getSendNum().isEmpty()&&Integer.parseInt(baseModel.getData().getSendNum())>0) {
            new RemindRegisterDialog(this,baseModel.getData().getSendNum(),() -> {
                setResult(1);
                finish();
            }).show();
        }else{
            setResult(1);
            finish();
        }
    }

    /**
     * Posts EventLogin(true) immediately, before the NIM result is known, then logs in to NIM with
     * the user id and token; the callback only writes to the log, so no caller learns whether the
     * NIM login succeeded.
     */
    public void doLogin(String userId,String token) {
        EventBus.getDefault().post(new EventLogin(true));
        LoginInfo info = new LoginInfo(userId, token);
        RequestCallback callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.e("loginSuccess","true");
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("loginSuccess","false");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("loginSuccess","exception");
                    }
                };

         // The login call returns before it completes, and the callback set here runs later, so
         // doLogin itself returns straight away.
         NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    @Override
    public void weChatloginSuccess(BaseModel<ResultWechatLogin> baseModel) {
        // With isBindPhone "1" the session is saved and the screen closes; unlike a code login,
        // MEMBER is not stored and no sendNum dialog is shown. Any other value opens
        // BindPhoneActivity with the WeChat result, and onActivityResult completes the login.
        if(baseModel.getData().getIsBindPhone().equals("1")) {
            doLogin(baseModel.getData().getUserId(),baseModel.getData().getToken());
           SharedPreferencesUtils.setParam(BaseContent.TOKEN,baseModel.getData().getToken());
           SharedPreferencesUtils.setParam(BaseContent.USERID,baseModel.getData().getUserId());
           SharedPreferencesUtils.setParam(BaseContent.USERLOGO,baseModel.getData().getUserLogo());
           SharedPreferencesUtils.setParam(BaseContent.PHONE,baseModel.getData().getPhone());
           SharedPreferencesUtils.setParam(BaseContent.USERNAME,baseModel.getData().getUserName());
           SharedPreferencesUtils.setParam(BaseContent.NICKNAME,baseModel.getData().getNickName());
           SharedPreferencesUtils.setParam(BaseContent.LOGINTYPE,"2");
            EventLogOut logOut=new EventLogOut(false);
            logOut.setUserLogo(baseModel.getData().getUserLogo());
            EventBus.getDefault().post(logOut);
            setResult(1);
            finish();
        }else{
            Intent intent=new Intent(this,BindPhoneActivity.class);
            intent.putExtra("wechat",baseModel.getData());
            startActivityForResult(intent,BindPhoneRequestCode);
        }
    }

    @Subscribe
    public void recieveWechatLogin(WechatCodeLogin codeLogin){
        // Only a successful authorization goes on; its code goes to appWeixinLoginNew with "A" and
        // the stored coordinates, and the presenter answers through weChatloginSuccess. An
        // unsuccessful result is ignored without a message.
        if(codeLogin.isLoginSuccess()){
            mPresenter.appWeixinLoginNew(codeLogin.getCode(),"A", SharedPreferencesUtils.getLongitude(), SharedPreferencesUtils.getLatitude());
        }
    }

    @Override
    public void showError(String msg) {
        // The message is shown as a toast in addition to whatever the base class does with it.
        super.showError(msg);
        ToastUtil.show(this,msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initData; cancelling the timer stops
        // onTick from writing to tv_send after the activity is destroyed.
        EventBus.getDefault().unregister(this);
        if(downTimer!=null){
            downTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two checks are independent: request 1 with result 1 comes from LoginActivity and
        // just closes this screen with result 1, while the bind-phone request needs result 100 and
        // an Intent carrying a ResultBindPhone under "bindResult".
        if(requestCode==1&&resultCode==1){
            setResult(1);
            finish();
        }
        if(requestCode==BindPhoneRequestCode&&resultCode==100&&data!=null) {
            ResultBindPhone phone= (ResultBindPhone) data.getSerializableExtra("bindResult");
            // If bindResult is missing, nothing is saved and the screen stays open.
            if(phone!=null){
                doLogin(phone.getUserId(),phone.getToken());
                SharedPreferencesUtils.setParam(BaseContent.TOKEN,phone.getToken());
                SharedPreferencesUtils.setParam(BaseContent.USERID,phone.getUserId());
                SharedPreferencesUtils.setParam(BaseContent.USERLOGO,phone.getUserLogo());
                SharedPreferencesUtils.setParam(BaseContent.PHONE,phone.getPhone());
                SharedPreferencesUtils.setParam(BaseContent.USERNAME,phone.getUserName());
                SharedPreferencesUtils.setParam(BaseContent.NICKNAME,phone.getNickName());
                SharedPreferencesUtils.setParam(BaseContent.LOGINTYPE,"2");
                EventLogOut logOut=new EventLogOut(false);
                logOut.setUserLogo(phone.getUserLogo());
                EventBus.getDefault().post(logOut);
                setResult(1);
                finish();
            }
        }
    }

    /**
     * iv_login shows the active icon only when the phone has exactly 11 characters and the code
     * exactly 6; for example, 11 and 5 stays grey. Reaching 11 also moves focus to the code field.
     */
    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
             if(editable.toString().length()==11) {
                 et_code.requestFocus();
                 if(et_code.getText().toString().length()==6){
                     iv_login.setImageResource(R.mipmap.icon_login_theme);
                 }else {
                     iv_login.setImageResource(R.mipmap.icon_login_gray);
                 }
             }else{
                iv_login.setImageResource(R.mipmap.icon_login_gray);
             }
        }
    };

    /**
     * Mirrors textWatcher for the code field, so the icon is correct whichever field is edited
     * last; it only changes the icon, and the click handler checks the lengths again on its own.
     */
    private TextWatcher textCodeWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
        if(editable.toString().length()==6){
            if(et_phone.getText().toString().length()==11){
                iv_login.setImageResource(R.mipmap.icon_login_theme);
            }else{
                iv_login.setImageResource(R.mipmap.icon_login_gray);
            }
        }else{
            iv_login.setImageResource(R.mipmap.icon_login_gray);
        }
        }
    };

    /**
     * One listener dispatches on the view id for every clickable view; a case that fails
     * validation returns before any request is sent.
     */
    private View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          switch (view.getId()){
              case R.id.tv_send:
                  // An empty field and a field shorter than 11 characters get different toasts;
                  // the "1" passed to sendMessageCode is sent as is.
                  if(et_phone.getText().toString().length()==0){
                      ToastUtil.show(LoginCodeActivity.this,"请输入手机号");
                      return;
                  }
                  if(et_phone.getText().toString().length()<11){
                      ToastUtil.show(LoginCodeActivity.this,"号码无法识别");
                      return;
                  }
                  mPresenter.sendMessageCode(et_phone.getText().toString(),"1");
                  // Removing the listener right after the request blocks a second send while
                  // waiting; success keeps it off through the countdown, and failure restores it.
                  tv_send.setOnClickListener(null);
                  break;
              case R.id.iv_login:
                  // A short phone or code returns with no feedback, matching the grey icon; the
                  // agreement check comes last and is the only one that shows a toast.
                  if(et_phone.getText().toString().length()<11){
                      return;
                  }
                  if(et_code.getText().toString().length()<6){
                      return;
                  }
                  if(!isSelect){
                      ToastUtil.show("请阅读并勾选同意下方《用户协议》和《隐私协议》即可登录");
                      return;
                  }
                  mPresenter.loginByCode(et_phone.getText().toString(),et_code.getText().toString(),SharedPreferencesUtils.getLongitude(),SharedPreferencesUtils.getLatitude());
                  break;
              case R.id.iv_select:
                  // Selection only goes one way: tapping again keeps isSelect true and the
                  // selected icon.
                  iv_select.setImageResource(R.mipmap.icon_cinema_select);
                  isSelect=true;
                  break;
              case R.id.tv_agreement:
                  Intent intent=new Intent(LoginCodeActivity.this, AgreementActivity.class);
                  intent.putExtra("url", BaseContent.UserAgreementUrl);
                  intent.putExtra("title","服务协议");
                  startActivity(intent);
                  break;
              case R.id.iv_wechat://微信登录
                  if(!isSelect){
                      ToastUtil.show("请阅读并勾选同意下方《用户协议》和《隐私协议》即可登录");
                      return;
                  }
                  // Without WeChat installed a toast is shown; after sendReq the authorization
                  // code comes back later through recieveWechatLogin, not through this method.
                  if(iwxapi!=null){
                      if(iwxapi.isWXAppInstalled()){
                          SendAuth.Req req=new SendAuth.Req();
                          req.scope="snsapi_userinfo";
                          req.state="wechat_login";
                          iwxapi.sendReq(req);
                      }else{
                          ToastUtil.show(LoginCodeActivity.this,"未安装微信");
                      }
                  }
                  break;
              case R.id.tv_password_login:
                  // LoginActivity answers 1 after a login, which onActivityResult passes on.
                  startActivityForResult(new Intent(LoginCodeActivity.this, LoginActivity.class), 1);
                  break;
              case R.id.iv_back:
                  finish();
                  break;
              case R.id.tv_privacy:
                  // Opens the same AgreementActivity as tv_agreement, with only the url and title
                  // extras changed.
                  Intent privacyIntent=new Intent(LoginCodeActivity.this,AgreementActivity.class);
                  privacyIntent.putExtra("url",BaseContent.PrivacyAgreementUrl);
                  privacyIntent.putExtra("title","隐私服务");
                  startActivity(privacyIntent);
                  break;
          }
        }
    };
}
