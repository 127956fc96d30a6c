/*
 * Carries a room's identity, its current movie, playback state and member list, and is written as
 * one Serializable object. The nested ChatRoomUser is Serializable as well, because every element
 * of userList must be for the outer object to serialize. ResultMovieList.MovieRoom reuses the same
 * ChatRoomUser type for its own member list.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.io.Serializable;
import java.util.List;

/**
 * 创建/加入放映厅结果，经 Intent 以 Serializable 传给放映厅
 */
public class ResultJoinRoom implements Serializable {
    private String roomId;
    private String roomName;
    /**
     * roomPub is a String, not a boolean; its values are not interpreted in this class.
     */
    private String roomPub;
    private String movieCode;
    private String movieName;
    private String moviePic;
    /**
     * playDuration and playStatus are text, so driving playback from them needs parsing: a
     * duration of "120" must become a number first, and its unit is not stated here.
     */
    private String playDuration;
    private String playStatus;
    private String userId;
    private String interLive;
    /**
     * The declared type is List, which does not itself extend Serializable; serialization succeeds
     * only when the concrete list assigned here does, as ArrayList does.
     */
    private List<ChatRoomUser> userList;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomPub() {
        return roomPub;
    }

    public void setRoomPub(String roomPub) {
        this.roomPub = roomPub;
    }

    public String getMovieCode() {
        return movieCode;
    }

    public void setMovieCode(String movieCode) {
        this.movieCode = movieCode;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getMoviePic() {
        return moviePic;
    }

    public void setMoviePic(String moviePic) {
        this.moviePic = moviePic;
    }

    public String getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(String playDuration) {
        this.playDuration = playDuration;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInterLive() {
        return interLive;
    }

    public void setInterLive(String interLive) {
        this.interLive = interLive;
    }

    public List<ChatRoomUser> getUserList() {
        return userList;
    }

    public void setUserList(List<ChatRoomUser> userList) {
        this.userList = userList;
    }

    /**
     * Shared with ResultMovieList.MovieRoom, so changing its fields changes both payloads;
     * dropping Serializable would break serializing ResultJoinRoom.
     */
    public static class ChatRoomUser implements Serializable {
        private String userId;
        private String nickName;
        private String userLogo;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }
    }
}
