/*
 * Binds a new phone number to the current account in two steps: request an SMS code for the typed
 * number, then submit that code. The phone field's watcher enables the send button at exactly 11
 * characters, and the code field's watcher enables the next button at exactly 6. A send tap
 * detaches its own listener, and sendMessageCode validates the number and posts a type "3" code
 * request. A successful send starts a two-minute countdown whose end restores the listener.
 * updateUserPhone then posts the user id, the number captured at send time and the code; on
 * success it stores the number locally and closes the screen, which ChangePhoneActivity opens
 * after verifying the old number.
 */
package com.meldaren.wanxiangyy.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsSendCode;
import com.meldaren.wanxiangyy.mine.bean.RequestBindPhone;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindNewPhoneActivity extends BaseActivity {

    private EditText etPhone;
    private TextView tvSend;
    private TextView tvNext;
    private EditText etCode;
    /**
     * Number captured when a code is requested. The bind request uses this value, not the field's
     * current text, so edits made after sending do not change which number is bound. It is null
     * until a send passes validation.
     */
    private String phoneNum;
    /**
     * Held so onDestroy can cancel it; null until a code has been sent successfully.
     */
    private CountDownTimer countDownTimer;
    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BindNewPhoneActivity.class));
    }

    @Override
    protected void initData() {

        etPhone = findViewById(R.id.etPhone);
        etPhone.addTextChangedListener(textWatcher);
        tvSend = findViewById(R.id.tvSend);
        tvNext = findViewById(R.id.tvNext);
        etCode = findViewById(R.id.etCode);
        etCode.addTextChangedListener(textCodeWatcher);

        findViewById(R.id.imgBack).setOnClickListener(v -> finish());

        tvSend.setOnClickListener(clickListener);
        tvNext.setOnClickListener(v -> updateUserPhone());

    }

    private void sendMessageCode() {

        // Each early return restores the listener the click handler removed; otherwise the button
        // would stay unresponsive.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtil.show("请输入手机号码");
            tvSend.setOnClickListener(clickListener);
            return;
        }
        // Only a minimum length is checked here; the watcher already enables the button at exactly
        // 11 characters.
        if (etPhone.getText().toString().length() < 11) {
            ToastUtil.show(this, "号码无法识别");
            tvSend.setOnClickListener(clickListener);
            return;
        }

        // Set before the request is made, from the same text that is sent.
        phoneNum = etPhone.getText().toString();
        ParamsSendCode paramsSendCode = new ParamsSendCode();
        paramsSendCode.setPhone(etPhone.getText().toString());
        // Request type "3"; ChangePhoneActivity uses "5" for its own code request to the stored
        // number.
        paramsSendCode.setType("3");

        Gson gson = new Gson();
        String parmsString = gson.toJson(paramsSendCode);
        // The params go out as a raw JSON body. FormBody.create here is the inherited
        // RequestBody.create, so no form fields are built.
        RequestBody requestBody = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        parmsString);

        // Network work runs on the io scheduler, and the callbacks run on the main thread, where
        // they touch views.
        apiServer.sendMessageCode(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        // The click listener stays detached while the countdown runs; onFinish
                        // reattaches it.
                        startTimer();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                        tvSend.setOnClickListener(clickListener);
                    }
                });
    }

    /**
     * Detaches itself on click so repeated taps cannot send duplicate requests. It is reattached
     * when the number is refused, on a send error or when the countdown ends.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tvSend.setOnClickListener(null);
            sendMessageCode();
        }
    };

    private void updateUserPhone() {

        // Both checks are needed because the next button is enabled by code length alone, whether
        // or not a code was requested.
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.show("请先获取验证码");
            return;
        }

        // Argument order: user id, new number, code.
        RequestBindPhone requestBindPhone = new RequestBindPhone(
                SharedPreferencesUtils.getUserId(),
                phoneNum,
                etCode.getText().toString()
        );

        apiServer.updateUserPhone(requestBindPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(BaseModel model) {
                        // Saves the new number locally, so later reads of
                        // SharedPreferencesUtils.getPhoneNum, such as ChangePhoneActivity's masked
                        // display, show it.
                        SharedPreferencesUtils.setPhoneNum(phoneNum);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Exactly 11 characters enables sending; any other length, shorter or longer, disables
            // it.
            if (s.toString().length() == 11) {
                tvSend.setEnabled(true);
                tvSend.setBackground(getResources()
                        .getDrawable(R.drawable.bg_e6e980_radius_16));
                tvSend.setTextColor(getResources().getColor(R.color.themeColor));

            } else {
                tvSend.setEnabled(false);
                tvSend.setBackground(getResources()
                        .getDrawable(R.drawable.bg_ccc_radius_16));
                tvSend.setTextColor(getResources().getColor(R.color.textLightColor));
            }
        }
    };

    private TextWatcher textCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Exactly 6 characters enables the next button; any other length disables it.
            if (s.toString().length() == 6) {
                tvNext.setEnabled(true);
                tvNext.setBackground(getResources()
                        .getDrawable(R.drawable.shape_gradient_yellow_radius_16));
                tvNext.setTextColor(Color.parseColor("#FFB17426"));

            } else {
                tvNext.setEnabled(false);
                tvNext.setBackground(getResources()
                        .getDrawable(R.drawable.bg_ccc_radius_16));
                tvNext.setTextColor(getResources().getColor(R.color.textLightColor));
            }
        }
    };

    private void startTimer() {
        // Runs for 120000 ms with a tick every 1000 ms. millisUntilFinished / 1000 truncates, so
        // the label counts down in whole seconds from about 120.
        countDownTimer = new CountDownTimer(2 * 60 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSend.setText(MessageFormat.format("已发送{0}秒", millisUntilFinished / 1000));
                tvSend.setBackground(getResources()
                        .getDrawable(R.drawable.bg_cccccc_radius_16));
                tvSend.setTextColor(getResources().getColor(R.color.textLightColor));
                // The button is enabled here, but taps do nothing until onFinish reattaches the
                // click listener.
                tvSend.setEnabled(true);
            }

            @Override
            public void onFinish() {
                tvSend.setOnClickListener(clickListener);
                tvSend.setText("发送验证码");
                tvSend.setBackground(getResources()
                        .getDrawable(R.drawable.bg_e6e980_radius_16));
                tvSend.setTextColor(getResources().getColor(R.color.themeColor));
            }
        }.start();
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise update views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_new_phone;
    }
}
