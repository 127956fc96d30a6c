/*
 * Shows a reward message built from the given text and tells the listener whenever the dialog
 * closes. Because dismiss itself is overridden, the callback fires on every dismiss call, whether
 * it comes from either button or from code outside the class.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;

public class RemindRegisterDialog extends Dialog {
    private TextView tv_count;

    private String account;
    RegisterListener registerListener;

    public RemindRegisterDialog(Context context, String accountStr, RegisterListener registerListener) {
        super(context, R.style.Dialog);
        account = accountStr;
        this.registerListener = registerListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind_register);
        initView();

    }

    /**
     * Calls register after the window is gone. registerListener is used with no null check, so the
     * constructor must be given a listener.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        registerListener.register();
    }

    private void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        tv_count = findViewById(R.id.tv_count);
        // Shows the fixed prefix followed by the caller's string.
        tv_count.setText("获得" + account);
    }

    public interface RegisterListener {
        void register();
    }
}
