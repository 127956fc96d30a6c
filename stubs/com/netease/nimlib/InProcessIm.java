// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk), not served by any registry (the IM
// cloud can't be had): the in-process IM server behind NIMClient.getService. Several accounts can
// take turns being logged in; every observer belongs to the account logged in when it was
// registered, and receives what is addressed to that account, as another device would:
// - P2P messages are kept per conversation for both parties; the recipient's observers get a
//   copy in which a custom attachment went through its JSON and the registered parser.
// - Chat-room messages go to the other members' observers; entries, exits and blacklisting go to
//   the members as notification messages; a blacklisted member gets a kick-out event.
// Every callback and event is posted to the main thread.
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InProcessIm {
    private static final String TAG = "InProcessIm";
    /** onFailed codes: wrong login, nobody logged in, not in the room, on the room's blacklist. */
    private static final int CODE_BAD_LOGIN = 302;
    private static final int CODE_NOT_LOGGED_IN = 1000;
    private static final int CODE_NOT_IN_ROOM = 13002;
    private static final int CODE_BLACKLISTED = 13003;

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static String currentAccount;
    private static MsgAttachmentParser attachmentParser;
    /** account -> other party -> messages of that conversation, oldest first. */
    private static final Map<String, Map<String, List<IMMessage>>> conversations = new HashMap<>();
    private static final Map<String, Room> rooms = new HashMap<>();
    /** Each observer with the account it listens for. */
    private static final Map<Observer<List<IMMessage>>, String> messageObservers = new LinkedHashMap<>();
    private static final Map<Observer<List<ChatRoomMessage>>, String> roomObservers = new LinkedHashMap<>();
    private static final Map<Observer<ChatRoomKickOutEvent>, String> kickOutObservers = new LinkedHashMap<>();

    static {
        SERVICES.put(AuthService.class, (AuthService) InProcessIm::login);
        SERVICES.put(MsgService.class, new Messages());
        SERVICES.put(MsgServiceObserve.class, (MsgServiceObserve) (observer, register) -> observe(messageObservers, observer, register));
        SERVICES.put(ChatRoomService.class, new ChatRooms());
        SERVICES.put(ChatRoomServiceObserver.class, new ChatRoomObservers());
    }

    private InProcessIm() {
    }

    private static final class Room {
        final Map<String, ChatRoomMember> members = new LinkedHashMap<>();
        final Set<String> blacklist = new HashSet<>();
    }

    public static <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("no in-process service " + clazz.getName());
        }
        return clazz.cast(service);
    }

    public static synchronized String currentAccount() {
        return currentAccount;
    }

    /** null when no parser is registered or it can't read json. */
    public static synchronized MsgAttachment parseAttachment(String json) {
        if (attachmentParser == null) {
            Log.w(TAG, "no MsgAttachmentParser registered, attachment dropped: " + json);
            return null;
        }
        return attachmentParser.parse(json);
    }

    /** The nick and avatar account entered roomId with, null if it is not in the room. */
    public static synchronized ChatRoomMessageExtension senderExtension(String roomId, String account) {
        Room room = rooms.get(roomId);
        ChatRoomMember member = room == null ? null : room.members.get(account);
        return member == null ? null : new ChatRoomMessageExtension(member.getNick(), member.getAvatar());
    }

    private static synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        // Any account with a non-empty token is accepted and becomes the current account, even
        // while another is logged in. The NIM SDK instead checks the account and token with its
        // server before the login succeeds.
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            return new Result<>(CODE_BAD_LOGIN, null);
        }
        currentAccount = info.getAccount();
        return new Result<>(Result.OK, info);
    }

    private static synchronized <T> void observe(Map<T, String> observers, T observer, boolean register) {
        if (register) {
            observers.put(observer, currentAccount);
        } else {
            observers.remove(observer);
        }
    }

    private static final class Messages implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            synchronized (InProcessIm.class) {
                String from = message.getFromAccount();
                if (currentAccount == null || !currentAccount.equals(from)) {
                    return new Result<>(CODE_NOT_LOGGED_IN, null);
                }
                String to = message.getSessionId();
                conversation(from, to).add(message);
                if (!to.equals(from)) {
                    IMMessage received = copy(message);
                    conversation(to, from).add(received);
                    for (Map.Entry<Observer<List<IMMessage>>, String> entry : messageObservers.entrySet()) {
                        if (to.equals(entry.getValue())) {
                            deliver(entry.getKey(), received);
                        }
                    }
                }
                return new Result<>(Result.OK, null);
            }
        }

        /**
         * Only messages kept in this process are read, and persist is ignored. The NIM SDK fetches
         * the history from its cloud and, when persist is true, also saves the fetched messages to
         * its local database.
         */
        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
            synchronized (InProcessIm.class) {
                if (currentAccount == null) {
                    return new Result<>(CODE_NOT_LOGGED_IN, null);
                }
                List<IMMessage> stored = conversation(currentAccount, anchor.getSessionId());
                // older than a stored anchor; an empty anchor also takes what was sent in its millisecond
                int end = stored.size();
                while (end > 0 && stored.get(end - 1).getTime() > anchor.getTime()) {
                    end--;
                }
                for (int i = 0; i < stored.size(); i++) {
                    if (stored.get(i).getUuid().equals(anchor.getUuid())) {
                        end = i;
                    }
                }
                List<IMMessage> page = new ArrayList<>();
                for (int i = end - 1; i >= 0 && page.size() < limit; i--) {
                    page.add(stored.get(i));
                }
                return new Result<>(Result.OK, page);
            }
        }

        /** Chosen conversations only matter to notifications and unread counts, which this IM has not. */
        @Override
        public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            synchronized (InProcessIm.class) {
                attachmentParser = parser;
            }
        }
    }

    private static final class ChatRooms implements ChatRoomService {
        /**
         * retryCount is ignored and no connection is made, so entry succeeds or fails at once. The
         * EnterChatRoomResultData returned is empty, whereas the SDK's carries the room's
         * information and the entering member's information.
         */
        @Override
        public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            synchronized (InProcessIm.class) {
                if (currentAccount == null) {
                    return new Result<>(CODE_NOT_LOGGED_IN, null);
                }
                Room room = room(data.getRoomId());
                if (room.blacklist.contains(currentAccount)) {
                    return new Result<>(CODE_BLACKLISTED, null);
                }
                ChatRoomMember member = new ChatRoomMember(currentAccount, data.getNick(), data.getAvatar());
                if (room.members.put(currentAccount, member) == null) {
                    notifyRoom(data.getRoomId(), room, currentAccount, NotificationType.ChatRoomMemberIn, member);
                }
                return new Result<>(Result.OK, new EnterChatRoomResultData());
            }
        }

        @Override
        public void exitChatRoom(String roomId) {
            synchronized (InProcessIm.class) {
                Room room = rooms.get(roomId);
                ChatRoomMember member = room == null ? null : room.members.remove(currentAccount);
                if (member != null) {
                    notifyRoom(roomId, room, member.getAccount(), NotificationType.ChatRoomMemberExit, member);
                }
            }
        }

        @Override
        public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
            synchronized (InProcessIm.class) {
                Room room = room(roomId);
                List<ChatRoomMember> found = new ArrayList<>();
                for (String account : accounts) {
                    if (room.members.containsKey(account)) {
                        found.add(room.members.get(account));
                    }
                }
                return new Result<>(Result.OK, found);
            }
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            synchronized (InProcessIm.class) {
                if (currentAccount == null || !currentAccount.equals(message.getFromAccount())) {
                    return new Result<>(CODE_NOT_LOGGED_IN, null);
                }
                Room room = rooms.get(message.getSessionId());
                if (room == null || !room.members.containsKey(currentAccount)) {
                    return new Result<>(CODE_NOT_IN_ROOM, null);
                }
                deliverToRoom(room, message, false);
                return new Result<>(Result.OK, null);
            }
        }

        /**
         * Any logged-in account may add or remove anyone on a room's blacklist, and a room that
         * does not exist yet is created here. The NIM SDK allows this only to the room's creator
         * or managers and fails the call for other members.
         */
        @Override
        public InvocationFuture<ChatRoomMember> markChatRoomBlackList(boolean isAdd, MemberOption option) {
            synchronized (InProcessIm.class) {
                if (currentAccount == null) {
                    return new Result<>(CODE_NOT_LOGGED_IN, null);
                }
                String roomId = option.getRoomId();
                String account = option.getAccount();
                Room room = room(roomId);
                ChatRoomMember inRoom = room.members.remove(account);
                ChatRoomMember member = inRoom != null ? inRoom : new ChatRoomMember(account, null, null);
                if (isAdd) {
                    room.blacklist.add(account);
                    notifyRoom(roomId, room, currentAccount, NotificationType.ChatRoomMemberBlackAdd, member);
                    if (inRoom != null) {
                        ChatRoomKickOutEvent event = new ChatRoomKickOutEvent(ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED);
                        for (Map.Entry<Observer<ChatRoomKickOutEvent>, String> entry : kickOutObservers.entrySet()) {
                            if (account.equals(entry.getValue())) {
                                Observer<ChatRoomKickOutEvent> observer = entry.getKey();
                                post(() -> observer.onEvent(event));
                            }
                        }
                    }
                } else {
                    room.blacklist.remove(account);
                    if (inRoom != null) {
                        room.members.put(account, inRoom);
                    }
                    notifyRoom(roomId, room, currentAccount, NotificationType.ChatRoomMemberBlackRemove, member);
                }
                return new Result<>(Result.OK, member);
            }
        }
    }

    private static final class ChatRoomObservers implements ChatRoomServiceObserver {
        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            observe(roomObservers, observer, register);
        }

        @Override
        public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
            observe(kickOutObservers, observer, register);
        }
    }

    private static Room room(String roomId) {
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room();
            rooms.put(roomId, room);
        }
        return room;
    }

    private static List<IMMessage> conversation(String account, String otherParty) {
        Map<String, List<IMMessage>> byParty = conversations.get(account);
        if (byParty == null) {
            byParty = new HashMap<>();
            conversations.put(account, byParty);
        }
        List<IMMessage> messages = byParty.get(otherParty);
        if (messages == null) {
            messages = new ArrayList<>();
            byParty.put(otherParty, messages);
        }
        return messages;
    }

    /** A notification from fromAccount about target, to every member including the sender. */
    private static void notifyRoom(String roomId, Room room, String fromAccount, NotificationType type, ChatRoomMember target) {
        ChatRoomNotificationAttachment attachment = new ChatRoomNotificationAttachment(type,
                new ArrayList<>(Collections.singletonList(target.getNick())));
        deliverToRoom(room, new ChatRoomMessage(fromAccount, roomId, MsgTypeEnum.notification, null, attachment, null), true);
    }

    private static void deliverToRoom(Room room, ChatRoomMessage message, boolean toSender) {
        for (Map.Entry<Observer<List<ChatRoomMessage>>, String> entry : roomObservers.entrySet()) {
            String account = entry.getValue();
            if (room.members.containsKey(account) && (toSender || !account.equals(message.getFromAccount()))) {
                deliver(entry.getKey(), copy(message));
            }
        }
    }

    private static <M extends IMMessage> void deliver(Observer<List<M>> observer, M message) {
        List<M> batch = new ArrayList<>(Collections.singletonList(message));
        post(() -> observer.onEvent(batch));
    }

    /** The message as a receiver gets it: serialised and read back, attachment included. */
    @SuppressWarnings("unchecked")
    private static <M extends IMMessage> M copy(M message) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(message);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (M) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("message copy failed", e);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** A finished call: code OK with its value, or a failure code. */
    private static final class Result<T> implements InvocationFuture<T> {
        static final int OK = 200;
        private final int code;
        private final T value;

        Result(int code, T value) {
            this.code = code;
            this.value = value;
        }

        /**
         * Only onSuccess or onFailed is ever called here. onException, which the SDK calls when a
         * request throws, is never reached.
         */
        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            post(() -> {
                if (code == OK) {
                    callback.onSuccess(value);
                } else {
                    callback.onFailed(code);
                }
            });
        }
    }
}
