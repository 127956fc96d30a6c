/*
 * Shows the result of a check-in. Type 0 picks the success layout and any other value picks the
 * failure layout. The single string passed in is used both ways: on success it is the reward text
 * after a fixed prefix, and on failure it is the error message. Views are looked up in onCreate,
 * so the text is applied when the dialog is first shown.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;

public class RemindCinemaClockDialog extends Dialog {
    private TextView tv_remind, tv_cancel, tv_error, tv_count;
    private LinearLayout ll_success;

    private String error;

    private int type;

    public RemindCinemaClockDialog(Context context, String error, int type) {
        super(context, R.style.Dialog);
        this.error = error;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind_cinema_clock);
        initView();
    }

    private void initView() {
        tv_remind = findViewById(R.id.tv_remind);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_error = findViewById(R.id.tv_error);
        tv_count = findViewById(R.id.tv_count);
        ll_success = findViewById(R.id.ll_success);
        // The failure branch overwrites this text and the success branch hides it.
        tv_error.setText(error);

        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        // Only exactly 0 counts as success. For example, type 1 or -1 both show tv_error and hide
        // ll_success.
        if (type == 0) {
            tv_remind.setText("打卡成功");
            tv_error.setVisibility(View.GONE);
            ll_success.setVisibility(View.VISIBLE);
            // The count text is the fixed prefix followed by the caller's string.
            tv_count.setText("获得" + error);
        } else {
            tv_remind.setText("打卡失败");
            tv_error.setVisibility(View.VISIBLE);
            ll_success.setVisibility(View.GONE);
            tv_error.setText(error);
        }
    }
}
