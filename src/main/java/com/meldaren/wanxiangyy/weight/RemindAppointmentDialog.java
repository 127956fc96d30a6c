/*
 * Shows a fixed reminder layout that takes no caller data and has no callback, so tapping the
 * cancel text or the close icon only dismisses it.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.meldaren.wanxiangyy.R;

public class RemindAppointmentDialog extends Dialog {
    public RemindAppointmentDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind_appointment);
        initView();

    }

    /**
     * Runs from onCreate after setContentView, so both views exist here, and neither click is
     * reported to anyone.
     */
    private void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
    }
}
