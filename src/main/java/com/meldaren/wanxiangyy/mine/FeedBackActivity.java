/*
 * Collects free-text feedback, shows how many of 300 characters remain, and sends the text with
 * the stored user id. initData wires the back button, the submit button and the counter watcher.
 * sendSystemError refuses empty input and posts the request on the IO scheduler. It then either
 * thanks the user and closes, or shows the server's error message.
 */
package com.meldaren.wanxiangyy.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.mine.bean.RequestFeedBack;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedBackActivity  extends BaseActivity {

    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    /**
     * tvSubmit and etSign are looked up from the layout in initData; etSign holds the feedback
     * text despite its name.
     */
    private View tvSubmit;
    private TextView tvNum;
    private EditText etSign;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        tvSubmit = findViewById(R.id.tvSubmit);

        tvNum = findViewById(R.id.tvNum);
        etSign = findViewById(R.id.etSign);
        // The field starts empty, so the counter starts at the full 300; later values come from
        // the watcher.
        tvNum.setText(300 +"/300");

        View back = findViewById(R.id.imgBack);
        tvSubmit = findViewById(R.id.tvSubmit);

        back.setOnClickListener(v -> {
            finish();
        });
        tvSubmit.setOnClickListener(v -> {
            sendSystemError();
        });
        etSign.addTextChangedListener(textWatcher);

    }


    private void sendSystemError() {
        // No trim is applied here, so whitespace-only feedback passes the check and is sent.
        if (TextUtils.isEmpty(etSign.getText().toString())) {
            ToastUtil.show("请输入内容");
            return;
        }

        // The user id is read from shared preferences at send time, not when the screen opened.
        RequestFeedBack requestFeedBack = new RequestFeedBack(SharedPreferencesUtils.getUserId(),etSign.getText().toString());
        // Network work runs on the IO scheduler, and results return on the main thread, where the
        // toast and finish() must run.
        apiServer.sendSystemError(requestFeedBack)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseModel data) {
                        ToastUtil.show("感谢您的反馈");
                        FeedBackActivity.this.finish();
                    }
                    @Override
                    public void onError(String errMessage) {
                        ToastUtil.show(errMessage);
                    }
                });
    }

    /**
     * Attached to etSign in initData; only afterTextChanged updates the counter.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Remaining count is 300 minus the current length, e.g. 45 characters typed shows
            // "255/300".
            tvNum.setText(300 - s.toString().length() + "/300");
        }
    };

}
