/*
 * Carries a cinema card: its number, name, score, address and cover image, as public string fields
 * with plain getters and setters. Every value is text, including the score, so callers parse or
 * show it as they need.
 */
package com.meldaren.wanxiangyy.beans;

/**
 * Payload of a cinema card. cinemaScore is text, empty when the cinema has no score.
 */
public class CinemaAttachmentBean {
    public String cinemaNo;
    public String cinemaName;
    /**
     * Kept as text, so "no score" is an empty string rather than a number such as zero.
     */
    public String cinemaScore;
    public String cinemaAddress;
    public String cinemaCover;

    public String getCinemaNo() {
        return cinemaNo;
    }

    public void setCinemaNo(String cinemaNo) {
        this.cinemaNo = cinemaNo;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public void setCinemaName(String cinemaName) {
        this.cinemaName = cinemaName;
    }

    public String getCinemaScore() {
        return cinemaScore;
    }

    public void setCinemaScore(String cinemaScore) {
        this.cinemaScore = cinemaScore;
    }

    public String getCinemaAddress() {
        return cinemaAddress;
    }

    public void setCinemaAddress(String cinemaAddress) {
        this.cinemaAddress = cinemaAddress;
    }

    public String getCinemaCover() {
        return cinemaCover;
    }

    public void setCinemaCover(String cinemaCover) {
        this.cinemaCover = cinemaCover;
    }
}
