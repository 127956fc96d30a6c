/*
 * Custom message attachment of type appointment carrying an AppointmentAttachmentBean. parseData
 * fills the bean from the incoming data object, and packData writes it back out when
 * CustomAttachment.toJson builds the message.
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class AppointmentAttachment extends CustomAttachment {
    private AppointmentAttachmentBean data;
    
    public AppointmentAttachment() {
        super(CustomAttachmentType.appointment);
    }
    
    @Override
    protected void parseData(JSONObject data) {
        this.data = JsonUtilChain.json2Bean(data.toJSONString(),AppointmentAttachmentBean.class);
    }
    
    @Override
    protected JSONObject packData() {
        // Reads the bean's fields directly, so setValue or parseData must have supplied a bean
        // before toJson is called.
        JSONObject data = new JSONObject();
        data.put("appointmentCode", this.data.appointmentCode);
        data.put("title", this.data.title);
        data.put("content", this.data.content);
        data.put("cover", this.data.cover);
        data.put("time", this.data.time);
        return data;
    }
    
    public AppointmentAttachmentBean getValue() {
        return data;
    }
    
    public void setValue(AppointmentAttachmentBean data) {
        this.data = data;
    }

}
