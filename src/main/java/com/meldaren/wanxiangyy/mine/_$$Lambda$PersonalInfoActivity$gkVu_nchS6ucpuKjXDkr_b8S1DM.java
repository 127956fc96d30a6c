/*
 * Runnable that holds a PersonalInfoActivity, a LocalMedia, three strings, an int, a StringBuffer
 * and an ObsClient. When run, it calls the activity's handleUploadFile with them in the order they
 * were stored. The call takes place on whichever thread runs it, and the StringBuffer is passed by
 * reference, so whatever handleUploadFile appends is visible to any other holder of that buffer.
 */
package com.meldaren.wanxiangyy.mine;

import com.luck.picture.lib.entity.LocalMedia;
import com.obs.services.ObsClient;

// $FF: synthetic class
public final class _$$Lambda$PersonalInfoActivity$gkVu_nchS6ucpuKjXDkr_b8S1DM implements Runnable {
	public final PersonalInfoActivity f$0;
	public final LocalMedia f$1;
	public final String f$2;
	public final String f$3;
	public final int f$4;
	public final StringBuffer f$5;
	public final String f$6;
	public final ObsClient f$7;

	public _$$Lambda$PersonalInfoActivity$gkVu_nchS6ucpuKjXDkr_b8S1DM(PersonalInfoActivity activity, LocalMedia media,
			String firstText, String secondText, int i, StringBuffer buffer, String thirdText, ObsClient client) {
		this.f$0 = activity;
		this.f$1 = media;
		this.f$2 = firstText;
		this.f$3 = secondText;
		this.f$4 = i;
		this.f$5 = buffer;
		this.f$6 = thirdText;
		this.f$7 = client;
	}

	@Override
	public final void run() {
		this.f$0.handleUploadFile(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7);
	}
}
