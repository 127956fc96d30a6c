/*
 * Shows a titled page in a WebView that is built in code, added to a FrameLayout, and torn down
 * with the activity; clicking back only finishes the activity.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.presenter.AgreementActivityPresenter;
import com.meldaren.wanxiangyy.views.AgreementActivityView;

/**
 * 协议、政策等网页：标题和地址由启动方给出（"title"、"url"）
 */
public class AgreementActivity extends BaseActivity<AgreementActivityPresenter> implements AgreementActivityView {

    /**
     * fl_content and tv_title are never assigned in this class, so they must already be bound when
     * initData runs.
     */
    FrameLayout fl_content;
    TextView tv_title;

    private WebView webView;

    @Override
    protected AgreementActivityPresenter createPresenter() {
        return new AgreementActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        tv_title.setText(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        webView.setWebViewClient(new WebViewClient());
        fl_content.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of the layout before destroy() is called, and both steps happen
        // before super.onDestroy(), so it is no longer attached when it is released.
        fl_content.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }
}
