/*
 * Keeps a PublishPicActivity$3 instance with a media item, timestamp, int, shared StringBuffer,
 * random text and ObsClient. When run, usually on another thread, it forwards the last six values
 * in that order to _lambda$run$1$PublishPicActivity$3 on that instance.
 */
package com.meldaren.wanxiangyy.publish;

import com.luck.picture.lib.entity.LocalMedia;
import com.obs.services.ObsClient;

public final class PublishPicUploadRunnable implements Runnable {
    public final PublishPicActivity$3 f$0;
    public final LocalMedia f$1;
    public final String f$2;
    public final int f$3;
    public final StringBuffer f$4;
    public final String f$5;
    public final ObsClient f$6;

    public PublishPicUploadRunnable(PublishPicActivity$3 this$1, LocalMedia localMedia, String timeStamp, int i, StringBuffer stringBuffer, String randomText, ObsClient obsClient) {
        this.f$0 = this$1;
        this.f$1 = localMedia;
        this.f$2 = timeStamp;
        this.f$3 = i;
        this.f$4 = stringBuffer;
        this.f$5 = randomText;
        this.f$6 = obsClient;
    }

    @Override
    public final void run() {
        // Every field is final and set once in the constructor, so each call to run repeats the
        // same call with the same objects.
        this.f$0._lambda$run$1$PublishPicActivity$3(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6);
    }
}
