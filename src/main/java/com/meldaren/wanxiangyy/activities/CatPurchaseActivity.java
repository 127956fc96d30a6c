/*
 * Shows a web page in a WebView built in code and placed in fl_content, with JavaScript and DOM
 * storage on and the page title mirrored into the header. Both the header back arrow and the
 * hardware back key walk the WebView's history first, and close the page only when there is
 * nothing to go back to.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.presenter.CatPurchaseActivityPresenter;
import com.meldaren.wanxiangyy.views.CatPurchaseActivityView;

/**
 * 购票、票务订单网页：地址由启动方给出（"url"）
 */
public class CatPurchaseActivity extends BaseActivity<CatPurchaseActivityPresenter> implements CatPurchaseActivityView {

    FrameLayout fl_content;
    TextView tv_title;

    private WebView webView;

    @Override
    protected CatPurchaseActivityPresenter createPresenter() {
        return new CatPurchaseActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cat_purchase;
    }

    @Override
    protected void initData() {
        fl_content = findViewById(R.id.fl_content);
        tv_title = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> goBack());

        // Built here rather than in the layout, so onDestroy has to detach it from fl_content and
        // destroy it.
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 站内跳转留在本页
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each title the page reports replaces the header text, so it follows navigation
                // inside the WebView.
                tv_title.setText(title);
            }
        });
        fl_content.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * 网页能后退先后退，否则关闭
     */
    private void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            // Returning true consumes the key, so the activity is not closed while web history
            // remains.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (fl_content != null) {
            // The WebView is taken out of the hierarchy before destroy() and before
            // super.onDestroy(), so the destroyed view is no longer attached to the window.
            fl_content.removeAllViews();
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
