/*
 * Sets GiftContentFragment's grid field from the source view by id, cast to RecyclerView; unbind,
 * allowed once, drops the fragment and nulls the field, so a second call throws.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

public class GiftContentFragment_ViewBinding implements Unbinder {
    private GiftContentFragment target;

    public GiftContentFragment_ViewBinding(GiftContentFragment target, View source) {
        this.target = target;

        target.rc_gift = Utils.findRequiredViewAsType(source, R.id.rc_gift, "field 'rc_gift'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GiftContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rc_gift = null;
    }
}
