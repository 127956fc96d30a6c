// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), not served by any registry (the IM cloud can't be had):
// the entry to the services of the in-process IM (see com.netease.nimlib.InProcessIm).
package com.netease.nimlib.sdk;

import com.netease.nimlib.InProcessIm;

public class NIMClient {
    private NIMClient() {
    }

    /** One of AuthService, MsgService, MsgServiceObserve, ChatRoomService, ChatRoomServiceObserver. */
    public static <T> T getService(Class<T> clazz) {
        return InProcessIm.getService(clazz);
    }
}
