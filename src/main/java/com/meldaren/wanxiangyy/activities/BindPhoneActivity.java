/*
 * Collects a phone number and an SMS code, asks the presenter to send the code, then asks it to
 * bind the number to the WeChat user passed in. The send button is guarded by its click listener.
 * The listener is removed when a request goes out and stays removed through a 60-second countdown
 * after success. It is restored when the countdown ends or the request fails. A successful bind
 * hands the result back to the caller and closes the page.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultBindPhone;
import com.meldaren.wanxiangyy.beans.result.ResultWechatLogin;
import com.meldaren.wanxiangyy.presenter.BindPhoneActivityPresenter;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.BindPhoneActivityView;

/**
 * 微信登录后绑定手机号：启动方放入 "wechat"（ResultWechatLogin），
 * 绑定成功以结果码 100 和 "bindResult"（ResultBindPhone）返回
 */
public class BindPhoneActivity extends BaseActivity<BindPhoneActivityPresenter> implements BindPhoneActivityView {

    EditText et_phone;
    EditText et_code;
    TextView tv_send;
    TextView tv_bind;

    private ResultWechatLogin wechat;
    /**
     * Started only after a code is sent successfully; cancelled in onDestroy so its callbacks stop
     * touching views after the page is gone.
     */
    private CountDownTimer downTimer;

    @Override
    protected BindPhoneActivityPresenter createPresenter() {
        return new BindPhoneActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        tv_send = findViewById(R.id.tv_send);
        tv_bind = findViewById(R.id.tv_bind);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // May be null if the caller passed no "wechat" extra; bind() then sends an empty user id.
        wechat = (ResultWechatLogin) getIntent().getSerializableExtra("wechat");

        tv_send.setOnClickListener(sendListener);
        tv_bind.setOnClickListener(v -> bind());

        // 60 s 倒计时，结束后才能重新发送
        downTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // CountDownTimer passes the remaining milliseconds; integer division truncates, so
                // 42,700 ms shows 42s.
                tv_send.setText("重新发送（" + l / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                tv_send.setOnClickListener(sendListener);
                tv_send.setText("获取验证码");
            }
        };
    }

    /**
     * Initialised together with the object, so it already exists when initData attaches it and
     * whenever onFinish or sendMessageCodeFail put it back.
     */
    private View.OnClickListener sendListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (et_phone.getText().toString().length() == 0) {
                ToastUtil.show(BindPhoneActivity.this, "请输入手机号");
                return;
            }
            // Only the length is checked: 10 characters are rejected, 11 or more go on to the
            // request.
            if (et_phone.getText().toString().length() < 11) {
                ToastUtil.show(BindPhoneActivity.this, "号码无法识别");
                return;
            }
            mPresenter.sendMessageCode(et_phone.getText().toString(), "1");
            // 等回调再决定是否恢复，避免重复请求
            tv_send.setOnClickListener(null);
        }
    };

    private void bind() {
        if (et_phone.getText().toString().length() == 0) {
            ToastUtil.show(this, "请输入手机号");
            return;
        }
        if (et_phone.getText().toString().length() < 11) {
            ToastUtil.show(this, "号码无法识别");
            return;
        }
        if (et_code.getText().toString().length() == 0) {
            ToastUtil.show(this, "请输入验证码");
            return;
        }
        // The code goes second and the phone number seventh; the remaining arguments are sent as
        // empty strings.
        mPresenter.appBindUserPhone(wechat == null ? "" : wechat.getUserId(), et_code.getText().toString(),
                "", "", "", "", et_phone.getText().toString(), "", "", "", "");
    }

    @Override
    public void sendMessageCodeSuccess() {
        // The listener is already null from the click; clearing it again keeps the button inert
        // while the timer runs.
        tv_send.setOnClickListener(null);
        downTimer.start();
    }

    @Override
    public void sendMessageCodeFail(String msg) {
        ToastUtil.show(this, msg);
        tv_send.setOnClickListener(sendListener);
        tv_send.setText("获取验证码");
    }

    @Override
    public void bindPhoneSuccess(BaseModel<ResultBindPhone> baseModel) {
        Intent intent = new Intent();
        intent.putExtra("bindResult", baseModel.getData());
        setResult(100, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
}
