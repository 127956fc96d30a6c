/*
 * Attachment of type RoomAt holding an AtAttachmentBean with a user id and name, converted from
 * and to the message's data object.
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class AtAttachment extends CustomAttachment {
    private AtAttachmentBean data;

    public AtAttachment() {
        super(CustomAttachmentType.RoomAt);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = JsonUtilChain.json2Bean(data.toJSONString(), AtAttachmentBean.class);

    }

    @Override
    protected JSONObject packData() {
        // Needs a bean from setValue or parseData, since its fields are read without a null check.
        JSONObject data = new JSONObject();
        data.put("userId", this.data.userId);
        data.put("userName", this.data.userName);
        return data;
    }

    public AtAttachmentBean getValue() {
        return data;
    }

    public void setValue(AtAttachmentBean data) {
        this.data = data;
    }

}
