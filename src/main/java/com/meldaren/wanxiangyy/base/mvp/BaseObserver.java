/*
 * Receives BaseModel responses from an RxJava Observable and splits them into success and failure
 * callbacks for subclasses. onNext compares the response code with BaseContent.basecode. A match
 * goes to onSuccess; anything else goes to onError(String) and then extError. Stream errors arrive
 * at onError(Throwable), which maps the exception class to a code. onException then turns that
 * code into a fixed message for onError(String), so subclasses only supply onSuccess and
 * onError(String).
 */
package com.meldaren.wanxiangyy.base.mvp;

import com.google.gson.JsonParseException;
import com.meldaren.wanxiangyy.base.BaseContent;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<BaseModel<T>> {
    protected BaseView view;

    public static final int NETWORK_ERROR = 100000;
    public static final int NOT_TRUE_OVER = 1004;// 回复数据不为true
    //错误状态码
    public static final int CONNECT_TIMEOUT = 1005;//网络超时
    public static final int CONNECT_ERROR = 1006;//网络异常
    public static final int BAD_NETWORK = 1007;//网络错误
    public static final int PARSE_ERROR = 1008;//数据解析异常
    public BaseObserver(BaseView view) {
        this.view = view;
    }
    public BaseObserver() {
    }

    @Override
    protected void onStart() {
    }

    @Override
    public void onComplete() {
    }

    @Override
	public void onNext(BaseModel<T> baseModel) {
        // Exceptions thrown by onSuccess, onError or extError are caught here and reported as
        // onError(e.toString()) instead of escaping onNext. A null resCode, which fails at equals,
        // is caught the same way.
        try {
            if (baseModel.getResCode().equals(BaseContent.basecode)) {
                onSuccess(baseModel);
            } else {
                // onError runs before extError, so a subclass gets the server's message first and
                // can then inspect the whole model.
                onError(baseModel.getErrorMsg());
                extError(baseModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e.toString());
        }
    }

    /**
     * 错误回调
     * @param baseModel 基础数据+json
     */
    public void extError(BaseModel<T> baseModel){}
    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {     //   HTTP错误
            onException(BAD_NETWORK,"");
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {   //   连接错误
            onException(CONNECT_ERROR,"");
        } else if (e instanceof InterruptedIOException) {   //  连接超时
            onException(CONNECT_TIMEOUT,"");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {   //  解析错误
            onException(PARSE_ERROR,"");
            e.printStackTrace();
        }else if (e != null){
            // Resolves to the abstract onError(String) overload, so any other exception reaches
            // the subclass as its toString text.
            onError(e.toString());
        }else {
            onError("未知错误");
        }
    }
    /**
     * 解析错误等异常
     *
     */
    private void onException(int code,String params) {
        // Only the five listed codes produce a callback. NOT_TRUE_OVER forwards params unchanged,
        // and any other code produces no callback at all.
        switch (code) {
            case CONNECT_ERROR:
                onError("网络不给力，请稍后操作");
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

}
