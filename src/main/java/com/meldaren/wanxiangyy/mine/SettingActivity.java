/*
 * Settings screen whose rows open the profile, about, account security and feedback screens. The
 * back icon closes the screen, and a cache row shows the total cache size and clears the cache
 * when tapped. The logout row sends the stored user id and login type to quitLogin on an IO thread
 * and handles the reply on the main thread. On success it wipes SharedPreferences, posts a
 * LogoutEvent on the default EventBus and closes the screen; on failure it shows the error
 * message.
 */
package com.meldaren.wanxiangyy.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.beans.params.ParamsQuitLogin;
import com.meldaren.wanxiangyy.event.LogoutEvent;
import com.meldaren.wanxiangyy.utils.CacheUtil;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    private TextView tvLogout,tvCache;
    /**
     * Taken from the ApiRetrofit singleton when the activity is constructed.
     */
    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context,SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

        findViewById(R.id.tvInfo).setOnClickListener(v -> {
            /*个人资料*/
            PersonalInfoActivity.startActivity(this);
        });
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        findViewById(R.id.clAbout).setOnClickListener(v -> {
            AboutUsActivity.startActivity(this);
        });
        findViewById(R.id.tvAccount).setOnClickListener(v -> {
            AccountSecurityActivity.startActivity(this);
        });
        findViewById(R.id.tvFeedBack).setOnClickListener(v -> {
            FeedBackActivity.startActivity(this);
        });

        tvLogout = findViewById(R.id.tvLogout);
        tvLogout.setOnClickListener(clickListener);

        tvCache = findViewById(R.id.tvCache);
        // The size is read again after clearing, so the label shows what is left rather than the
        // old total.
        tvCache.setText(CacheUtil.getTotalCacheSize(this));
        tvCache.setOnClickListener(v -> {
            CacheUtil.clearAllCache(this);
            tvCache.setText(CacheUtil.getTotalCacheSize(this));
            ToastUtil.show("已清除缓存");
        });
    }

    /**
     * Kept as a field so that both request callbacks can reattach this same listener.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            /*退出登录*/
            tvLogout.setOnClickListener(null);
            // The login type falls back to an empty string when none is stored.
            ParamsQuitLogin params = new ParamsQuitLogin(
                    SharedPreferencesUtils.getUserId(),
                    (String) SharedPreferencesUtils.getParam(BaseContent.LOGINTYPE,""));
            // While this request is pending, the logout row has no listener, so further taps send
            // nothing; both callbacks below restore it.
            apiServer.quitLogin(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver() {
                        @Override
                        public void onSuccess(BaseModel t) {
                            tvLogout.setOnClickListener(clickListener);
                            // The stored session is wiped before LogoutEvent is posted and before
                            // the screen finishes.
                            SharedPreferencesUtils.clearAll();
                            //通知首页退出登录
                            EventBus.getDefault().post(new LogoutEvent());
                            finish();
                        }

                        @Override
                        public void onError(String msg) {
                            // On failure nothing stored is changed and the screen stays open, so
                            // the user can tap logout again.
                            tvLogout.setOnClickListener(clickListener);
                            ToastUtil.show(msg);
                        }
                    });
        }
    };

}
