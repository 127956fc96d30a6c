/*
 * Wraps the JzvdStd player for a shared viewing room, where setRole decides whether this viewer
 * may seek and start, pause and seekTo let the room's code drive playback from outside. Every
 * change into playing or paused passes through onStatePlaying or onStatePause, whether it comes
 * from these methods or from the base player. Those two methods forward the change to
 * ProgressListener.status and OnStateListener, and onProgress forwards each position tick. Until
 * setRole runs, role is null, which counts as not host.
 */
package com.meldaren.wanxiangyy.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.meldaren.wanxiangyy.beans.result.ResultMovieUrl;

import cn.jzvd.JzvdStd;

/**
 * Player of the projection room. Role "1" (the host) controls the movie; other roles follow the
 * host and cannot seek themselves. The room hears play/pause changes and the playing position,
 * and can drive the player with start, pause and seekTo. A share button sits in the top bar.
 */
public class JzvdDetailStd extends JzvdStd {
    private String role;
    private ResultMovieUrl retryData;
    private ProgressListener progressListener;
    private OnStateListener stateListener;
    private ShareListener shareListener;

    public JzvdDetailStd(Context context) {
        super(context);
        addShareButton(context);
    }

    public JzvdDetailStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        addShareButton(context);
    }

    private void addShareButton(Context context) {
        TextView tvShare = new TextView(context);
        tvShare.setText("分享");
        tvShare.setTextColor(Color.WHITE);
        tvShare.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvShare.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels, truncating the result; at density 3.0 this gives 36 px on each
        // side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tvShare.setPadding(padding, 0, padding, 0);
        tvShare.setOnClickListener(v -> {
            if (shareListener != null) {
                shareListener.share();
            }
        });
        // topContainer is the base player's top bar, so the button sits in that bar and stretches
        // to its height.
        topContainer.addView(tvShare, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置房间角色，"1"为房主，可拖动进度
     */
    public void setRole(String role) {
        this.role = role;
        // A non-host's seek bar is disabled; calling this again with a new role re-enables or
        // disables it.
        progressBar.setEnabled(isHost());
    }

    private boolean isHost() {
        // Calling equals on the literal makes a null role return false instead of throwing.
        return "1".equals(role);
    }

    /**
     * 记录当前影片的播放信息，重试时沿用当前的播放源
     */
    public void setRetryDate(ResultMovieUrl retryData) {
        this.retryData = retryData;
    }

    @Override
    protected void clickRetryBtn() {
        // With neither a stored movie nor a data source, a retry tap does nothing and the base
        // retry never runs.
        if (retryData == null && jzDataSource == null) {
            return;
        }
        super.clickRetryBtn();
    }

    @Override
    protected void touchActionMove(float x, float y) {
        // The base runs first so that its drag detection can set mChangePosition; for a non-host
        // that flag is then cleared and the progress popup the base may have shown is closed.
        super.touchActionMove(x, y);
        // Only the host may seek by dragging on the picture.
        if (!isHost() && mChangePosition) {
            mChangePosition = false;
            dismissProgressDialog();
        }
    }

    public void start() {
        // A paused player resumes in place and calls onStatePlaying itself so the listeners hear
        // it. Normal, error or completed states restart through startVideo, which needs a data
        // source. Preparing or playing states are left alone.
        if (state == STATE_PAUSE && mediaInterface != null) {
            mediaInterface.start();
            onStatePlaying();
        } else if ((state == STATE_NORMAL || state == STATE_ERROR || state == STATE_AUTO_COMPLETE) && jzDataSource != null) {
            startVideo();
        }
    }

    public void pause() {
        // Only a playing player is paused; in any other state this call does nothing.
        if (state == STATE_PLAYING && mediaInterface != null) {
            mediaInterface.pause();
            onStatePause();
        }
    }

    /**
     * 跳转到指定毫秒处；尚未准备好时在准备完成后跳转
     */
    public void seekTo(long time) {
        // Playing or paused players seek at once; in any other state the time waits in
        // seekToInAdvance, and a later call overwrites it, e.g. seekTo(90000) then seekTo(120000)
        // keeps 120000.
        if (mediaInterface != null && (state == STATE_PLAYING || state == STATE_PAUSE)) {
            mediaInterface.seekTo(time);
        } else {
            seekToInAdvance = time;
        }
    }

    /**
     * Stops the progress ticks and the auto-hide of the controls without releasing the media.
     */
    public void releaseTimer() {
        cancelProgressTimer();
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStatePlaying() {
        // The base runs first so that state is already updated when the listeners are called.
        super.onStatePlaying();
        if (progressListener != null) {
            progressListener.status(true);
        }
        if (stateListener != null) {
            stateListener.onPlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (progressListener != null) {
            progressListener.status(false);
        }
        if (stateListener != null) {
            stateListener.onPause();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // Only the position in milliseconds is passed on; the percentage and the duration are not.
        super.onProgress(progress, position, duration);
        if (progressListener != null) {
            progressListener.onProgress(position);
        }
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setStateListener(OnStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface ProgressListener {
        void status(boolean start);

        void onProgress(long currentDuration);
    }

    public interface OnStateListener {
        void onPause();

        void onPlaying();
    }

    public interface ShareListener {
        void share();
    }
}
