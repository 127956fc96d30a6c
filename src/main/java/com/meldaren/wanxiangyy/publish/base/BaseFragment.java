package com.meldaren.wanxiangyy.publish.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.meldaren.wanxiangyy.fragments.LazyLoadBaseFragment;

/**
 * 拍摄页素材面板的 Fragment 基类：懒加载沿用 LazyLoadBaseFragment，
 * 只把它的回调换成 initArguments / initRootView / initView / initListener / onLazyLoad 这一套
 */
public abstract class BaseFragment extends LazyLoadBaseFragment {

    protected View mRootView;

    protected abstract void initArguments(Bundle bundle);

    protected abstract @LayoutRes
    int initRootView();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * 第一次对用户可见时调用一次（即 onFragmentFirstVisible）
     */
    protected abstract void onLazyLoad();

    @Override
    protected int getLayoutRes() {
        return initRootView();
    }

    @Override
    protected void initView(View rootView) {
        // LazyLoadBaseFragment keeps its root view and calls this on every onCreateView; the
        // subclass sets up a given root view only once, so adapters and decorations are not added
        // twice.
        if (mRootView == rootView) {
            return;
        }
        mRootView = rootView;
        initArguments(getArguments());
        initView();
        initListener();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        onLazyLoad();
    }
}
