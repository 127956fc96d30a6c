/*
 * Drives a password reset screen: the user enters a phone number, requests an SMS code, then
 * submits the code with a new password typed twice. The activity checks the input, and the network
 * calls go through the presenter, which reports back through sendMessageCodeSuccess,
 * sendMessageCodeFail and resetPassWordSuccess. The send button's listener acts as the lock on
 * code requests. It is removed when a request starts and put back only on failure or when the
 * 60-second countdown ends. Text watchers move focus forward once the phone and code fields reach
 * full length.
 */
package com.meldaren.wanxiangyy.activities;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.presenter.ForgetPass1ActivityPresenter;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.ForgetPass1ActivityView;

public class ForgetPass1Activity extends BaseActivity<ForgetPass1ActivityPresenter> implements ForgetPass1ActivityView {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_pass_confirm)
    EditText et_pass_confirm;
    @BindView(R.id.tv_send)
    TextView tv_send;

    /**
     * Counts 60 seconds in 1-second ticks after a code is sent. It is created in initData and
     * cancelled in onDestroy.
     */
    private CountDownTimer downTimer;

    @Override
    protected ForgetPass1ActivityPresenter createPresenter() {
        return new ForgetPass1ActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget1;
    }

    @Override
    protected void initData() {

        // tv_send is wired by hand rather than through @OnClick because its listener is detached
        // and reattached at runtime to block repeat requests.
        tv_send.setOnClickListener(clickListener);

        downTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left, truncated by integer division; for example, 42,500
                // ms left displays 42.
                tv_send.setText(getString(R.string.resent_code) + "（" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // Puts back the listener removed when the request was made, so the user can ask
                // for another code.
                tv_send.setOnClickListener(clickListener);
                tv_send.setText(R.string.get_sms_code);
            }
        };
        et_phone.addTextChangedListener(textWatcher);
        et_code.addTextChangedListener(textWatcher2);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:

                // These checks test minimum lengths only: 11 characters for the phone, 6 for the
                // code and 6 for each password. The first failure shows a toast and stops; longer
                // values pass.
                if (et_phone.getText().toString().length() < 11) {
                    ToastUtil.show(this, R.string.remind_correct_phone);
                    return;
                }
                if (et_code.getText().toString().length() < 6) {
                    ToastUtil.show(this, R.string.remind_correct_code);
                    return;
                }
                if (et_pass.getText().toString().length() < 6) {
                    ToastUtil.show(this, R.string.remind_correct_password);
                    return;
                }
                if (et_pass_confirm.getText().toString().length() < 6) {
                    ToastUtil.show(this, R.string.remind_correct_password);
                    return;
                }
                // The two passwords must match exactly, and the confirm field's text is the value
                // sent.
                if (!et_pass_confirm.getText().toString().equals(et_pass.getText().toString())) {
                    ToastUtil.show(this, R.string.remind_password);
                    return;
                }

                mPresenter.resetPassWord(et_phone.getText().toString(), et_code.getText().toString(), et_pass_confirm.getText().toString());

                break;

        }
    }

    @Override
    public void showError(String message) {
        // Delegates unchanged to the base class handling.
        super.showError(message);
    }

    @Override
    public void sendMessageCodeSuccess() {
        // The listener is already null from the click; clearing it again keeps the button inert
        // while the timer runs.
        tv_send.setOnClickListener(null);
        downTimer.start();
    }

    @Override
    public void sendMessageCodeFail(String errorMessage) {
        ToastUtil.show(this, errorMessage);
        // On failure the button is re-enabled at once with its default text, and no countdown
        // runs.
        tv_send.setOnClickListener(clickListener);
        tv_send.setText(R.string.get_sms_code);
    }

    @Override
    public void resetPassWordSuccess() {
        ToastUtil.show(this, R.string.reset_success);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after destruction. downTimer is
        // still null if initData never ran.
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDestroy();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_send:
                    // Applies the same 11-character phone check as submit before any code is
                    // requested.
                    if (et_phone.getText().toString().length() < 11) {
                        ToastUtil.show(ForgetPass1Activity.this, R.string.remind_correct_phone);
                        return;
                    }
                    mPresenter.sendMessageCode(et_phone.getText().toString(),"2");
                    // The listener is removed right after the request starts, so taps while
                    // waiting for the reply do nothing. sendMessageCodeFail or the timer's
                    // onFinish restores it.
                    tv_send.setOnClickListener(null);
                    break;
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Fires only when the length is exactly 11. Typing past 11 does not move focus again
            // unless the text comes back to 11 characters.
            if (editable.toString().length() == 11) {
                et_code.requestFocus();
            }
        }
    };

    private TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Moves focus to the password field once the code reaches exactly 6 characters.
            if (editable.toString().length() == 6) {
                et_pass.requestFocus();
            }
        }
    };
}
