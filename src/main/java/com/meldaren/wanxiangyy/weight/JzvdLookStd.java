/*
 * Extends JzvdStd for the movie detail screen with a trial limit and an advert mode. The
 * four-argument setTrySee fills the panel texts. onProgress then checks each tick and, when the
 * trial is on, no advert plays and the position has reached TRY_SEE_TIME, it pauses and shows the
 * overlay panel, whose buttons call OpenVipListener. startVideo hides the panel again, and
 * onStateAutoComplete ends advert mode before notifying OnPlayerCompleteListener. Both
 * constructors run initViews, because setTrySee, onProgress and startVideo use the panel fields
 * without a null check.
 */
package com.meldaren.wanxiangyy.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldaren.wanxiangyy.beans.result.ResultMovie;
import com.meldaren.wanxiangyy.utils.ImageLoader;

import cn.jzvd.JzvdStd;

/**
 * Movie player of the movie detail screen. In trial mode (setTrySee) playback stops after
 * TRY_SEE_TIME and a panel offers opening VIP or buying the movie. While an advert plays
 * (setAdvert) seeking is off, until the advert ends. Listeners hear the end of playback and taps
 * on the share button in the top bar.
 */
public class JzvdLookStd extends JzvdStd {
    /**
     * 试看时长（毫秒）
     */
    private static final long TRY_SEE_TIME = 6 * 60 * 1000;

    /**
     * Only gates the limit check in onProgress; it shows nothing by itself.
     */
    private boolean trySee;
    /**
     * While true, the seek bar is disabled, drags on the picture are swallowed and the trial limit
     * is not checked.
     */
    private boolean advert;
    private ResultMovie retryData;
    private LinearLayout ll_try_see;
    private TextView tv_try_see_tip;
    private TextView tv_open_vip;
    private TextView tv_buy;
    private OpenVipListener openVipListener;
    private OnPlayerCompleteListener completeListener;
    private ShareListener shareListener;

    public JzvdLookStd(Context context) {
        super(context);
        initViews(context);
    }

    public JzvdLookStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        TextView tvShare = createText(context, "分享", 0);
        tvShare.setOnClickListener(v -> {
            if (shareListener != null) {
                shareListener.share();
            }
        });
        topContainer.addView(tvShare, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        // 试看结束后盖在画面上的面板
        ll_try_see = new LinearLayout(context);
        ll_try_see.setOrientation(LinearLayout.VERTICAL);
        ll_try_see.setGravity(Gravity.CENTER);
        // Semi-transparent black (alpha 0xCC) lets the paused frame show through the panel.
        ll_try_see.setBackgroundColor(0xCC000000);
        // A clickable view consumes the touches that land on it, so taps on the panel do not reach
        // the player beneath.
        ll_try_see.setClickable(true);
        ll_try_see.setVisibility(GONE);
        tv_try_see_tip = createText(context, "试看已结束", 0);
        ll_try_see.addView(tv_try_see_tip);
        // The button texts stay empty until the four-argument setTrySee fills them.
        tv_open_vip = createText(context, "", 0xFFFF9900);
        tv_open_vip.setOnClickListener(v -> {
            if (openVipListener != null) {
                openVipListener.openVip();
            }
        });
        tv_buy = createText(context, "", 0xFFFF5A5A);
        tv_buy.setOnClickListener(v -> {
            if (openVipListener != null) {
                openVipListener.buyMovie();
            }
        });
        int margin = dp(10);
        // Each button is 32 dp high, with 10 dp above it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(32));
        lp.topMargin = margin;
        ll_try_see.addView(tv_open_vip, lp);
        // The buy button gets a copy of the params so that the two children never share one params
        // object.
        ll_try_see.addView(tv_buy, new LinearLayout.LayoutParams(lp));
        // The panel is added as the last child, so it is drawn above the player views added before
        // it.
        addView(ll_try_see, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView createText(Context context, String text, int background) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(12), 0, dp(12), 0);
        // A background of 0 leaves the default, which is how the share button and the tip get no
        // fill.
        if (background != 0) {
            textView.setBackgroundColor(background);
        }
        return textView;
    }

    private int dp(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 关闭或开启试看（开启时沿用上次的价格文案）
     */
    public void setTrySee(boolean trySee) {
        this.trySee = trySee;
        // Turning the trial off hides the panel. Turning it on shows nothing until onProgress
        // reaches the limit.
        if (!trySee) {
            ll_try_see.setVisibility(GONE);
        }
    }

    /**
     * @param vipFree     会员可免费观看完整版
     * @param price       影片价格
     * @param memberPrice 会员价格
     */
    public void setTrySee(boolean trySee, boolean vipFree, String price, String memberPrice) {
        setTrySee(trySee);
        tv_try_see_tip.setText(vipFree ? "试看已结束，开通VIP观看完整版" : "试看已结束，购买后观看完整版");
        // The member price is shown only when VIP is not free; e.g. price "9.9" makes the buy
        // button read "9.9元购买".
        tv_open_vip.setText(vipFree ? "开通VIP免费看" : "开通VIP " + memberPrice + "购买");
        tv_buy.setText(price + "元购买");
    }

    /**
     * 正在播放广告时不可拖动进度，广告播完后恢复
     */
    public void setAdvert(boolean advert) {
        this.advert = advert;
        // The seek bar is enabled again by setAdvert(false), which onStateAutoComplete calls when
        // the advert ends.
        progressBar.setEnabled(!advert);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_MOVE on the picture is swallowed, so taps still reach the base and toggle
        // the controls while an advert plays.
        if (advert && v == textureViewContainer && event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return super.onTouch(v, event);
    }

    public void setRetryDate(ResultMovie retryData) {
        this.retryData = retryData;
    }

    @Override
    protected void clickRetryBtn() {
        // Same guard as the retry tap of the projection-room player: with nothing to replay, the
        // tap is ignored.
        if (retryData == null && jzDataSource == null) {
            return;
        }
        super.clickRetryBtn();
    }

    public void setCover(String url) {
        ImageLoader.loadBannerImage(url, posterImageView);
    }

    public void toNormalScreen() {
        // Only leaves fullscreen; in normal screen this does nothing.
        if (screen == SCREEN_FULLSCREEN) {
            gotoNormalScreen();
        }
    }

    public void releaseTimer() {
        cancelProgressTimer();
        cancelDismissControlViewTimer();
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // The limit is 6 × 60 × 1000 = 360 000 ms, so a tick at 360 200 ms trips it. Because the
        // pause happens only while playing, later ticks do not pause again, but they keep the
        // panel visible.
        if (trySee && !advert && position >= TRY_SEE_TIME) {
            if (state == STATE_PLAYING && mediaInterface != null) {
                mediaInterface.pause();
                onStatePause();
            }
            ll_try_see.setVisibility(VISIBLE);
        }
    }

    @Override
    public void startVideo() {
        // Any new start clears the panel; if the trial is still on, the next tick past the limit
        // shows it again.
        ll_try_see.setVisibility(GONE);
        super.startVideo();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Advert mode ends before the listener runs, so the seek bar is already enabled when, for
        // example, the listener loads the movie.
        if (advert) {
            setAdvert(false);
        }
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    public void setOpenVipListener(OpenVipListener openVipListener) {
        this.openVipListener = openVipListener;
    }

    public void setCompleteListener(OnPlayerCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface OpenVipListener {
        void openVip();

        void buyMovie();
    }

    public interface OnPlayerCompleteListener {
        void onComplete();
    }

    public interface ShareListener {
        void share();
    }
}
