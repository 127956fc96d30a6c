/*
 * Binds MineFragment's annotated view fields to views under a given root. The constructor looks up
 * each id and assigns the cast view to the fragment's field; unbind sets the same fields back to
 * null. imageHead is not bound here, because the fragment finds it itself in setupView.
 */
package com.meldaren.wanxiangyy.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meldaren.wanxiangyy.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing from source or its view is not of the
     * named class; the quoted field name is used in that error message.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.ab_layout = Utils.findRequiredViewAsType(source, R.id.ab_layout, "field 'ab_layout'", AppBarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvFriendNum = Utils.findRequiredViewAsType(source, R.id.tvFriendNum, "field 'tvFriendNum'", TextView.class);
        target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tvFollowNum, "field 'tvFollowNum'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tvConstellation, "field 'tvConstellation'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.llVip = Utils.findRequiredViewAsType(source, R.id.llVip, "field 'llVip'", LinearLayout.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        target.tvSeenNum = Utils.findRequiredViewAsType(source, R.id.tvSeenNum, "field 'tvSeenNum'", TextView.class);
        target.topToolBar = Utils.findRequiredViewAsType(source, R.id.topToolBar, "field 'topToolBar'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call throws IllegalStateException, because target is cleared to null on the
        // first call before the fields are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ab_layout = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.tvFriendNum = null;
        target.tvFollowNum = null;
        target.tvFansNum = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvConstellation = null;
        target.tvContent = null;
        target.llVip = null;
        target.imgBg = null;
        target.tvLevel = null;
        target.tvTip = null;
        target.tvSeenNum = null;
        target.topToolBar = null;
    }
}
