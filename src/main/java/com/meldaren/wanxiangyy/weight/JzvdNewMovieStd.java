package com.meldaren.wanxiangyy.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * Player of the new-movie video screen. The screen has its own title bar, so the player's top bar
 * (back arrow and title) stays hidden while it is not fullscreen.
 */
public class JzvdNewMovieStd extends JzvdStd {

    public JzvdNewMovieStd(Context context) {
        super(context);
    }

    public JzvdNewMovieStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(screen == SCREEN_FULLSCREEN ? topCon : View.INVISIBLE, bottomCon,
                startBtn, loadingPro, posterImg, bottomPro, retryLayout);
    }
}
