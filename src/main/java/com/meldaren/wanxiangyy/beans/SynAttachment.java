/*
 * Custom attachment of type SynDuration carrying a pause flag and a duration, both as strings:
 * parseData fills a SynAttachmentBean from JSON, and packData writes them back as "isPause" and
 * "duration".
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class SynAttachment extends CustomAttachment{

    private SynAttachmentBean data;

    public SynAttachment(){
        super(CustomAttachmentType.SynDuration);

    }


    @Override
    protected void parseData(JSONObject data) {
        this.data=JsonUtilChain.json2Bean(data.toJSONString(), SynAttachmentBean.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject object=new JSONObject();
        // The bean's string values are put as they are, so they reach the JSON as text rather than
        // as a boolean or a number.
        object.put("isPause",data.isPause);
        object.put("duration",data.duration);
        return object;
    }

    public SynAttachmentBean getValue() {
        return data;
    }

    public void setValue(SynAttachmentBean value) {
        this.data = value;
    }
}
