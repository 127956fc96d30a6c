/*
 * Shows a fixed membership prompt that ignores Back and touches outside the window. Only the
 * cancel text reports to the listener, calling confirm before closing, and the close icon closes
 * the dialog with no callback.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.meldaren.wanxiangyy.R;

public class RemindProjectionVipDialog extends Dialog {
    private RemindVipListener remindVipListener;

    /**
     * Empty, so Back never closes this dialog.
     */
    @Override
    public void onBackPressed() {
    }

    public RemindProjectionVipDialog(Context context, RemindVipListener listener) {
        super(context, R.style.Dialog);
        remindVipListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind_vip);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (remindVipListener != null) {
                remindVipListener.confirm();
            }
            dismiss();
        });
        // Unlike tv_cancel, this path never calls remindVipListener.
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
    }

    public interface RemindVipListener {
        void confirm();
    }
}
