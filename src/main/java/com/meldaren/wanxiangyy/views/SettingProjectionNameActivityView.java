/*
 * Callback contract for the projection name setting screen, with a single callback that takes no
 * arguments for a successful room update.
 */
package com.meldaren.wanxiangyy.views;

import com.meldaren.wanxiangyy.base.mvp.BaseView;

public interface SettingProjectionNameActivityView extends BaseView {


    void updateMovieRoomSuccess();
}
