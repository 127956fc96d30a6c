/*
 * Attachment of type RoomPub carrying a PubAttachmentBean with an isPublic value and a name.
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class PubAttachment extends CustomAttachment {
    private PubAttachmentBean data;

    public PubAttachment() {
        super(CustomAttachmentType.RoomPub);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = JsonUtilChain.json2Bean(data.toJSONString(), PubAttachmentBean.class);

    }

    @Override
    protected JSONObject packData() {
        // Needs a bean from setValue or parseData, since its fields are read without a null check.
        JSONObject data = new JSONObject();
        data.put("isPublic", this.data.isPublic);
        data.put("name", this.data.name);
        return data;
    }

    public PubAttachmentBean getValue() {
        return data;
    }

    public void setValue(PubAttachmentBean data) {
        this.data = data;
    }

}
