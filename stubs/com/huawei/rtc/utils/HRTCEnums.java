// Stand-in for the Huawei RTC SDK (com.huawei.rtc), not served by any registry; the voice device and server are not rebuilt:
// the enums passed to and from HRTCEngine.
package com.huawei.rtc.utils;

public class HRTCEnums {
    public enum HRTCVideoDisplayMode {
        HRTC_VIDEO_DISPLAY_MODE_HIDDEN
    }

    public enum HRTCMediaType {
        HRTC_MEDIA_TYPE_VIDEO
    }

    public enum HRTCLeaveReason {
        HRTC_LEAVE_REASON_USER_LEAVE_ROOM
    }
}
