// Stand-in for the Huawei RTC SDK (com.huawei.rtc), not served by any registry; the voice device and server are not rebuilt:
// the engine's callbacks, all on the main thread. Every one has an empty default body.
package com.huawei.rtc;

import com.huawei.rtc.models.HRTCLocalAudioStats;
import com.huawei.rtc.models.HRTCRemoteAudioStats;
import com.huawei.rtc.models.HRTCStatsInfo;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCVolumeInfo;
import com.huawei.rtc.utils.HRTCEnums;

import java.util.List;

public abstract class IHRTCEngineEventHandler {
    public void onError(int error, String errorMsg) {
    }

    public void onJoinRoomSuccess(String roomId, String userId) {
    }

    public void onJoinRoomFailure(int error, String errorMsg) {
    }

    public void onLeaveRoom(HRTCEnums.HRTCLeaveReason reason, HRTCStatsInfo statsInfo) {
    }

    public void onUserJoined(String roomId, String userId, String nickname) {
    }

    public void onUserVolumeStats(List<HRTCVolumeInfo> volumeInfos, int totalVolume) {
    }

    public void onAudioStats(List<HRTCLocalAudioStats> localStats, List<HRTCRemoteAudioStats> remoteStats) {
    }

    public void onUserRoleChanged(String userId, HRTCUserInfo.HRTCRoleType oldRole, HRTCUserInfo.HRTCRoleType newRole) {
    }
}
