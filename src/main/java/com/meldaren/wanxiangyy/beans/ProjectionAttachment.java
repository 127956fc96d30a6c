/*
 * Attachment of type projectionRoom carrying a ProjectionAttachmentBean with a room id, title,
 * room name and cover.
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class ProjectionAttachment extends CustomAttachment {
    private ProjectionAttachmentBean data;

    public ProjectionAttachment() {
        super(CustomAttachmentType.projectionRoom);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = JsonUtilChain.json2Bean(data.toJSONString(), ProjectionAttachmentBean.class);

    }

    @Override
    protected JSONObject packData() {
        // Bean fields are read directly, so setValue or parseData must supply a bean before
        // packing.
        JSONObject data = new JSONObject();
        data.put("roomId", this.data.roomId);
        data.put("title", this.data.title);
        data.put("roomName", this.data.roomName);
        data.put("cover", this.data.cover);
        return data;
    }

    public ProjectionAttachmentBean getValue() {
        return data;
    }

    public void setValue(ProjectionAttachmentBean data) {
        this.data = data;
    }

}
