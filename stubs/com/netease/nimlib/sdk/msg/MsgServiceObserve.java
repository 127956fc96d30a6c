// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), not served by any registry (the IM cloud can't be had):
// registers observers of the messages the current account receives.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgServiceObserve {
    /** register false removes the observer. It receives for the account logged in when registered. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);
}
