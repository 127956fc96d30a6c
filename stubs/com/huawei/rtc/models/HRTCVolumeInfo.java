// Stand-in for the Huawei RTC SDK (com.huawei.rtc), not served by any registry; the voice device and server are not rebuilt:
// one user's volume in an onUserVolumeStats report.
package com.huawei.rtc.models;

public class HRTCVolumeInfo {
    private final String userId;
    private final int volume;

    public HRTCVolumeInfo(String userId, int volume) {
        this.userId = userId;
        this.volume = volume;
    }

    public String getUserId() {
        return userId;
    }

    public int getVolume() {
        return volume;
    }
}
