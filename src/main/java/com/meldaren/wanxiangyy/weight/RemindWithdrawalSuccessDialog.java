/*
 * Dialog that only shows the withdrawal-success layout; tapping the cancel view dismisses it.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.meldaren.wanxiangyy.R;

public class RemindWithdrawalSuccessDialog extends Dialog {

    public RemindWithdrawalSuccessDialog(Context context) {
        super(context, R.style.Dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind_withdrawalsuccess);
        initView();
    }

    /**
     * The views exist only after setContentView in onCreate, so this must run after it.
     */
    private void initView(){
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }
}
