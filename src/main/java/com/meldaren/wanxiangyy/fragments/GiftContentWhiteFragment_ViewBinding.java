/*
 * Binds the RecyclerView with id rc_gift into GiftContentWhiteFragment, and releases it on unbind.
 */
package com.meldaren.wanxiangyy.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

public class GiftContentWhiteFragment_ViewBinding implements Unbinder {
    private GiftContentWhiteFragment target;

    public GiftContentWhiteFragment_ViewBinding(GiftContentWhiteFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the layout lacks rc_gift or holds another view
        // type there.
        target.rc_gift = Utils.findRequiredViewAsType(source, R.id.rc_gift, "field 'rc_gift'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GiftContentWhiteFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rc_gift = null;
    }
}
