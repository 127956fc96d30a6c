/*
 * Screen for composing an appointment post. It reads a cinema code, time and movie code from the
 * launching intent, lets the user pick one of three consumption types, limits a note to 100
 * characters, and on submit sends all of it to the presenter. The presenter reports back through
 * pushAppointmentContentSuccess or showError, and both dismiss the loading dialog opened on
 * submit. consumeType stays empty until one of the three type views is tapped, and an empty value
 * blocks submission.
 */
package com.meldaren.wanxiangyy.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.presenter.CreateAppointmentActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.CreateAppointmentActivityView;

import me.jessyan.autosize.utils.ScreenUtils;

public class CreateAppointmentActivity extends BaseActivity<CreateAppointmentActivityPresenter> implements CreateAppointmentActivityView {


    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.tv_type3)
    TextView tv_type3;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.et_input)
    EditText et_input;

    /**
     * Holds "1", "2" or "3" after a type view is tapped; empty means none has been chosen yet.
     */
    private String consumeType = "";//消费方式
    private String cinemaCode = "";
    private String appointmentTime = "";
    private String movieCode = "";

    @Override
    protected CreateAppointmentActivityPresenter createPresenter() {
        return new CreateAppointmentActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_appointment;
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when an extra is missing, so these three fields can become
        // null and are passed to the presenter unchanged.
        cinemaCode = getIntent().getStringExtra("cinemaNo");
        appointmentTime = getIntent().getStringExtra("filmTime");
        movieCode = getIntent().getStringExtra("filmCode");
        // Sizes the top spacer to the status bar height; the cast requires view_top's parent to be
        // a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);
        // textWatcher is a field initializer, so it is already assigned when initData runs.
        et_input.addTextChangedListener(textWatcher);
    }

    /**
     * One click handler serves all six views, dispatched by view id; iv_back and iv_closes both
     * end the screen but set different result codes.
     */
    @OnClick({R.id.iv_back, R.id.iv_closes, R.id.tv_next, R.id.tv_type1, R.id.tv_type2, R.id.tv_type3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_closes:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_next:
                // A missing type is reported before an empty note. Either check returns before the
                // loading dialog is shown, so no dialog is left open.
                if (consumeType.isEmpty()) {
                    ToastUtil.show(this, "请选择费用方式");
                    return;
                }
                if (et_input.getText().toString().length() == 0) {
                    ToastUtil.show(this, "请填写备注信息");
                    return;
                }
                showLoadingDialog("发布中...");
                // User id and coordinates are read from shared preferences at submit time, not at
                // startup.
                mPresenter.pushAppointmentContent(SharedPreferencesUtils.getUserId(), "4", et_input.getText().toString(), SharedPreferencesUtils.getLongitude(),
                        SharedPreferencesUtils.getLatitude(), "1", cinemaCode, appointmentTime, consumeType, movieCode);
                break;
            // Each type case highlights the tapped view and resets the other two, so exactly one
            // is highlighted once any has been chosen.
            case R.id.tv_type1:
                tv_type1.setTextColor(getResources().getColor(R.color.themeColor));
                tv_type1.setBackgroundResource(R.drawable.shape_boder_theme_radius4);
                tv_type2.setTextColor(getResources().getColor(R.color.textLightColor));
                tv_type2.setBackgroundResource(R.drawable.shape_radius4_eeeeee);
                tv_type3.setTextColor(getResources().getColor(R.color.textLightColor));
                tv_type3.setBackgroundResource(R.drawable.shape_radius4_eeeeee);
                consumeType = "1";
                break;
            case R.id.tv_type2:
                tv_type1.setTextColor(getResources().getColor(R.color.textLightColor));
                tv_type1.setBackgroundResource(R.drawable.shape_radius4_eeeeee);
                tv_type2.setTextColor(getResources().getColor(R.color.themeColor));
                tv_type2.setBackgroundResource(R.drawable.shape_boder_theme_radius4);
                tv_type3.setTextColor(getResources().getColor(R.color.textLightColor));
                tv_type3.setBackgroundResource(R.drawable.shape_radius4_eeeeee);
                consumeType = "2";
                break;
            case R.id.tv_type3:
                tv_type1.setTextColor(getResources().getColor(R.color.textLightColor));
                tv_type1.setBackgroundResource(R.drawable.shape_radius4_eeeeee);
                tv_type2.setTextColor(getResources().getColor(R.color.textLightColor));
                tv_type2.setBackgroundResource(R.drawable.shape_radius4_eeeeee);
                tv_type3.setTextColor(getResources().getColor(R.color.themeColor));
                tv_type3.setBackgroundResource(R.drawable.shape_boder_theme_radius4);
                consumeType = "3";
                break;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only restyles the next button when text exists; the empty-note check on click still
            // applies independently.
            if (s.toString().length() > 0) {
                tv_next.setTextColor(getResources().getColor(R.color.themeDeepColor));
                tv_next.setBackground(getResources().getDrawable(R.drawable.shape_themecolor_circle));
            } else {
                tv_next.setTextColor(getResources().getColor(R.color.textLightColor));
                tv_next.setBackground(getResources().getDrawable(R.drawable.shape_circle_d8d8d8));
            }
            // Example: pasting text that reaches 103 characters first shows "103/100", then the
            // text is cut to its first 100. That setText fires this watcher again with length 100,
            // which writes "100/100" and does not cut again, so the re-entry stops after one pass.
            tv_count.setText(s.toString().length() + "/100");
            if (s.toString().length() > 100) {
                tv_count.setText("100/100");
                et_input.setText(s.toString().substring(0,100));
                // Replacing the text resets the cursor, so it is moved back to the end.
                et_input.setSelection(et_input.getText().length());
                ToastUtil.show(CreateAppointmentActivity.this,"已超过最大字数限制");
            }
        }
    };

    @Override
    public void pushAppointmentContentSuccess() {
        // Closes the dialog opened on submit before leaving the screen.
        dissMissDialog();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        // Shows the error through the base class, then closes the loading dialog so the user can
        // edit and submit again.
        super.showError(errorMsg);
        dissMissDialog();
    }
}
