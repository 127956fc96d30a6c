// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), not served by any registry (the IM cloud can't be had):
// a chat-room message; its session id is the room id.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatRoomMessage extends IMMessage {
    private final ChatRoomMessageExtension extension;

    public ChatRoomMessage(String fromAccount, String roomId, MsgTypeEnum msgType, String content,
                           MsgAttachment attachment, ChatRoomMessageExtension extension) {
        super(fromAccount, roomId, SessionTypeEnum.ChatRoom, msgType, content, attachment, System.currentTimeMillis());
        this.extension = extension;
    }

    /** null when the sender was not in the room when the message was made. */
    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }
}
