/*
 * Attachment of type dynamic carrying a DynamicAttachmentBean. The bean is parsed from the data
 * object and written back by packData, including the isStar field.
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class DynamicAttachment extends CustomAttachment {
    private DynamicAttachmentBean data;

    public DynamicAttachment() {
        super(CustomAttachmentType.dynamic);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = JsonUtilChain.json2Bean(data.toJSONString(), DynamicAttachmentBean.class);

    }

    @Override
    protected JSONObject packData() {
        // Bean fields are read without a null check, so setValue or parseData must run before
        // toJson.
        JSONObject data = new JSONObject();
        data.put("dynamicCode", this.data.dynamicCode);
        data.put("title", this.data.title);
        data.put("content", this.data.content);
        data.put("cover", this.data.cover);
        data.put("isStar", this.data.isStar);
        return data;
    }

    public DynamicAttachmentBean getValue() {
        return data;
    }

    public void setValue(DynamicAttachmentBean data) {
        this.data = data;
    }

}
