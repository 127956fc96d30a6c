/*
 * Base for fragment pages. onCreateView inflates the layout, binds the views with ButterKnife and
 * creates the presenter; onViewCreated then calls initToolbar followed by initData. onDestroyView
 * reverses this: it detaches the presenter so pending requests are dropped, unbinds the views and
 * hides the loading dialog, while the fragment object itself may live on. The BaseView callbacks
 * skip the toast, the dialog or the login screen when no context or activity is attached.
 */
package com.meldaren.wanxiangyy.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.weight.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：布局、ButterKnife 绑定、Presenter 的创建与解绑，以及 BaseView 的回调
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;

    /**
     * Root of the inflated layout, assigned anew whenever the view is rebuilt.
     */
    protected View view;

    private Unbinder unbinder;

    private LoadingDialog loadingDialog;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initToolbar(Bundle savedInstanceState);

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view.
        view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // A presenter from an earlier view was detached in onDestroyView, so a rebuilt view gets a
        // fresh one.
        mPresenter = createPresenter();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so both hooks can use bound views and mPresenter.
        initToolbar(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the presenter's requests and clears its view before the views are unbound.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        hideLoading();
    }

    @Override
    public void showError(String msg) {
        // Without a context, for example once the fragment is detached, the message is dropped.
        if (getContext() != null) {
            ToastUtil.show(getContext(), msg);
        }
    }

    @Override
    public void onErrorCode(BaseModel errorMsg) {
    }

    @Override
    public void showLoading() {
        showLoadingDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        dissMissDialog();
    }

    /**
     * 带文字的加载框
     */
    public void showLoadingDialog(String msg) {
        // Shows nothing when there is no host activity or it is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            // Created on the host activity the first time and reused afterwards.
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.setMessage(msg).show();
    }

    public void dissMissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 登录失效：清掉本地的登录信息，去登录
     */
    @Override
    public void onLoginError(String msg) {
        showError(msg);
        // Clears all stored values first, so they are gone even if no activity is left to open the
        // login screen.
        SharedPreferencesUtils.clearAll();
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), LoginCodeActivity.class));
        }
    }
}
