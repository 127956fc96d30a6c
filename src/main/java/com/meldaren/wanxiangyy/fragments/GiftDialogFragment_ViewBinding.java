/*
 * Binds GiftDialogFragment's six views by id into its fields and nulls them again on unbind. Every
 * lookup is required, so a layout missing any of these ids, or holding another view type under
 * one, fails as soon as binding runs.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftDialogFragment_ViewBinding implements Unbinder {
    private GiftDialogFragment target;

    public GiftDialogFragment_ViewBinding(GiftDialogFragment target, View source) {
        this.target = target;

        // Each lookup casts to the field's declared type, so changing a view type in the layout
        // means changing the field too.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_bean_num = Utils.findRequiredViewAsType(source, R.id.tv_bean_num, "field 'tv_bean_num'", TextView.class);
        target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
        target.iv_account = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'iv_account'", ImageView.class);
    }

    @Override
    public void unbind() {
        GiftDialogFragment target = this.target;
        // target is nulled before the fields, so a repeated unbind throws instead of touching a
        // fragment that was already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every bound field drops the fragment's references to a view hierarchy that no
        // longer exists.
        target.viewPager = null;
        target.iv_head = null;
        target.tv_name = null;
        target.tv_bean_num = null;
        target.tv_send = null;
        target.iv_account = null;
    }
}
