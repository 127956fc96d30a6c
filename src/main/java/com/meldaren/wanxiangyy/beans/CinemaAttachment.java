/*
 * Attachment of type cinema carrying a CinemaAttachmentBean. parseData fills it from the data
 * object through JsonUtilChain.json2Bean, and packData copies its five fields back out for toJson.
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class CinemaAttachment extends CustomAttachment {
    private CinemaAttachmentBean data;

    public CinemaAttachment() {
        super(CustomAttachmentType.cinema);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = JsonUtilChain.json2Bean(data.toJSONString(), CinemaAttachmentBean.class);

    }

    @Override
    protected JSONObject packData() {
        // Reads the bean directly, so a bean must be set through setValue or parseData before
        // packing.
        JSONObject data = new JSONObject();
        data.put("cinemaNo", this.data.cinemaNo);
        data.put("cinemaName", this.data.cinemaName);
        data.put("cinemaScore", this.data.cinemaScore);
        data.put("cinemaAddress", this.data.cinemaAddress);
        data.put("cinemaCover", this.data.cinemaCover);
        return data;
    }

    public CinemaAttachmentBean getValue() {
        return data;
    }

    public void setValue(CinemaAttachmentBean data) {
        this.data = data;
    }

}
