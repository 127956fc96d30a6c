/*
 * Turns the JSON text of a custom message attachment into the matching CustomAttachment subclass,
 * and builds that text in the other direction. parse reads the integer type and the data object,
 * picks a subclass by type, and lets fromJson fill it. packData wraps a type and an optional data
 * object into one JSON string. CustomAttachment.toJson calls packData, so parse reads the same two
 * keys that packData writes.
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger returns null when type is absent, and unboxing that null into an int
            // throws, which the catch below turns into a null result.
            int type = object.getInteger(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            // For example {"type":107,"data":{...}} selects CinemaAttachment. A type with no case
            // leaves attachment null, and parse returns null.
            switch (type) {
                case CustomAttachmentType.Remind:
                    attachment = new RemindAttachment();
                    break;
                case CustomAttachmentType.RoomPub:
                    attachment = new PubAttachment();
                    break;
                case CustomAttachmentType.ResetRoomName:
                    attachment = new ResetNameAttachment();
                    break;
                case CustomAttachmentType.SynDuration:
                    attachment = new SynAttachment();
                    break;
                case CustomAttachmentType.UpdateRole:
                    attachment = new UpdateRoleAttachment();
                    break;
                case CustomAttachmentType.UpdateRoomMovie:
                    attachment = new UpdateRoomMovieAttachment();
                    break;
                case CustomAttachmentType.RoomAt:
                    attachment = new AtAttachment();
                    break;
                case CustomAttachmentType.RoomGift:
                    attachment = new GiftAttachment();
                    break;
                case CustomAttachmentType.InterLive:
                    attachment = new InterLiveAttachment();
                    break;
                case CustomAttachmentType.newMovie:
                    attachment = new NewMovieAttachment();
                    break;
                case CustomAttachmentType.otherUser:
                    attachment = new OtherUserAttachment();
                    break;
                case CustomAttachmentType.projectionRoom:
                    attachment = new ProjectionAttachment();
                    break;
                case CustomAttachmentType.dynamic:
                    attachment = new DynamicAttachment();
                    break;
                case CustomAttachmentType.appointment:
                    attachment = new AppointmentAttachment();
                    break;
                case CustomAttachmentType.movie:
                    attachment = new MovieAttachment();
                    break;
                case CustomAttachmentType.cinema:
                    attachment = new CinemaAttachment();
                    break;
                case CustomAttachmentType.star:
                    attachment = new StarAttachment();
                    break;
                default:
                    break;
            }
            // A missing data object reaches fromJson as null, which skips parseData and leaves the
            // bean unset.
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {

        }
        // If fromJson throws, the attachment already created is still returned with its bean
        // unset. Failures before the switch return null.
        return attachment;
    }

    /**
     * packData(105, obj) gives {"type":105,"data":obj}, and a null data yields only the type key.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
