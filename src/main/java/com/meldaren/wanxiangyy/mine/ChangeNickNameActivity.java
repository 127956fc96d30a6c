/*
 * Lets the user edit their nickname, starting from the value saved in SharedPreferencesUtils.
 * Typed input passes through an InputFilter that rejects text containing characters in the
 * pattern's ranges, and through a WatcherText built with 20 and the field. Submitting posts the
 * user id and the new name through updateUserInfo. On success the name is saved locally, a
 * UserInfoEditEvent is posted on the default EventBus, and the screen closes.
 */
package com.meldaren.wanxiangyy.mine;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.meldaren.wanxiangyy.utils.WatcherText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ChangeNickNameActivity extends BaseActivity {

    private EditText etNick;
    private View tvSubmit;
    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ChangeNickNameActivity.class));
    }

    @Override
    protected void initData() {

        tvSubmit = findViewById(R.id.tvSubmit);
        etNick = findViewById(R.id.etNick);
        etNick.setText(SharedPreferencesUtils.getNiceName());
        tvSubmit = findViewById(R.id.tvSubmit);

        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        findViewById(R.id.imgDel).setOnClickListener(v -> etNick.setText(""));
        tvSubmit.setOnClickListener(v -> updateUserInfo());

        etNick.addTextChangedListener(new WatcherText(20, etNick));
        // setFilters replaces any filters the EditText already had with this single one.
        etNick.setFilters(new InputFilter[]{inputFilter});


    }

    InputFilter inputFilter = new InputFilter() {

        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // Returning "" drops the whole inserted text when any character in source matches, so
            // pasting text with one such character inserts nothing. Returning null keeps the input
            // unchanged.
            if (emoji.matcher(source).find()) {
                return "";
            }
            return null;
        }

    };

    private void updateUserInfo() {

        // Only a zero-length name is refused; a name of spaces passes.
        if (TextUtils.isEmpty(etNick.getText().toString())) {
            ToastUtil.show("请输入昵称");
            return;
        }

        RequestUpdateInfo requestUpdateInfo = new RequestUpdateInfo();
        requestUpdateInfo.setUserId(SharedPreferencesUtils.getUserId());
        requestUpdateInfo.setNickName(etNick.getText().toString());
        apiServer.updateUserInfo(requestUpdateInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {

                    @Override
                    public void onSuccess(BaseModel model) {
                        // Reads the field again at success time; the request itself carried the
                        // value read when the user submitted.
                        SharedPreferencesUtils.setNickName(etNick.getText().toString());
                        EventBus.getDefault().post(new UserInfoEditEvent());
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(msg);
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_nick_name;
    }
}
