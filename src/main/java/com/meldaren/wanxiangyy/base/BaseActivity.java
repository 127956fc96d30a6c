/*
 * Base for screens. onCreate sets the layout, the status bar text colour, the ButterKnife binding
 * and the presenter, and only then calls initData, so subclasses can use mPresenter and bound
 * views inside initData. onDestroy detaches the presenter, which cancels its pending requests,
 * then unbinds the views and closes the loading dialog. As the BaseView it shows errors as toasts,
 * reuses one loading dialog and handles an expired login.
 */
package com.meldaren.wanxiangyy.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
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
 * 页面基类：布局、ButterKnife 绑定、Presenter 的创建与解绑，以及 BaseView 的回调
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P mPresenter;

    private Unbinder unbinder;

    private LoadingDialog loadingDialog;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * 状态栏用深色文字；深色标题栏的页面返回 false
     */
    public boolean darkBar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ImmersionBar.with(this).statusBarDarkFont(darkBar()).init();
        unbinder = ButterKnife.bind(this);
        // The presenter is created after binding and before initData; any initData code that calls
        // mPresenter depends on this order.
        mPresenter = createPresenter();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's view and disposes its requests, so no callback reaches
        // this destroyed screen.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Closes a dialog left open by a request when the screen goes away.
        hideLoading();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * Empty here, so error codes are ignored unless a subclass overrides this.
     */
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
        // No dialog is shown for a screen that is already finishing.
        if (isFinishing()) {
            return;
        }
        // Built once and reused; later calls only change its message.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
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
        ToastUtil.show(this, msg);
        // Clears all stored values, not only the login data, before opening the login screen; this
        // screen itself stays in the back stack.
        SharedPreferencesUtils.clearAll();
        startActivity(new Intent(this, LoginCodeActivity.class));
    }
}
