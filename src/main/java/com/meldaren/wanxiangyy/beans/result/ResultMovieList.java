/*
 * Holds one page of rooms with a paging index, and for each room its movie, like count and
 * members. Member entries reuse ResultJoinRoom.ChatRoomUser, so one type serves both payloads.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 放映厅列表
 */
public class ResultMovieList {
    /**
     * Kept as text; parse it before comparing or advancing it for the next request.
     */
    private String indexNum;
    private List<MovieRoom> roomList;

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public List<MovieRoom> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<MovieRoom> roomList) {
        this.roomList = roomList;
    }

    /**
     * Does not implement Serializable, although its userList elements do; passing a whole
     * MovieRoom as Serializable would require this class to implement it as well.
     */
    public static class MovieRoom {
        private String roomId;
        private String roomName;
        /**
         * roomType is a code stored as a string; its values are not interpreted here.
         */
        private String roomType;
        private String movieName;
        private String moviePic;
        /**
         * thumbNum is a count kept as text; showing one more like locally means parsing "999" to
         * 999 and writing back "1000".
         */
        private String thumbNum;
        private List<ResultJoinRoom.ChatRoomUser> userList;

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

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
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

        public String getThumbNum() {
            return thumbNum;
        }

        public void setThumbNum(String thumbNum) {
            this.thumbNum = thumbNum;
        }

        public List<ResultJoinRoom.ChatRoomUser> getUserList() {
            return userList;
        }

        public void setUserList(List<ResultJoinRoom.ChatRoomUser> userList) {
            this.userList = userList;
        }
    }
}
