/*
 * Flowable version of the BaseModel response handler that also drives the BaseView loading
 * indicator. onStart shows loading when a view was given, and onNext or onError hides it. onNext
 * sends a response whose code equals BaseContent.basecode to onSuccess. Otherwise it hands the
 * model to view.onErrorCode and reports through onException. Transport and parse exceptions go
 * through onError(Throwable), which maps them to codes that onException turns into fixed texts for
 * the abstract onError(String).
 */
package com.meldaren.wanxiangyy.base.mvp;

import com.google.gson.JsonParseException;
import com.meldaren.wanxiangyy.base.BaseContent;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserverFlowable<T> extends DisposableSubscriber<BaseModel<T>> {
    protected BaseView view;

    public static final int NETWORK_ERROR = 100000;
    public static final int NOT_TRUE_OVER = 1004;// 回复数据不为true
    //错误状态码
    public static final int CONNECT_TIMEOUT = 1005;//网络超时
    public static final int CONNECT_ERROR = 1006;//网络异常
    public static final int BAD_NETWORK = 1007;//网络错误
    public static final int PARSE_ERROR = 1008;//数据解析异常

    public BaseObserverFlowable(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        // view may be null because the constructor accepts any value, and every view call in this
        // class is guarded the same way.
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(BaseModel<T> baseModel) {
        try {
            if (view != null) {
                // Loading is hidden before the code check, so it disappears on both success and
                // server-side failure.
                view.hideLoading();
            }
            if (baseModel.getResCode().equals(BaseContent.basecode)) {
                onSuccess(baseModel);
            } else {
                if (view != null) {
                    view.onErrorCode(baseModel);
                }
                // The PARSE_ERROR case ignores params. The subclass therefore receives the fixed
                // parse-failure text, while the server's message reaches only the view through the
                // model given to onErrorCode.
                onException(PARSE_ERROR, baseModel.getErrorMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideLoading();
        }
        if (e instanceof HttpException) {     //   HTTP错误
            onException(BAD_NETWORK, "");
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {   //   连接错误
            onException(CONNECT_ERROR, "");
        } else if (e instanceof InterruptedIOException) {   //  连接超时
            // SocketTimeoutException is an InterruptedIOException, so socket timeouts are reported
            // as CONNECT_TIMEOUT.
            onException(CONNECT_TIMEOUT, "");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {   //  解析错误
            onException(PARSE_ERROR, "");
            e.printStackTrace();
        } else if (e != null) {
            // Calls the String overload with the exception text when no known type matched.
            onError(e.toString());
        } else {
            onError("未知错误");
        }
    }

    /**
     * 解析错误等异常
     */
    private void onException(int code, String params) {
        // CONNECT_ERROR, CONNECT_TIMEOUT, BAD_NETWORK and PARSE_ERROR map to fixed texts, and
        // NOT_TRUE_OVER forwards params. Any other code yields no callback.
        switch (code) {
            case CONNECT_ERROR:
                onError("网络不给力，请稍候操作");
                break;
            case CONNECT_TIMEOUT:
                onError("连接超时");
                break;
            case BAD_NETWORK:
                onError("网络错误");
                break;
            case PARSE_ERROR:
                onError("数据解析失败");
                break;
            case NOT_TRUE_OVER:
                onError(params);
                break;
            default:
                break;
        }
    }

    public abstract void onSuccess(BaseModel<T> baseModel);

    public abstract void onError(String errorMsg);

    public abstract void loginInvalid();
}
