/*
 * Wraps a list of RoomNum entries, each holding a room's user count, type, name and logo as plain
 * strings read and written through getters and setters.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

public class ResultRoomUserNum {

    private List<RoomNum> roomNumList;

    public List<RoomNum> getRoomNumList() {
        return roomNumList;
    }

    public void setRoomNumList(List<RoomNum> roomNumList) {
        this.roomNumList = roomNumList;
    }

    /**
     * Non-static inner class, so each RoomNum is created from a ResultRoomUserNum instance. The
     * user count is a string, so sorting or summing rooms needs parsing by the reader.
     */
    public class RoomNum{
        private String userNum;                 //房间用户数

        private String roomType;                //房间类型

        private String classifyName;            //房间名称

        private String classifyLogo;            //房间图标

        public String getClassifyLogo() {
            return classifyLogo;
        }

        public void setClassifyLogo(String classifyLogo) {
            this.classifyLogo = classifyLogo;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getUserNum() {
            return userNum;
        }

        public void setUserNum(String userNum) {
            this.userNum = userNum;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }
    }
}
