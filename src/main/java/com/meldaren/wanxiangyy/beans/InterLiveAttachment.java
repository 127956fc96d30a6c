/*
 * Attachment of type InterLive carrying an InterLiveAttachmentBean with one interLive value, read
 * from and written to the data object.
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class InterLiveAttachment extends CustomAttachment {
    private InterLiveAttachmentBean data;

    public InterLiveAttachment() {
        super(CustomAttachmentType.InterLive);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = JsonUtilChain.json2Bean(data.toJSONString(), InterLiveAttachmentBean.class);

    }

    @Override
    protected JSONObject packData() {
        // Reads the bean without a null check, so one must be set before toJson.
        JSONObject data = new JSONObject();
        data.put("interLive", this.data.interLive);
        return data;
    }

    public InterLiveAttachmentBean getValue() {
        return data;
    }

    public void setValue(InterLiveAttachmentBean data) {
        this.data = data;
    }

}
