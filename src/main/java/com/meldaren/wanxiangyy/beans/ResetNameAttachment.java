/*
 * Custom attachment of type ResetRoomName carrying a user name and a room name: parseData fills a
 * ResetNameAttachmentBean from the JSON text, and packData writes both fields back as "userName"
 * and "roomName".
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class ResetNameAttachment extends CustomAttachment{

    private ResetNameAttachmentBean data;

    public ResetNameAttachment(){
        super(CustomAttachmentType.ResetRoomName);

    }


    @Override
    protected void parseData(JSONObject data) {
        // Turns the JSON object back into a string so JsonUtilChain can map it onto the bean
        // class.
        this.data=JsonUtilChain.json2Bean(data.toJSONString(), ResetNameAttachmentBean.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject object=new JSONObject();
        object.put("userName",data.userName);
        object.put("roomName",data.roomName);
        return object;
    }

    public ResetNameAttachmentBean getValue() {
        return data;
    }

    public void setValue(ResetNameAttachmentBean value) {
        this.data = value;
    }
}
