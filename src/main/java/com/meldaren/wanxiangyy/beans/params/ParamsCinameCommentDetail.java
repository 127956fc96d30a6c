/*
 * Pairs a maId with an eventId, both strings set by position in the only constructor. Swapping the
 * two arguments compiles without complaint, so callers must keep maId first.
 */
package com.meldaren.wanxiangyy.beans.params;

/**
 * 影院评论详情参数。
 */
public class ParamsCinameCommentDetail extends ParamsJsonBaseBean {
    private String maId;
    private String eventId;

    public ParamsCinameCommentDetail(String maId, String eventId) {
        this.maId = maId;
        this.eventId = eventId;
    }

    public String getMaId() {
        return maId;
    }

    public void setMaId(String maId) {
        this.maId = maId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
