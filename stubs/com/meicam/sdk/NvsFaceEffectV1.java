// Stand-in for the Meishe video SDK's com.meicam.sdk.NvsFaceEffectV1, not served by any registry.
// The face-effect renderer is native and is not rebuilt. NvsFaceEffectV1Detector is deliberately
// absent, so the app takes its no-face-effect path and does not reach these calls.
package com.meicam.sdk;

public class NvsFaceEffectV1 {
    private NvsFaceEffectV1() {
    }

    public static void setup(String modelPath, byte[] licenseBlob) {
    }

    public static void setMaxFaces(int maxFaces) {
    }
}
