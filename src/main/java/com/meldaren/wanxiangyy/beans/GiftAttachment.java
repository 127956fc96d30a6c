/*
 * Attachment of type RoomGift carrying a GiftAttachmentBean. The bean is parsed from the data
 * object and written back by packData when toJson builds the message.
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class GiftAttachment extends CustomAttachment {
    private GiftAttachmentBean data;

    public GiftAttachment() {
        super(CustomAttachmentType.RoomGift);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = JsonUtilChain.json2Bean(data.toJSONString(), GiftAttachmentBean.class);

    }

    @Override
    protected JSONObject packData() {
        // Each field is guarded against a missing bean. With no bean set, the result is an empty
        // object and toJson yields {"type":8,"data":{}} instead of throwing.
        JSONObject data = new JSONObject();
        if (this.data != null) {
            data.put("rechargeContent", this.data.rechargeContent);
        }
        if (this.data != null) {
            data.put("photoUrl", this.data.photoUrl);
        }
        if (this.data != null) {
            data.put("userName", this.data.userName);
        }
        if (this.data != null) {
            data.put("userId", this.data.userId);
        }
        if (this.data != null) {
            data.put("giftUrl", this.data.giftUrl);
        }
        if (this.data != null) {
            data.put("count", this.data.count);
        }
        if (this.data != null) {
            data.put("userLogo", this.data.userLogo);
        }
        if (this.data != null) {
            data.put("receiverName", this.data.receiverName);
        }
        return data;
    }
    public GiftAttachmentBean getValue() {
        return data;
    }

    public void setValue(GiftAttachmentBean data) {
        this.data = data;
    }

}
