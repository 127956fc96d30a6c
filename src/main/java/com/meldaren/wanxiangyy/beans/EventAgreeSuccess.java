package com.meldaren.wanxiangyy.beans;

/**
 * 选定赴约人成功（Event posted after the organiser picks an applicant of an appointment）.
 */
public class EventAgreeSuccess {
    private boolean success;

    public EventAgreeSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
