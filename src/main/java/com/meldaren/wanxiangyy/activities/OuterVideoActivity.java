/*
 * Plays a film from outside sources in an in-app WebView, one source at a time, chosen from a
 * horizontal picker. initData reads the source list and film code from the launching Intent, picks
 * the first source flagged as selected, builds the WebView and the picker, and loads that source.
 * playSource is the single path for switching: it moves the selected flag, updates the title and
 * loads the new URL. feedBack reports the source at currentPosition to the presenter. The back key
 * walks the web history before leaving, and onDestroy tears the WebView down.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.SourcePickerAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultMovieUrl;
import com.meldaren.wanxiangyy.presenter.OuterVideoActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.OuterVideoActivityView;

import java.util.ArrayList;
import java.util.List;

/**
 * 站外片源播放：启动方放入 "sources"（片源列表，select 为当前片源）和 "movieCode"，
 * 网页打开所选片源的播放地址，可切换片源，可反馈无法播放
 */
public class OuterVideoActivity extends BaseActivity<OuterVideoActivityPresenter> implements OuterVideoActivityView {

    FrameLayout fl_content;
    TextView tv_title;
    RecyclerView rc_source;

    private WebView webView;
    private List<ResultMovieUrl.OutsideUrl> sources;
    private String movieCode;
    /**
     * Index into sources of the playing source; stays 0 when no source is flagged.
     */
    private int currentPosition = 0;

    @Override
    protected OuterVideoActivityPresenter createPresenter() {
        return new OuterVideoActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_outer_video;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        fl_content = findViewById(R.id.fl_content);
        tv_title = findViewById(R.id.tv_title);
        rc_source = findViewById(R.id.rc_source);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_feedback).setOnClickListener(v -> feedBack());

        movieCode = getIntent().getStringExtra("movieCode");
        sources = new ArrayList<>();
        // A missing extra leaves sources empty, so nothing is loaded and feedback does nothing.
        List<ResultMovieUrl.OutsideUrl> extra = (List<ResultMovieUrl.OutsideUrl>) getIntent().getSerializableExtra("sources");
        if (extra != null) {
            sources.addAll(extra);
        }
        // The first flagged source wins: flags false, true, true give position 1.
        for (int i = 0; i < sources.size(); i++) {
            if (sources.get(i).isSelect()) {
                currentPosition = i;
                break;
            }
        }

        // Built in code and added to fl_content so that onDestroy can detach and destroy it.
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a WebViewClient set, pages and redirects load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        fl_content.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        rc_source.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        SourcePickerAdapter sourcePickerAdapter = new SourcePickerAdapter(sources, this);
        sourcePickerAdapter.setSourceSelectListener(this::playSource);
        rc_source.setAdapter(sourcePickerAdapter);

        // playSource reads sources.get(position), so it is skipped when the list is empty.
        if (sources.size() > 0) {
            playSource(currentPosition);
        }
    }

    /**
     * 打开第 position 个片源的播放地址
     */
    private void playSource(int position) {
        // Afterwards only the chosen source carries the select flag.
        for (int i = 0; i < sources.size(); i++) {
            sources.get(i).setSelect(i == position);
        }
        currentPosition = position;
        tv_title.setText(sources.get(position).getSourceName());
        webView.loadUrl(sources.get(position).getPlayUrl());
    }

    private void feedBack() {
        // No user id means not logged in: the login screen opens and no report is sent.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginCodeActivity.class));
            return;
        }
        if (sources.size() == 0) {
            return;
        }
        // The report text is the current source's name followed by a fixed suffix.
        mPresenter.movieFeedBack(SharedPreferencesUtils.getUserId(), sources.get(currentPosition).getSourceName() + "无法播放",
                movieCode, "1", "1");
    }

    @Override
    public void feedBackSuccess(BaseModel baseModelResult) {
        ToastUtil.show(this, "反馈成功");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to the previous web page while there is one; only then does the activity
        // handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (fl_content != null) {
            // Removed from its parent before destroy is called.
            fl_content.removeAllViews();
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
