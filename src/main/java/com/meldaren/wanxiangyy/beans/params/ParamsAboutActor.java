/*
 * Request parameter holder with a single actor code, extending the shared ParamsJsonBaseBean like
 * the other params classes.
 */
package com.meldaren.wanxiangyy.beans.params;

public class ParamsAboutActor extends ParamsJsonBaseBean {
    private String actorCode;

    public ParamsAboutActor(String actorCode) {
        this.actorCode = actorCode;
    }

    public String getActorCode() {
        return actorCode;
    }

    public void setActorCode(String actorCode) {
        this.actorCode = actorCode;
    }
}
