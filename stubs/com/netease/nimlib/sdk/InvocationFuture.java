// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), not served by any registry (the IM cloud can't be had):
// the pending result of a service call; the callback gets it on the main thread.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
