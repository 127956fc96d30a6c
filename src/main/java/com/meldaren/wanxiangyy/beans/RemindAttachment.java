/*
 * Carries a reminder text as a custom attachment of type Remind: parseData turns incoming JSON
 * into a RemindAttachmentBean, and packData writes its remind field back under the key "remind".
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

/**
 * function：自定义提醒消息
 */
public class RemindAttachment extends CustomAttachment{

    /**
     * Null until parseData or setValue runs, and packData dereferences it, so it must be filled
     * before packing.
     */
    private  RemindAttachmentBean data;

    public RemindAttachment(){
        super(CustomAttachmentType.Remind);

    }


    @Override
    protected void parseData(JSONObject data) {
        this.data=JsonUtilChain.json2Bean(data.toJSONString(), RemindAttachmentBean.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject object=new JSONObject();
        object.put("remind",data.remind);
        return object;
    }

    public RemindAttachmentBean getValue() {
        return data;
    }

    public void setValue(RemindAttachmentBean value) {
        this.data = value;
    }
}
