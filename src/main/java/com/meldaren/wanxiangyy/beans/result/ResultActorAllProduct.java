/*
 * Carries one actor's profile strings together with four separate lists of ResultMovie entries,
 * each set and read on its own. The class declares no constructor, so the implicit no-argument one
 * leaves every field null until a setter runs. Callers reading a list should therefore expect null
 * as well as empty. Setters store the given list reference and getters return that same reference,
 * so changing a returned list changes the list held here.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * description：演员详细信息类
 */

public class ResultActorAllProduct {


    private String actorBlurb;
    private String actorCode;
    private String actorEn;
    private String actorName;
    private String actorPic;
    private String actorType;
    /**
     * All four lists share the element type ResultMovie. Which list an item ends up in depends
     * only on which setter the caller used, not on anything in the item itself.
     */
    private List<ResultMovie> documentaryList;
    private List<ResultMovie> movieList;
    private List<ResultMovie> varietyList;
    private List<ResultMovie> movieTvList;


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

    public List<ResultMovie> getDocumentaryList() {
        return documentaryList;
    }

    public void setDocumentaryList(List<ResultMovie> documentaryList) {
        this.documentaryList = documentaryList;
    }

    public List<ResultMovie> getMovieList() {
        return movieList;
    }

    public void setMovieList(List<ResultMovie> movieList) {
        this.movieList = movieList;
    }

    public List<ResultMovie> getVarietyList() {
        return varietyList;
    }

    public void setVarietyList(List<ResultMovie> varietyList) {
        this.varietyList = varietyList;
    }

    public List<ResultMovie> getMovieTvList() {
        return movieTvList;
    }

    public void setMovieTvList(List<ResultMovie> movieTvList) {
        this.movieTvList = movieTvList;
    }
}
