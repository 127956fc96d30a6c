/*
 * Base fragment that merges ViewPager user-visible hints, show/hide changes, resume/pause and the
 * parent's state into one visible/invisible signal. Every path goes through
 * dispatchUserVisibleHint. That method drops repeats and refuses to become visible while a parent
 * of this type is invisible. It also passes each change down to visible child fragments of this
 * type. Subclasses supply getLayoutRes and initView, and they may override onFragmentFirstVisible,
 * which runs once per created view, and onFragmentResume/onFragmentPause, which run on each
 * transition.
 */
package com.meldaren.wanxiangyy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldaren.wanxiangyy.utils.LogUtils;

import java.util.List;

public abstract class LazyLoadBaseFragment extends BaseLifeCircleFragment {

    /**
     * The inflated view is reused if onCreateView runs again while rootView is still set.
     */
    protected View rootView = null;

    Unbinder unbinder;
    protected abstract @LayoutRes
    int getLayoutRes();
    protected abstract void initView(View rootView);

    /**
     * True until the first visible dispatch after each view creation; onDestroyView sets it back.
     */
    private boolean mIsFirstVisible = true;
    /**
     * Set in onActivityCreated; visibility hints that arrive before this are not dispatched here.
     */
    private boolean isViewCreated = false;
    /**
     * The last state dispatched, compared against to suppress duplicate callbacks.
     */
    private boolean currentVisibleState = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
        }
        // Binding and initView both run on every onCreateView, even when the view is reused.
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can set the hint before the view exists; those early calls are skipped here
        // and are picked up in onActivityCreated through getUserVisibleHint.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // First visible dispatch for a fragment that is shown without a hint change, such as the
        // current pager page.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e(getClass().getSimpleName()+"  onHiddenChanged dispatchChildVisibleState  hidden "+hidden);
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the first onResume because onActivityCreated already dispatched; later resumes,
        // such as returning from another activity, restore visibility.
        if (!mIsFirstVisible) {
            if (!isHidden() && !currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment that is both dispatched visible and hinted visible reports invisible on
        // pause.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    private boolean isFragmentVisible(Fragment fragment) {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    private void dispatchUserVisibleHint(boolean currentVisibleState) {
        // A child cannot become visible while its parent of this type is invisible; hiding is
        // never blocked.
        if (currentVisibleState && isParentInvisible()) return;
        if (this.currentVisibleState == currentVisibleState) return;
        this.currentVisibleState = currentVisibleState;
        // Order matters: when showing, this fragment resumes before its children, and when hiding,
        // the children pause first, so a child is never visible under an invisible parent.
        if (currentVisibleState) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            dispatchChildVisibleState(true);
        } else {
            dispatchChildVisibleState(false);
            onFragmentPause();
        }
    }

    private boolean isParentInvisible() {
        LazyLoadBaseFragment parentFragment = (LazyLoadBaseFragment) getParentFragment();
        return parentFragment != null && !parentFragment.isSupportVisible();
    }

    private boolean isSupportVisible() {
        return currentVisibleState;
    }

    private void dispatchChildVisibleState(boolean state) {
        // Only children that are not hidden and are hinted visible get the change, so an
        // off-screen pager page in a child manager is left untouched.
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                if (child instanceof LazyLoadBaseFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((LazyLoadBaseFragment) child).dispatchUserVisibleHint(state);
                }
            }
        }
    }

    //============================ 以下方法 可根据需求进行重写！=========================

    /**
     * when fragment is visible for the first time, here we can do some initialization work
     */
    public void onFragmentFirstVisible() {
        LogUtils.e(getClass().getSimpleName()+"  对用户第一次可见"); // 在此处做些初始化的工作
    }

    /**
     * when fragment becomes visible
     */
    public void onFragmentResume() {
        LogUtils.e(getClass().getSimpleName()+"  对用户可见"); // 在此处做onResume的工作
    }

    /**
     * when fragment becomes invisible
     */
    public void onFragmentPause() {
        LogUtils.e(getClass().getSimpleName()+"  对用户不可见"); // 在此处做onPause的工作
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This reset lets a recreated view receive onFragmentFirstVisible again and blocks hint
        // dispatch until onActivityCreated runs.
        isViewCreated = false;
        mIsFirstVisible = true;
    }
}
