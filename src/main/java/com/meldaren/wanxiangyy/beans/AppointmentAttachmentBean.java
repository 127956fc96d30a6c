/*
 * Carries the fields of an appointment card message: its code, title, text, cover and time. They
 * are public fields with matching getters and setters, so a JSON mapper or plain code can fill
 * them either way.
 */
package com.meldaren.wanxiangyy.beans;

/**
 * Payload of an appointment card (type 105).
 */
public class AppointmentAttachmentBean {
    /**
     * Public fields and getters read the same value; setting one through either path changes both.
     */
    public String appointmentCode;
    public String title;
    public String content;
    public String cover;
    public String time;

    public String getAppointmentCode() {
        return appointmentCode;
    }

    public void setAppointmentCode(String appointmentCode) {
        this.appointmentCode = appointmentCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
