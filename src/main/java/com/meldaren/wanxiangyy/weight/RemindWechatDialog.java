/*
 * Asks the user to bind and reports the answer: cancel only closes the dialog, while bind closes
 * it and then calls the listener's bind.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.meldaren.wanxiangyy.R;

public class RemindWechatDialog extends Dialog {
    private RemindWechatListener wechatListener;

    public RemindWechatDialog(Context context, RemindWechatListener wechatListener) {
        super(context, R.style.Dialog);
        this.wechatListener = wechatListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind_wechat);
        initView();
    }

    private void initView() {

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        // dismiss runs before bind, and because wechatListener has no null check, this button
        // needs a non-null listener from the constructor.
        findViewById(R.id.tv_bind).setOnClickListener(v -> {
            dismiss();
            wechatListener.bind();
        });
    }

    public interface RemindWechatListener {
        void bind();
    }
}
