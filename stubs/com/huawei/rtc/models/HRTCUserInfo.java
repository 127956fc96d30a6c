// Stand-in for the Huawei RTC SDK (com.huawei.rtc), not served by any registry; the voice device and server are not rebuilt:
// who joins a room and in which role.
package com.huawei.rtc.models;

public class HRTCUserInfo {
    public enum HRTCRoleType {
        HRTC_ROLE_TYPE_JOINER, HRTC_ROLE_TYPE_PLAYER
    }

    private String userId;
    private String userName;
    private HRTCRoleType role = HRTCRoleType.HRTC_ROLE_TYPE_JOINER;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public HRTCRoleType getRole() {
        return role;
    }

    public void setRole(HRTCRoleType role) {
        this.role = role;
    }
}
