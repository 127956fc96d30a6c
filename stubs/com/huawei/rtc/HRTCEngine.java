// Stand-in for the Huawei RTC SDK (com.huawei.rtc), not served by any registry; the voice device
// and server are not rebuilt. A room here holds only the local user: joinRoom and leaveRoom
// report back on the main thread, and while joined the local speaker's volume is reported every
// enableUserVolumeNotify interval. No audio is captured or sent, so that volume is 0.
package com.huawei.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.huawei.rtc.models.HRTCStatsInfo;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.models.HRTCVolumeInfo;
import com.huawei.rtc.utils.HRTCEnums;

import java.util.ArrayList;
import java.util.List;

public class HRTCEngine {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IHRTCEngineEventHandler eventHandler;
    private final Runnable volumeTask = this::reportVolumes;
    private HRTCUserInfo localUser;
    private String roomId;
    private int volumeInterval;

    private HRTCEngine(IHRTCEngineEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public static HRTCEngine create(Context context, String appServer, String appId, IHRTCEngineEventHandler eventHandler) {
        return new HRTCEngine(eventHandler);
    }

    /** A plain view: no video is rendered into it. */
    public static SurfaceView createRenderer(Context context) {
        return new SurfaceView(context);
    }

    public void setupLocalView(SurfaceView view, HRTCEnums.HRTCVideoDisplayMode mode) {
    }

    /** Reports volumes every interval milliseconds while in a room; 0 or less turns it off. */
    public void enableUserVolumeNotify(int interval) {
        volumeInterval = interval;
        mainHandler.removeCallbacks(volumeTask);
        if (roomId != null && volumeInterval > 0) {
            mainHandler.postDelayed(volumeTask, volumeInterval);
        }
    }

    /** Joining while in a room leaves that room first. */
    public void joinRoom(HRTCUserInfo userInfo, String roomId, HRTCEnums.HRTCMediaType mediaType) {
        leaveRoom();
        this.localUser = userInfo;
        this.roomId = roomId;
        mainHandler.post(() -> {
            eventHandler.onJoinRoomSuccess(roomId, userInfo.getUserId());
            eventHandler.onUserJoined(roomId, userInfo.getUserId(), userInfo.getUserName());
        });
        enableUserVolumeNotify(volumeInterval);
    }

    public void enableLocalVideo(boolean enable) {
    }

    public void leaveRoom() {
        if (roomId == null) {
            return;
        }
        roomId = null;
        localUser = null;
        mainHandler.removeCallbacks(volumeTask);
        mainHandler.post(() -> eventHandler.onLeaveRoom(HRTCEnums.HRTCLeaveReason.HRTC_LEAVE_REASON_USER_LEAVE_ROOM, new HRTCStatsInfo()));
    }

    /** Only a joiner speaks; a player only listens and has no volume entry. */
    private void reportVolumes() {
        List<HRTCVolumeInfo> speakers = new ArrayList<>();
        if (localUser.getRole() == HRTCUserInfo.HRTCRoleType.HRTC_ROLE_TYPE_JOINER) {
            speakers.add(new HRTCVolumeInfo(localUser.getUserId(), 0));
        }
        eventHandler.onUserVolumeStats(speakers, 0);
        mainHandler.postDelayed(volumeTask, volumeInterval);
    }
}
