/*
 * Tells the user the session has ended and clears local state on every button path. Each of the
 * three buttons wipes the stored preferences and posts a LogoutEvent. The login button then opens
 * LoginCodeActivity, and the other two open MainActivity. setRemind may be called before or after
 * the dialog is shown.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.MainActivity;
import com.meldaren.wanxiangyy.event.LogoutEvent;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class RemindLogoutDialog extends Dialog {
    private TextView tv_remind;

    private String remind;

    public RemindLogoutDialog(Context context, String remindStr) {
        super(context, R.style.Dialog);
        remind = remindStr;
    }

    /**
     * Before onCreate tv_remind is still null, so only the field changes and initView shows the
     * new text later.
     */
    public void setRemind(String str) {
        remind = str;
        if (tv_remind != null) {
            tv_remind.setText(remind);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind_logout);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        tv_remind = findViewById(R.id.tv_remind);
        tv_remind.setText(remind);
        findViewById(R.id.tv_login).setOnClickListener(v -> {
            // Preferences are cleared and subscribers are told about the logout before the login
            // screen starts.
            SharedPreferencesUtils.clearAll();
            EventBus.getDefault().post(new LogoutEvent());
            Intent intent = new Intent(getContext(), LoginCodeActivity.class);
            getContext().startActivity(intent);
            dismiss();
        });
        findViewById(R.id.tv_close).setOnClickListener(v -> {
            // Here the screen starts before the preferences are cleared and the event is posted,
            // but the state after the click matches the login button's.
            Intent intent = new Intent(getContext(), MainActivity.class);
            getContext().startActivity(intent);
            SharedPreferencesUtils.clearAll();
            EventBus.getDefault().post(new LogoutEvent());
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MainActivity.class);
            getContext().startActivity(intent);
            SharedPreferencesUtils.clearAll();
            EventBus.getDefault().post(new LogoutEvent());
            dismiss();
        });
    }
}
