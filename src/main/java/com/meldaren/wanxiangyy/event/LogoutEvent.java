package com.meldaren.wanxiangyy.event;

/**
 * 退出登录：posted after the saved user data was cleared; carries nothing.
 */
public class LogoutEvent {
}
