// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), not served by any registry (the IM cloud can't be had):
// receives the events an observe* method registered it for, on the main thread.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
