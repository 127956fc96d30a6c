// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), not served by any registry (the IM cloud can't be had):
// the outcome of a service call, on the main thread.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
