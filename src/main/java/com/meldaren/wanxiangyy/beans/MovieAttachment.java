/*
 * Attachment of type movie carrying a MovieAttachmentBean. The bean is parsed from the data object
 * and packed back as five fields, including movieTvType.
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class MovieAttachment extends CustomAttachment {
    private MovieAttachmentBean data;

    public MovieAttachment() {
        super(CustomAttachmentType.movie);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = JsonUtilChain.json2Bean(data.toJSONString(), MovieAttachmentBean.class);

    }

    @Override
    protected JSONObject packData() {
        // Bean fields are read directly, so setValue or parseData must supply a bean before toJson
        // is called.
        JSONObject data = new JSONObject();
        data.put("movieCode", this.data.movieCode);
        data.put("movieTvType", this.data.movieTvType);
        data.put("movieName", this.data.movieName);
        data.put("movieIntroduction", this.data.movieIntroduction);
        data.put("cover", this.data.cover);
        return data;
    }

    public MovieAttachmentBean getValue() {
        return data;
    }

    public void setValue(MovieAttachmentBean data) {
        this.data = data;
    }

}
