/*
 * First step of changing the account phone number: the code is checked against the stored number
 * before BindNewPhoneActivity opens. The stored number is shown masked. A send tap requests a type
 * "5" code to that number and, on success, starts a two-minute countdown. The next button posts
 * the user id, the typed code and the stored number for verification, and only a successful reply
 * opens the binding screen and closes this one. The send listener is detached on each tap and
 * restored on a send error or when the countdown ends.
 */
package com.meldaren.wanxiangyy.mine;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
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
import com.meldaren.wanxiangyy.mine.bean.RequestVerifyPhoneCode;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangePhoneActivity extends BaseActivity {

    private TextView tvPhone;
    private TextView tvSend;
    private TextView tvNext;
    private EditText etCode;
    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    private CountDownTimer countDownTimer;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ChangePhoneActivity.class));
    }

    @Override
    protected void initData() {

        tvPhone = findViewById(R.id.tvPhone);
        // Utils.getPhoneWithStar masks the number for display only; requests use the unmasked
        // value from SharedPreferencesUtils.
        tvPhone.setText(Utils.getPhoneWithStar(SharedPreferencesUtils.getPhoneNum()));
        tvSend = findViewById(R.id.tvSend);
        tvNext = findViewById(R.id.tvNext);
        etCode = findViewById(R.id.etCode);

        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        tvPhone.setText(Utils.getPhoneWithStar(SharedPreferencesUtils.getPhoneNum()));

        tvSend.setOnClickListener(clickListener);
        tvNext.setOnClickListener(v -> verifyPhoneCode());
    }

    private void sendMessageCode() {

        ParamsSendCode paramsSendCode = new ParamsSendCode();
        // Unlike BindNewPhoneActivity, no number is typed here; the code goes to the stored
        // number.
        paramsSendCode.setPhone(SharedPreferencesUtils.getPhoneNum());
        paramsSendCode.setType("5");

        Gson gson = new Gson();
        String parmsString = gson.toJson(paramsSendCode);
        RequestBody requestBody = FormBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        parmsString);

        apiServer.sendMessageCode(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        startTimer();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                        tvSend.setOnClickListener(clickListener);
                    }
                });
    }

    private View.OnClickListener clickListener = v -> {
        // Detaching after the call still works. observeOn(mainThread) delivers the result later on
        // the main thread, so an error's reattachment runs after this handler returns.
        sendMessageCode();
        tvSend.setOnClickListener(null);
    };

    private void verifyPhoneCode() {

        // Argument order: user id, code, phone. The code is sent as typed, including when it is
        // empty, and the server's reply decides the outcome.
        RequestVerifyPhoneCode verifyPhoneCode = new RequestVerifyPhoneCode(
                SharedPreferencesUtils.getUserId(),
                etCode.getText().toString(),
                SharedPreferencesUtils.getPhoneNum()
        );

        apiServer.verifyPhoneCode(verifyPhoneCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(BaseModel model) {
                        // finish() removes this screen, so going back from the binding step does
                        // not return to verification.
                        BindNewPhoneActivity.startActivity(ChangePhoneActivity.this);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                });

    }

    private void startTimer() {
        // Same countdown as BindNewPhoneActivity: 120000 ms with 1000 ms ticks, and the label
        // shows whole seconds left.
        countDownTimer = new CountDownTimer(2 * 60 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSend.setText(MessageFormat.format("已发送{0}秒", millisUntilFinished / 1000));
                tvSend.setBackground(getResources()
                        .getDrawable(R.drawable.bg_cccccc_radius_16));
                tvSend.setTextColor(getResources().getColor(R.color.textLightColor));
                // The button looks enabled during the countdown but has no click listener until
                // onFinish.
                tvSend.setEnabled(true);
            }

            @Override
            public void onFinish() {
                tvSend.setText("发送验证码");
                tvSend.setBackground(getResources()
                        .getDrawable(R.drawable.bg_e6e980_radius_16));
                tvSend.setTextColor(getResources().getColor(R.color.themeColor));
                tvSend.setOnClickListener(clickListener);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating views after the activity is destroyed.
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
        return R.layout.activity_change_phone;
    }
}
