/*
 * Shows the count text given at construction exactly as passed, with no prefix, and closes from
 * the cancel text without any callback.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;

public class RemindWechatResultDialog extends Dialog {
    private TextView tv_count;
    private String count;

    public RemindWechatResultDialog(Context context, String count) {
        super(context, R.style.Dialog);
        this.count = count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind_wechat_result);

        initView();
    }

    /**
     * Runs after setContentView, and a null count leaves the TextView empty.
     */
    private void initView() {
        tv_count = findViewById(R.id.tv_count);
        tv_count.setText(count);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
    }
}
