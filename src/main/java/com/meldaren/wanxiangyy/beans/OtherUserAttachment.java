/*
 * Attachment of type otherUser carrying an OtherUserAttachmentBean with a user id, logo, nickname
 * and introduction.
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class OtherUserAttachment extends CustomAttachment {
    private OtherUserAttachmentBean data;

    public OtherUserAttachment() {
        super(CustomAttachmentType.otherUser);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = JsonUtilChain.json2Bean(data.toJSONString(), OtherUserAttachmentBean.class);

    }

    @Override
    protected JSONObject packData() {
        // Reads the bean without a null check, so a bean must be set through setValue or parseData
        // before toJson.
        JSONObject data = new JSONObject();
        data.put("userId", this.data.userId);
        data.put("userLogo", this.data.userLogo);
        data.put("nickName", this.data.nickName);
        data.put("introduction", this.data.introduction);
        return data;
    }

    public OtherUserAttachmentBean getValue() {
        return data;
    }

    public void setValue(OtherUserAttachmentBean data) {
        this.data = data;
    }

}
