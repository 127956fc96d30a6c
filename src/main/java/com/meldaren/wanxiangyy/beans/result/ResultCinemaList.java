/*
 * Holds a list of cinemas as text fields with plain getters and setters, plus one local selection
 * flag per cinema. Neither class implements Serializable, so neither can be put into a Bundle as
 * Serializable without changing that.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 附近影院列表
 */
public class ResultCinemaList {
    /**
     * Null until set; callers iterating it should check for both null and an empty list.
     */
    private List<Cinema> cinemaNearbyList;

    public List<Cinema> getCinemaNearbyList() {
        return cinemaNearbyList;
    }

    public void setCinemaNearbyList(List<Cinema> cinemaNearbyList) {
        this.cinemaNearbyList = cinemaNearbyList;
    }

    public static class Cinema {
        private String cinemaNo;
        private String cinemaName;
        private String cinemaAddress;
        /**
         * Distance and score are strings, so numeric sorting needs parsing first; compared as
         * text, "10" orders before "9".
         */
        private String cinemaDistance;
        private String cinemaPhoto;
        private String cinemaScore;
        private String cinemaTel;
        /**
         * Defaults to false; setSelect changes only this cinema, so clearing the previously chosen
         * one is up to the caller.
         */
        private boolean select; // 本地状态：是否选中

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

        public String getCinemaAddress() {
            return cinemaAddress;
        }

        public void setCinemaAddress(String cinemaAddress) {
            this.cinemaAddress = cinemaAddress;
        }

        public String getCinemaDistance() {
            return cinemaDistance;
        }

        public void setCinemaDistance(String cinemaDistance) {
            this.cinemaDistance = cinemaDistance;
        }

        public String getCinemaPhoto() {
            return cinemaPhoto;
        }

        public void setCinemaPhoto(String cinemaPhoto) {
            this.cinemaPhoto = cinemaPhoto;
        }

        public String getCinemaScore() {
            return cinemaScore;
        }

        public void setCinemaScore(String cinemaScore) {
            this.cinemaScore = cinemaScore;
        }

        public String getCinemaTel() {
            return cinemaTel;
        }

        public void setCinemaTel(String cinemaTel) {
            this.cinemaTel = cinemaTel;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
