/*
 * Custom attachment of type UpdateRoomMovie carrying one movie code: parseData builds an
 * UpdateRoomMovieAttachmentBean from the JSON text, and packData emits only "movieCode".
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class UpdateRoomMovieAttachment  extends CustomAttachment{

    private  UpdateRoomMovieAttachmentBean data;

    public UpdateRoomMovieAttachment(){
        super(CustomAttachmentType.UpdateRoomMovie);
    }


    @Override
    protected void parseData(JSONObject data) {
        this.data=JsonUtilChain.json2Bean(data.toJSONString(),UpdateRoomMovieAttachmentBean.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject object=new JSONObject();
        // Only movieCode is written, so any other keys present when parsing are not sent back out.
        object.put("movieCode",data.movieCode);
        return object;
    }

    public UpdateRoomMovieAttachmentBean getValue() {
        return data;
    }

    public void setValue(UpdateRoomMovieAttachmentBean value) {
        this.data = value;
    }
}
