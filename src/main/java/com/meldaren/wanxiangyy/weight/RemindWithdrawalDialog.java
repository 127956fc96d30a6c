/*
 * Dialog where the user types a withdrawal amount, checked against a balance string supplied
 * through setAccount. show() clears the input and shows either the balance hint or the
 * insufficient-balance message. Each edit recolours the confirm button and re-checks the amount
 * against the balance. The "all" button copies the balance into the input, and confirm hands the
 * typed text to the WithdrawalListener. Call setAccount before show(), since both parse account as
 * a float.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldaren.wanxiangyy.R;

public class RemindWithdrawalDialog extends Dialog {
    private TextView tv_confirm;

    private EditText et_account;

    private WithdrawalListener withdrawalListener;

    LinearLayout ll_remind;

    private TextView tv_remind,tv_all,tv_fail;

    /**
     * Balance as text; it must parse as a float, or show() and the watcher throw
     * NumberFormatException.
     */
    private String account = "0";

    public RemindWithdrawalDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public void setWithdrawalListener(WithdrawalListener withdrawalListener) {
        this.withdrawalListener = withdrawalListener;
    }

    public void setAccount(String accounts) {
        account = accounts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdrawal);
        initView();
    }

    @Override
    public void show() {
        // super.show() comes first because it runs onCreate on first display, which finds the
        // views used below; clearing the text fires the watcher and greys the confirm button.
        super.show();
        et_account.setText("");
        // Only the whole part counts here: "99.9" truncates to 99 and shows the failure message,
        // while "100.5" becomes 100 and shows the balance.
        if ((float) Float.valueOf(account).intValue() >= 100){
            tv_fail.setVisibility(View.GONE);
            ll_remind.setVisibility(View.VISIBLE);
            tv_remind.setText("可提现余额¥" + account);
        }else {
            tv_fail.setVisibility(View.VISIBLE);
            tv_fail.setText("账户余额不足");
            ll_remind.setVisibility(View.GONE);
        }
    }

    private void initView() {
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        et_account = findViewById(R.id.et_account);
        tv_confirm = findViewById(R.id.tv_confirm);
        // Empty input is ignored; otherwise the text is passed on as a string, unparsed.
        tv_confirm.setOnClickListener(view -> {
            if (et_account.getText().toString().isEmpty()){
                return;
            }
            if (withdrawalListener != null) {
                withdrawalListener.withdrawal(et_account.getText().toString());
            }
        });
        et_account.addTextChangedListener(textWatcher);
        ll_remind = findViewById(R.id.ll_remind);
        tv_remind = findViewById(R.id.tv_remind);
        tv_all = findViewById(R.id.tv_all);
        tv_fail = findViewById(R.id.tv_fail);
        // Setting the text fires the watcher; the amount then equals the balance, which is not
        // greater, so the balance hint is shown.
        tv_all.setOnClickListener(v -> {
            et_account.setText(account);
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // With balance "50", typing "60" parses as 60 > 50 and shows the failure message; typing
        // "50" brings the hint back.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 0) {
                tv_confirm.setTextColor(getContext().getResources().getColor(R.color.textLightColor));
                tv_confirm.setBackgroundResource(R.drawable.shape_circle_eeeeee);
            } else {
                tv_confirm.setTextColor(getContext().getResources().getColor(R.color.themeDeepColor));
                tv_confirm.setBackgroundResource(R.drawable.shape_circle_gradient_themecolor);

                // A leading "0" lets a lone "." or ".5" parse (as 0 and 0.5).
                if (Float.parseFloat("0" + et_account.getText().toString()) > Float.parseFloat(account)) {
                    tv_fail.setVisibility(View.VISIBLE);
                    tv_fail.setText("账户余额不足");
                    ll_remind.setVisibility(View.GONE);
                } else {
                    tv_fail.setVisibility(View.GONE);
                    ll_remind.setVisibility(View.VISIBLE);
                    tv_remind.setText("可提现余额¥" + account);
                }
            }
        }
    };

    public interface WithdrawalListener {
        void withdrawal(String cash);
    }
}
