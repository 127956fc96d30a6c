/*
 * Screen for either creating a first password or changing an existing one, chosen by the isSetPwd
 * intent extra. initData shows one of two input groups and decides whether skipping is offered.
 * onViewClicked validates the visible group and passes the stored user id and new password to the
 * presenter's resetPass. The presenter answers through resetPsdSuccess or resetPsdFail. Only
 * success records the flag in shared preferences and closes the screen.
 */
package com.meldaren.wanxiangyy.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.presenter.SetPassActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.views.SetPassActivityView;

public class SetPassActivity extends BaseActivity<SetPassActivityPresenter> implements SetPassActivityView {

    @BindView(R.id.ll_create)
    LinearLayout ll_create;
    @BindView(R.id.ll_reset)
    LinearLayout ll_reset;
    @BindView(R.id.et_old_pass)
    EditText et_old_pass;
    @BindView(R.id.et_new_pass)
    EditText et_new_pass;
    @BindView(R.id.et_new_confirm)
    EditText et_new_confirm;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_confirm)
    EditText et_confirm;
    @BindView(R.id.tv_skip)
    TextView tv_skip;

    /**
     * True only when the caller passes isFirst. Its only effect is whether the skip button is
     * shown.
     */
    private boolean isFirst = false;
    /**
     * "1" selects the change form with an old-password field; any other value selects the create
     * form.
     */
    private String isSetPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpass;
    }

    @Override
    protected SetPassActivityPresenter createPresenter() {
        return new SetPassActivityPresenter(this);
    }

    @Override
    protected void initData() {
        isSetPwd = getIntent().getStringExtra("isSetPwd");
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        if (isFirst) {
            tv_skip.setVisibility(View.VISIBLE);
        } else {
            tv_skip.setVisibility(View.GONE);
        }
        // The group shown here must match the branch in onViewClicked, which tests the same value
        // to pick which fields to validate.
        if (isSetPwd.equals("1")) {
            ll_reset.setVisibility(View.VISIBLE);
            ll_create.setVisibility(View.GONE);
        } else {
            ll_reset.setVisibility(View.GONE);
            ll_create.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_skip, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.tv_skip: {
                finish();
                break;
            }
            case R.id.tv_confirm: {
                // The keyboard is closed first, whether or not validation then passes.
                Utils.closeSoft(this, et_confirm);
                if (isSetPwd.equals("1")) {
                    // Checks run in order and stop at the first failure, so only one message
                    // shows. For example, an old password "12345" fails on length even when both
                    // new fields match.
                    if (et_old_pass.getText().toString().length() < 6) {
                        ToastUtil.show(this, R.string.old_password_error);
                    } else if (et_new_pass.getText().toString().length() < 6) {
                        ToastUtil.show(this, R.string.new_password_error);
                    } else if (!et_new_pass.getText().toString().equals(et_new_confirm.getText().toString())) {
                        ToastUtil.show(this, R.string.remind_password);
                    } else {
                        // The confirm text is sent as the new password; the check above guarantees
                        // it equals et_new_pass. The old password goes as the third argument.
                        mPresenter.resetPass((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), et_new_confirm.getText().toString(), et_old_pass.getText().toString());
                    }
                } else {
                    if (et_pass.getText().toString().length() < 6) {
                        ToastUtil.show(this, R.string.password_error);
                    } else if (et_confirm.getText().toString().length() < 6) {
                        ToastUtil.show(this, R.string.password_error);
                    } else if (!et_confirm.getText().toString().equals(et_pass.getText().toString())) {
                        ToastUtil.show(this, R.string.remind_password);
                    } else {
                        // Create mode sends an empty string for the old password, because this
                        // form has no old-password field.
                        mPresenter.resetPass((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), et_confirm.getText().toString(), "");
                    }
                }
                break;
            }
        }
    }

    @Override
    public void resetPsdSuccess() {
        ToastUtil.show(this, R.string.set_success);
        // Records that a password is now set before closing the screen.
        SharedPreferencesUtils.setParam(BaseContent.SETPASS, "1");
        finish();
    }

    @Override
    public void resetPsdFail(String msg) {
        // Shows the presenter's message as given and keeps the screen open, so the user can edit
        // and confirm again.
        ToastUtil.show(this, msg);
    }

}
