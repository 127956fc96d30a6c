/*
 * Holds one actor's short profile as seven string fields. All seven are filled at once by the only
 * constructor, and afterwards each can be read or replaced on its own through its getter and
 * setter. No no-argument constructor is declared, so any code that creates an instance must supply
 * every value in parameter order. No value is checked, parsed or defaulted, so each getter returns
 * exactly what the constructor or the latest setter stored, null included.
 */
package com.meldaren.wanxiangyy.beans.result;

/**
 * description：演员简介实体类
 */

public class ResultAboutActor {




    /**
     * actorBlurb : string
     * actorCode : string
     * actorEn : string
     * actorName : string
     * actorPic : string
     * actorType : string
     */
    private String actorBlurb;
    private String actorCode;
    private String actorEn;
    private String actorName;
    private String actorPic;
    private String actorType;
    private String professional;

    /**
     * The parameter order is blurb, code, English name, name, picture, type, professional. Every
     * parameter is a String, so swapping two neighbours still compiles and silently stores values
     * in the wrong fields.
     */
    public ResultAboutActor(String actorBlurb, String actorCode, String actorEn, String actorName, String actorPic, String actorType, String professional) {
        this.actorBlurb = actorBlurb;
        this.actorCode = actorCode;
        this.actorEn = actorEn;
        this.actorName = actorName;
        this.actorPic = actorPic;
        this.actorType = actorType;
        this.professional = professional;
    }


    public String getActorBlurb() {
        return actorBlurb;
    }

    public void setActorBlurb(String actorBlurb) {
        this.actorBlurb = actorBlurb;
    }

    public String getActorCode() {
        return actorCode;
    }

    public void setActorCode(String actorCode) {
        this.actorCode = actorCode;
    }

    public String getActorEn() {
        return actorEn;
    }

    public void setActorEn(String actorEn) {
        this.actorEn = actorEn;
    }

    public String getActorName() {
        return actorName;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public String getActorPic() {
        return actorPic;
    }

    public void setActorPic(String actorPic) {
        this.actorPic = actorPic;
    }

    public String getActorType() {
        return actorType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }
}
