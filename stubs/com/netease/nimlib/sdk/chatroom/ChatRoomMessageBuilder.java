// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), not served by any registry (the IM cloud can't be had):
// makes chat-room messages from the current account, carrying its nick and avatar in the room.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.InProcessIm;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class ChatRoomMessageBuilder {
    private ChatRoomMessageBuilder() {
    }

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        String account = InProcessIm.currentAccount();
        return new ChatRoomMessage(account, roomId, MsgTypeEnum.text, text, null, InProcessIm.senderExtension(roomId, account));
    }

    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        String account = InProcessIm.currentAccount();
        return new ChatRoomMessage(account, roomId, MsgTypeEnum.custom, null, attachment, InProcessIm.senderExtension(roomId, account));
    }
}
