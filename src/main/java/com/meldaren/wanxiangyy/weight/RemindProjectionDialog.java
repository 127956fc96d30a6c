/*
 * Shows a caller-supplied reminder in the appointment layout and ignores Back and touches outside
 * the window. The cancel text and the close icon both call the listener's confirm before closing,
 * so the caller gets the same single callback whichever one is tapped.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;

public class RemindProjectionDialog extends Dialog {
    private String remind;
    private RemindProjectionListener remindProjectionListener;

    /**
     * Left empty so Back does nothing, leaving the two views below as the only ways to close the
     * dialog.
     */
    @Override
    public void onBackPressed() {
    }

    public RemindProjectionDialog(Context context, String remindStr, RemindProjectionListener listener) {
        super(context, R.style.Dialog);
        remind = remindStr;
        remindProjectionListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the appointment layout and fills its tv_remind with the caller's text.
        setContentView(R.layout.dialog_remind_appointment);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        TextView tv_remind = findViewById(R.id.tv_remind);
        tv_remind.setText(remind);

        // confirm runs before dismiss, and with a null listener the click only closes the dialog.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (remindProjectionListener != null) {
                remindProjectionListener.confirm();
            }
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (remindProjectionListener != null) {
                remindProjectionListener.confirm();
            }
            dismiss();
        });
    }

    public interface RemindProjectionListener {
        void confirm();
    }
}
