package com.meldaren.wanxiangyy.event;

/**
 * 个人资料已修改：posted so that screens showing the user info reload it; carries nothing.
 */
public class UserInfoEditEvent {
}
