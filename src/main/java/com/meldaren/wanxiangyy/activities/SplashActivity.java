/*
 * Splash screen that counts down and then opens MainActivity. When it is launched from a chat
 * notification carrying messages, it instead opens a private chat with the sender of the last
 * message and closes. The countdown is a Handler that posts itself a message every second. Tapping
 * the counter, pressing back or destroying the activity removes pending messages, so no later tick
 * starts MainActivity.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.presenter.SplashActivityPresenter;
import com.meldaren.wanxiangyy.views.SplashActivityView;

import java.util.ArrayList;

/**
 * app开屏页面
 */
public class SplashActivity extends BaseActivity<SplashActivityPresenter> implements SplashActivityView {

    @BindView(R.id.tv_counter)
    TextView tv_counter;
    private static boolean firstEnter = true; // 是否第一次进入
    /**
     * Seconds left. Each tick decrements before checking, so starting at 2 shows 1 after one
     * second and reaches 0 after two seconds, which opens MainActivity.
     */
    private int counter = 2;
    private String splash = "";
    private String splashVersion = "0";

    private Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_counter.setText(getString(R.string.jump) + "" + (--counter));
            if (counter == 0) {
                removeCallbacksAndMessages(null);
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected SplashActivityPresenter createPresenter() {
        return new SplashActivityPresenter(SplashActivity.this);
    }

    @Override
    protected void initData() {
        // This extra holds the notification's messages, and only the sender account of the last
        // one is used.
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            ArrayList<IMMessage> messages = (ArrayList<IMMessage>) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            // A null or empty list falls back to the normal countdown.
            if (messages != null && messages.size() > 0) {
                PrivateChatActivity.startActivity(SplashActivity.this, messages.get(messages.size() - 1).getFromAccount());
                finish();
            } else {
                countDownHandler.sendEmptyMessageDelayed(0, 1000);
            }
        } else {
            countDownHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        firstEnter = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @OnClick(R.id.tv_counter)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_counter:
                // Pending ticks are dropped first so the countdown cannot open MainActivity a
                // second time.
                countDownHandler.removeCallbacksAndMessages(null);
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        countDownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        // Clears ticks before teardown so handleMessage never runs against the finished activity.
        countDownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
