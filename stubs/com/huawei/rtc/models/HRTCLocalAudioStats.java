// Stand-in for the Huawei RTC SDK (com.huawei.rtc), not served by any registry; the voice device and server are not rebuilt:
// local audio statistics in onAudioStats; this stand-in measures none.
package com.huawei.rtc.models;

public class HRTCLocalAudioStats {
}
