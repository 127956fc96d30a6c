/*
 * Friends-list tap listener that holds an OthersActivity together with a bean, a list, three
 * strings and a PopupWindow, all supplied when it is created. friendClick forwards all of them,
 * with the tapped position added as the last argument, to the activity's
 * handleShareWindowFriendClick.
 */
package com.meldaren.wanxiangyy.mine;

import android.widget.PopupWindow;

import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;

import java.util.List;

// $FF: synthetic class
public final class _$$Lambda$OthersActivity$p6KASYZqXxntesg9KfQFR4vunls implements FriendsAdapter.FriendsListener {
	public final OthersActivity f$0;
	public final ResultInfoList.InfoListBean f$1;
	public final List f$2;
	public final String f$3;
	public final String f$4;
	public final String f$5;
	public final PopupWindow f$6;

	public _$$Lambda$OthersActivity$p6KASYZqXxntesg9KfQFR4vunls(OthersActivity activity,
			ResultInfoList.InfoListBean bean, List list, String firstText, String secondText, String thirdText,
			PopupWindow window) {
		this.f$0 = activity;
		this.f$1 = bean;
		this.f$2 = list;
		this.f$3 = firstText;
		this.f$4 = secondText;
		this.f$5 = thirdText;
		this.f$6 = window;
	}

	/**
	 * Arguments keep the order in which the constructor stored them; only the position varies
	 * between taps.
	 */
	@Override
	public final void friendClick(int postion) {
		this.f$0.handleShareWindowFriendClick(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, postion);
	}
}
