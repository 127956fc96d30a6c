// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), not served by any registry (the IM cloud can't be had):
// a message. Serialising it (Intent extras, delivery to a receiver) writes a custom attachment
// as its JSON and reads it back through the registered MsgAttachmentParser.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.InProcessIm;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.UUID;

public class IMMessage implements Serializable {
    private final String uuid = UUID.randomUUID().toString();
    private final String fromAccount;
    /** The recipient account of a P2P message, the room id of a chat-room message. */
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final String content;
    private final long time;
    private transient MsgAttachment attachment;

    public IMMessage(String fromAccount, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                     String content, MsgAttachment attachment, long time) {
        this.fromAccount = fromAccount;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.time = time;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    /** The other party of a P2P message as seen by the current account, else the room id. */
    public String getSessionId() {
        if (sessionType == SessionTypeEnum.P2P && sessionId.equals(InProcessIm.currentAccount()) && fromAccount != null) {
            return fromAccount;
        }
        return sessionId;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    /** Milliseconds since the epoch. */
    public long getTime() {
        return time;
    }

    /** The server environment tag; there is one in-process server, so it routes nowhere. */
    public void setEnv(String env) {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(attachment instanceof Serializable || attachment == null ? attachment : attachment.toJson(true));
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        Object value = in.readObject();
        attachment = value instanceof String ? InProcessIm.parseAttachment((String) value) : (MsgAttachment) value;
    }
}
