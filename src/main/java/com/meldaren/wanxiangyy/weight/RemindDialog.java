/*
 * Shows a message passed in by the caller with cancel and confirm buttons, and reports the choice
 * through DraftListener. Each button closes the dialog before its callback runs, and with a null
 * listener both buttons only close it.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;

public class RemindDialog extends Dialog {
    private TextView tv_remind, tv_cancel, tv_confirm;
    private DraftListener draftListener;

    private String remind;

    public RemindDialog(Context context, String remindStr, DraftListener listener) {
        super(context);
        remind = remindStr;
        draftListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_draft);
        // This dialog uses the default theme rather than R.style.Dialog, so its window background
        // is set here from a drawable resource.
        getWindow().setBackgroundDrawableResource(R.drawable.shap_white_bg);
        initView();
    }

    private void initView() {
        tv_remind = findViewById(R.id.tv_remind);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_remind.setText(remind);

        // Only these two buttons reach the listener, and closing the dialog with Back calls
        // neither method.
        tv_cancel.setOnClickListener(v -> {
            dismiss();
            if (draftListener != null) {
                draftListener.cancel();
            }

        });
        tv_confirm.setOnClickListener(v -> {
            dismiss();
            if (draftListener != null) {
                draftListener.confirm();
            }
        });
    }

    /**
     * Gets cancel or confirm from the matching button, always after dismiss has been called.
     */
    public interface DraftListener {
        void cancel();

        void confirm();
    }
}
