// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), not served by any registry (the IM cloud can't be had):
// chat rooms of the in-process IM. The current account enters and leaves; messages sent go to
// the other members' observers, entries and exits go to every member as notification messages.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;

import java.util.List;

public interface ChatRoomService {
    /** Fails with 13003 when the account is on the room's blacklist. retryCount has no use here. */
    InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount);

    void exitChatRoom(String roomId);

    /** The members among accounts, in the order asked for; accounts not in the room are left out. */
    InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts);

    InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend);

    /** Adding puts the account out of the room (kick-out event BE_BLACKLISTED) and keeps it out. */
    InvocationFuture<ChatRoomMember> markChatRoomBlackList(boolean isAdd, MemberOption option);
}
