/*
 * Carries one string, type, which the only constructor sets and setType can replace; nothing
 * checks its value.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 充值活动查询参数。
 */
public class ParamsAppRecharge extends ParamsJsonBaseBean {
    private String type;

    public ParamsAppRecharge(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
