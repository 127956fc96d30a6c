// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), not served by any registry (the IM cloud can't be had):
// one-to-one messages, kept per conversation in memory.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgService {
    /** For setChattingAccount: no conversation is open. */
    String MSG_CHATTING_ACCOUNT_NONE = "none";

    /** Sends from the current account; the recipient's observers receive a copy. */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Up to limit messages of anchor's conversation older than anchor, newest first. */
    InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist);

    void setChattingAccount(String account, SessionTypeEnum sessionType);

    /** Makes custom attachments of received messages, P2P and chat room alike. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
