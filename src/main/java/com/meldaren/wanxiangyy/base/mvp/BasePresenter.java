/*
 * Holds the view and the ApiServer that subclasses use to make requests. addDisposable subscribes
 * to a request on an io thread, delivers the result on the main thread and records the
 * subscription. detachView then clears the view and disposes every recorded subscription.
 */
package com.meldaren.wanxiangyy.base.mvp;

import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程发出、在主线程回调；页面销毁时 detachView 取消还没回来的请求
 */
public class BasePresenter<V extends BaseView> {

    private CompositeDisposable compositeDisposable;

    public V baseView;

    /**
     * Taken when the presenter is built, so it uses the server address current at that moment.
     */
    protected ApiServer apiServer = ApiRetrofit.getInstance().getApiService();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * 解除绑定
     */
    public void detachView() {
        // baseView is null from here on, so code that reaches it later has to check.
        baseView = null;
        removeDisposable();
    }

    @SuppressWarnings("unchecked")
    public void addDisposable(Observable<?> observable, DisposableObserver observer) {
        // Created lazily on the first request.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            // A disposed CompositeDisposable stays disposed, so any addDisposable on this
            // presenter afterwards has its subscription disposed at once.
            compositeDisposable.dispose();
        }
    }
}
