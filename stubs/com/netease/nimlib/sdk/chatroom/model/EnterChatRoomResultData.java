// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), not served by any registry (the IM cloud can't be had):
// the success result of enterChatRoomEx; callers only wait for it and read nothing from it.
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomResultData {
}
