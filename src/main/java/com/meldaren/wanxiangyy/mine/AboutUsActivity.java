/*
 * Shows the app version and legal agreement links, and checks the server for a newer package.
 * initData wires the views and starts checkLocalPackage, whose response goes to showUpdate.
 * showUpdate either hides the red dot, or records the download url and description, opens the
 * update dialog and shows the dot. The response bean and url stay in fields, so a later tap on the
 * about row can reopen the dialog; until an update response arrives, that tap only reports that
 * the app is up to date. Each agreement row opens AgreementActivity with its own url and title.
 */
package com.meldaren.wanxiangyy.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.AgreementActivity;
import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.mine.bean.ParamsCheckVersion;
import com.meldaren.wanxiangyy.mine.bean.ResultCheckVersion;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    private TextView tvVersion;
    private View dot;
    /**
     * Last version-check response. It is stored after showUpdate has run so the about row can show
     * the dialog again.
     */
    private ResultCheckVersion bean;

    private String content;

    /**
     * Rebuilt on every showUpdate call that finds an update; it is not reused across calls.
     */
    private DownloadBuilder builder;

    /**
     * Launches this screen from any Context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    /**
     * Download url from the last check. It stays null until a response arrives whose update flag
     * does not end in 0, and the about row tests it to decide between the toast and the dialog.
     */
    private String url;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen calls the API service directly.
        return null;
    }

    ApiServer apiServer;

    public AboutUsActivity() {
        apiServer = ApiRetrofit.getInstance().getApiService();
    }

    @Override
    protected void initData() {
        tvVersion = findViewById(R.id.tvVersion);
        dot = findViewById(R.id.dot);

        // Prefixes the version name with V, so a version name of 2.1.0 shows as V2.1.0.
        tvVersion.setText(MessageFormat.format("V{0}", Utils.getAppVersionName()));

        findViewById(R.id.imgBack).setOnClickListener(v -> AboutUsActivity.this.finish());
        // Runs asynchronously, so url and bean are still null until the response comes back.
        checkLocalPackage();
        findViewById(R.id.clAbout).setOnClickListener(v -> {
            // An empty or null url means no update was found or the check has not returned yet.
            if(TextUtils.isEmpty(url)){
                ToastUtil.show("已经是最新版本");
            }else {
                showUpdate(bean);
            }
        });

        findViewById(R.id.tvPrivacy).setOnClickListener(v -> {
            // Each agreement row reuses AgreementActivity, passing the page address and the screen
            // title as the url and title extras.
            Intent intent=new Intent(this, AgreementActivity.class);
            intent.putExtra("url", BaseContent.PrivacyAgreementUrl);
            intent.putExtra("title", "隐私协议");
            startActivity(intent);
        });

        findViewById(R.id.tvAgreement).setOnClickListener(v -> {
            Intent intent=new Intent(this, AgreementActivity.class);
            intent.putExtra("url",BaseContent.UserAgreementUrl);
            intent.putExtra("title","服务协议");
            startActivity(intent);
        });

        findViewById(R.id.tvAnchor).setOnClickListener(v -> {
            Intent intent=new Intent(this, AgreementActivity.class);
            intent.putExtra("url",BaseContent.AnchorAgreementUrl);
            intent.putExtra("title","主播协议");
            startActivity(intent);
        });

        findViewById(R.id.tvMember).setOnClickListener(v -> {
            Intent intent=new Intent(this, AgreementActivity.class);
            intent.putExtra("url",BaseContent.ServiceAgreementUrl);
            intent.putExtra("title","会员服务协议");
            startActivity(intent);
        });

        findViewById(R.id.tvCancellation).setOnClickListener(v -> {
            Intent intent=new Intent(this, AgreementActivity.class);
            intent.putExtra("url",BaseContent.AccountCancellationUrl);
            intent.putExtra("title","账号注销协议");
            startActivity(intent);
        });

        findViewById(R.id.clSever).setOnClickListener(v -> {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "010-55500000");
            intent.setData(data);
            startActivity(intent);
        });

    }

    public void checkLocalPackage() {
        // Sends the user id, the fixed value A and the version name; the empty-string prefix turns
        // the version into a String.
        ParamsCheckVersion paramsCheckVersion = new ParamsCheckVersion(SharedPreferencesUtils.getUserId(), "A", "" + Utils.getAppVersionName());
        apiServer.checkLocalPackage(paramsCheckVersion).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResultCheckVersion>() {

            @Override
            public void onSuccess(BaseModel<ResultCheckVersion> resultCheckVersionBaseModel) {
                // showUpdate runs before bean is stored, so bean is set only after the dialog
                // logic has finished.
                showUpdate(resultCheckVersionBaseModel.getData());
                bean = resultCheckVersionBaseModel.getData();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        });
    }

    private UIData crateUIData(String url, String content) {
        UIData uiData = UIData.create();
        uiData.setTitle("约影有新版本啦！");
        uiData.setDownloadUrl(url);
        uiData.setContent(content);
        return uiData;
    }

    private void showUpdate(ResultCheckVersion resultCheckVersion) {
        // A flag ending in 0, such as 0 or 10, means no update: the dot is hidden and url keeps
        // its previous value.
        if (resultCheckVersion.getUpdateFlag().endsWith("0")) {
            dot.setVisibility(View.GONE);
            return;
        }
        url = resultCheckVersion.getDownUrl();
        content = resultCheckVersion.getDesc();

        // downloadOnly builds the dialog straight from the UIData, using the title plus the url
        // and description from this response.
        builder = AllenVersionChecker.getInstance().downloadOnly(crateUIData(url, content));
        // "2" 表示强制更新，关闭更新时退出页面
        if (resultCheckVersion.getUpdateFlag().equals("2")) {
            builder.setForceUpdateListener(() -> AboutUsActivity.this.finish());
        } else {
            // Any other flag that does not end in 0, for example 1, leaves the dialog without a
            // force-update listener.
            builder.setForceUpdateListener(null);
        }
        builder.executeMission(this);
        // The dot marks that an update is available.
        dot.setVisibility(View.VISIBLE);
    }
}
