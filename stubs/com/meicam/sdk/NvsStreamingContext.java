// Stand-in for the Meishe video SDK's com.meicam.sdk.NvsStreamingContext, not served by any
// registry. The SDK is a native renderer and is not rebuilt: init hands back the one context and
// nothing is rendered.
package com.meicam.sdk;

import android.content.Context;

public class NvsStreamingContext {
    private static NvsStreamingContext instance;

    private NvsStreamingContext() {
    }

    /** The SDK keeps a single context; later calls return the same one. */
    public static synchronized NvsStreamingContext init(Context context, String licensePath, int flags) {
        if (instance == null) {
            instance = new NvsStreamingContext();
        }
        return instance;
    }
}
