/*
 * Integer type codes written under the type key of each custom attachment and switched on by
 * CustomAttachParser.parse.
 */
package com.meldaren.wanxiangyy.beans;

/**
 * Room codes run from 1 to 9 and sharing codes from 101 to 108. A new code needs its own case in
 * CustomAttachParser.parse, or messages of that type parse to null.
 */
public interface CustomAttachmentType {
    /**
     * 消息提醒.
     */
    int Remind = 1;
    /**
     * 修改公屏状态.
     */
    int RoomPub = 2;
    /**
     * 修改房间名称.
     */
    int ResetRoomName = 3;
    /**
     * 同步视频进度.
     */
    int SynDuration = 4;
    /**
     * 角色修改.
     */
    int UpdateRole = 5;
    /**
     * 切换视频.
     */
    int UpdateRoomMovie = 6;
    /**
     * 房间内艾特.
     */
    int RoomAt = 7;
    /**
     * 房间内送礼.
     */
    int RoomGift = 8;
    /**
     * 开放房间.
     */
    int InterLive = 9;

    /**
     * 电影分享-新上映.
     */
    int newMovie = 101;
    /**
     * 滑滑群-个人简介.
     */
    int otherUser = 102;
    /**
     * 滑滑群-放映室分享.
     */
    int projectionRoom = 103;
    /**
     * 滑滑群-动态分享.
     */
    int dynamic = 104;
    /**
     * 滑滑群-约电约作.
     */
    int appointment = 105;
    /**
     * 滑滑群-影视分享.
     */
    int movie = 106;
    /**
     * 滑滑群-影院分享.
     */
    int cinema = 107;

    /**
     * 滑滑群-影人分享
     */
    int star = 108;


}
