/*
 * Binds the reset screen's four input fields and its send button into ForgetPass1Activity, and
 * sends back and confirm clicks to its onViewClicked. Unbind nulls those fields and detaches both
 * listeners. The send button is bound only as a field, so its clicks stay with the activity's own
 * listener. A second unbind throws because the first one clears target.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldaren.wanxiangyy.R;

public class ForgetPass1Activity_ViewBinding implements Unbinder {
    private ForgetPass1Activity target;

    /**
     * The back and confirm views are kept only so unbind can detach the listeners set here.
     */
    private View view7f090271;
    private View view7f09062e;

    public ForgetPass1Activity_ViewBinding(ForgetPass1Activity target) {
        // Searching from the decor view covers every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPass1Activity_ViewBinding(final ForgetPass1Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is not found or the view is of another class.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
        target.et_pass_confirm = Utils.findRequiredViewAsType(source, R.id.et_pass_confirm, "field 'et_pass_confirm'", EditText.class);
        target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view7f09062e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPass1Activity target = this.target;
        // A cleared target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_code = null;
        target.et_pass = null;
        target.et_pass_confirm = null;
        target.tv_send = null;

        // Only the two listeners attached in this class are removed; the activity's own listener
        // on tv_send is left as it is.
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
        view7f09062e.setOnClickListener(null);
        view7f09062e = null;
    }
}
