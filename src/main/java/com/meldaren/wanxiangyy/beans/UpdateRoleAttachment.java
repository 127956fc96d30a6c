/*
 * Custom attachment of type UpdateRole carrying a user id and a name: parseData maps the JSON onto
 * an UpdateRoleAttachmentBean, and packData writes those two fields back under "userId" and
 * "name".
 */
package com.meldaren.wanxiangyy.beans;

import com.alibaba.fastjson.JSONObject;
import com.meldaren.wanxiangyy.utils.JsonUtilChain;

public class UpdateRoleAttachment extends CustomAttachment{
    /**
     * Null until parseData or setValue assigns it, so getValue may return null.
     */
    private UpdateRoleAttachmentBean data;

    public UpdateRoleAttachment(){
        super(CustomAttachmentType.UpdateRole);
    }


    @Override
    protected void parseData(JSONObject data) {
        this.data=JsonUtilChain.json2Bean(data.toJSONString(), UpdateRoleAttachmentBean.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject object=new JSONObject();
        object.put("userId",data.userId);
        object.put("name",data.name);
        return object;
    }

    public UpdateRoleAttachmentBean getValue() {
        return data;
    }


    public void setValue(UpdateRoleAttachmentBean value) {
        this.data = value;
    }
}
