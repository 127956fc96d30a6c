/*
 * Custom attachment of type star holding an actor code, title, content and cover: parseData maps
 * incoming JSON onto a StarAttachmentBean, and packData copies those four fields out under keys of
 * the same names.
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class StarAttachment extends CustomAttachment {

    private StarAttachmentBean data;

    public StarAttachment(){
        super(CustomAttachmentType.star);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data=JsonUtilChain.json2Bean(data.toJSONString(), StarAttachmentBean.class);
    }

    @Override
    protected JSONObject packData() {
        // A fresh object is built on each call, so the packed JSON shows the bean's current
        // fields; if the bean is null, reading its fields throws NullPointerException.
        JSONObject object=new JSONObject();
        object.put("actorCode",data.actorCode);
        object.put("title",data.title);
        object.put("content",data.content);
        object.put("cover",data.cover);
        return object;
    }

    public StarAttachmentBean getValue() {
        return data;
    }



    public void setValue(StarAttachmentBean value) {
        this.data = value;
    }
}
