/*
 * Lets the user edit a single-line signature, shows how many of 30 characters remain, and submits
 * the text to the server as the user's introduction. The static startActivity stores the starting
 * text in a shared static field before launching, and initData reads it back to pre-fill the
 * field. initData also wires the back button, the submit button and the live counter. On submit,
 * updateUserInfo rejects blank input, sends the request off the main thread, and on success
 * broadcasts a UserInfoEditEvent over EventBus before closing.
 */
package com.meldaren.wanxiangyy.mine;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.meldaren.wanxiangyy.event.UserInfoEditEvent;
import com.meldaren.wanxiangyy.mine.bean.RequestUpdateInfo;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ChangeSignatureActivity extends BaseActivity {

    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    /**
     * Holds the text passed to startActivity; it lives on the class rather than in the Intent, so
     * initData shows whatever the most recent startActivity call stored.
     */
    private static String sign;
    private View tvSubmit;
    private TextView tvNum;
    private EditText etSign;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_sign;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Writes the static sign before starting the activity, so the value is in place by the time
     * the new instance runs initData.
     */
    public static void startActivity(Context context, String signature) {
        Intent intent = new Intent(context, ChangeSignatureActivity.class);
        sign = signature;
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        tvSubmit = findViewById(R.id.tvSubmit);

        tvNum = findViewById(R.id.tvNum);
        etSign = findViewById(R.id.etSign);
        etSign.setText(sign);
        // Puts the cursor after the pre-filled text so typing continues at the end.
        etSign.setSelection(etSign.getText().toString().length());
        // The counter shows 30 minus the current length, e.g. a 12-character signature shows
        // "18/30"; the watcher below keeps the same formula on every edit.
        tvNum.setText(30 - etSign.getText().toString().length() + "/30");

        View back = findViewById(R.id.imgBack);
        tvSubmit = findViewById(R.id.tvSubmit);

        back.setOnClickListener(v -> {
            finish();
        });
        tvSubmit.setOnClickListener(v -> {
            updateUserInfo();
        });
        etSign.addTextChangedListener(textWatcher);

        // Swallow the enter key so the signature stays on one line
        etSign.setOnEditorActionListener((textView, i, keyEvent) -> {
            // A null keyEvent, as soft-keyboard editor actions can send, returns false, so only a
            // real Enter key event is consumed.
            return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        });

    }


    private void updateUserInfo() {

        if (TextUtils.isEmpty(etSign.getText().toString().trim())) {
            ToastUtil.show("签名不能为空");
            return;
        }
        RequestUpdateInfo requestUpdateInfo = new RequestUpdateInfo();
        requestUpdateInfo.setUserId(SharedPreferencesUtils.getUserId());
        requestUpdateInfo.setIntroduction(etSign.getText().toString());
        // The request runs on the IO scheduler and results come back on the main thread, so the
        // toast and finish() in the callbacks touch the UI safely.
        apiServer.updateUserInfo(requestUpdateInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseModel data) {
                        // Listeners for UserInfoEditEvent can refresh the profile; the event is
                        // posted before finish() so it goes out while this screen still exists.
                        EventBus.getDefault().post(new UserInfoEditEvent());
                        ChangeSignatureActivity.this.finish();
                    }

                    @Override
                    public void onError(String errMessage) {
                        ToastUtil.show(errMessage);
                    }
                });
    }

    /**
     * Created during construction but only attached in initData, by which time tvNum has been
     * looked up; only afterTextChanged does any work.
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
            tvNum.setText(30 - s.toString().length() + "/30");
        }
    };

}
