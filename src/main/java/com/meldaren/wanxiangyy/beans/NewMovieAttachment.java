/*
 * Attachment of type newMovie carrying a NewMovieAttachmentBean, parsed from and packed into the
 * message's data object.
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class NewMovieAttachment extends CustomAttachment {
    private NewMovieAttachmentBean data;

    public NewMovieAttachment() {
        super(CustomAttachmentType.newMovie);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.data = JsonUtilChain.json2Bean(data.toJSONString(), NewMovieAttachmentBean.class);

    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // This inner type key sits inside the data object. CustomAttachParser.packData nests it
        // under data, separate from the outer type 101 that selects this class.
        data.put("type", this.data.type);
        data.put("title", this.data.title);
        data.put("content", this.data.content);
        data.put("cover", this.data.cover);
        data.put("infoCode", this.data.infoCode);
        return data;
    }

    public NewMovieAttachmentBean getValue() {
        return data;
    }

    public void setValue(NewMovieAttachmentBean data) {
        this.data = data;
    }

}
