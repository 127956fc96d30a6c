/*
 * Shows the server's report reasons for one report class as a single-choice list, then sends the
 * chosen reason, the typed description and the target's identifiers as one report. One of the two
 * startActivity overloads fills the intent extras. initData reads them back through getExtra,
 * wires the list and asks the presenter for the reasons, which getReportReasonListSuccess puts
 * into the shared reasons list. The adapter listener and the reason callback both change
 * selectPosition, which submit then reads; sendUserReportSuccess closes the screen.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.ReportReasonAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.result.ResultReportReason;
import com.meldaren.wanxiangyy.presenter.ReportActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.ReportActivityView;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报：举报原因由服务端按举报类型给出，选一个原因、可填描述后提交。
 * reportClass：动态 "1"、评论 "2"、放映厅消息 "5"、私聊消息 "6"、圈子讨论 "9"
 */
public class ReportActivity extends BaseActivity<ReportActivityPresenter> implements ReportActivityView {

    /**
     * Found with findViewById in initData, so both are null until BaseActivity.onCreate has called
     * initData.
     */
    RecyclerView rc_reason;
    EditText et_describe;

    /**
     * Filled from the intent by getExtra, which turns a missing extra into an empty string. The
     * extras the chosen overload did not set therefore reach sendUserReport as empty strings:
     * roomId for a post report, information for a chat report.
     */
    private String reportClass;
    private String information;
    private String beReportedUserId;
    private String roomId;
    private String messageText;
    private String sendTime;

    /**
     * The adapter holds this same list object; getReportReasonListSuccess clears and refills it
     * rather than replacing it.
     */
    private List<ResultReportReason.ReportReason> reasons;
    private ReportReasonAdapter reportReasonAdapter;
    /**
     * Index into reasons of the marked reason, or -1 for none; it is reset on every reload because
     * an old index may not fit the new list.
     */
    private int selectPosition = -1;

    /**
     * 举报动态或评论
     *
     * @param information 被举报内容的编号（动态 infoCode / 评论 id）
     */
    public static void startActivity(Context context, String reportClass, String information, String beReportedUserId) {
        // Sets no roomId, messageText or sendTime, so those are sent as empty strings.
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("reportClass", reportClass);
        intent.putExtra("information", information);
        intent.putExtra("beReportedUserId", beReportedUserId);
        context.startActivity(intent);
    }

    /**
     * 举报聊天消息
     */
    public static void startActivity(Context context, String reportClass, String roomId, String beReportedUserId, String messageText, String sendTime) {
        // Sets no information extra, so the report carries an empty information value.
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("reportClass", reportClass);
        intent.putExtra("roomId", roomId);
        intent.putExtra("beReportedUserId", beReportedUserId);
        intent.putExtra("messageText", messageText);
        intent.putExtra("sendTime", sendTime);
        context.startActivity(intent);
    }

    @Override
    protected ReportActivityPresenter createPresenter() {
        return new ReportActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initData() {
        rc_reason = findViewById(R.id.rc_reason);
        et_describe = findViewById(R.id.et_describe);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());

        reportClass = getExtra("reportClass");
        information = getExtra("information");
        beReportedUserId = getExtra("beReportedUserId");
        roomId = getExtra("roomId");
        messageText = getExtra("messageText");
        sendTime = getExtra("sendTime");

        rc_reason.setLayoutManager(new LinearLayoutManager(this));
        reasons = new ArrayList<>();
        reportReasonAdapter = new ReportReasonAdapter(reasons, this);
        // 单选：选中新的原因时取消上一个
        reportReasonAdapter.setReportReasonListener(position -> {
            if (selectPosition >= 0 && selectPosition < reasons.size()) {
                reasons.get(selectPosition).setSelect(false);
                reportReasonAdapter.notifyItemChanged(selectPosition, "select");
            }
            selectPosition = position;
            reasons.get(position).setSelect(true);
            reportReasonAdapter.notifyItemChanged(position, "select");
        });
        rc_reason.setAdapter(reportReasonAdapter);

        // Reasons arrive later in getReportReasonListSuccess; until then the list is empty and
        // submit only shows the pick-a-reason toast.
        mPresenter.getReportReasonList(reportClass);
    }

    private String getExtra(String key) {
        // getStringExtra gives null for an absent key; this maps that to "".
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    private void submit() {
        // An empty stored user id counts as logged out, so the login screen opens and nothing is
        // sent.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(this, LoginCodeActivity.class));
            return;
        }
        // Covers both no pick (-1) and an index left over from a longer list.
        if (selectPosition < 0 || selectPosition >= reasons.size()) {
            ToastUtil.show(this, "请选择举报原因");
            return;
        }
        // The reason goes by its name, not its index, and the sixth argument is always an empty
        // string.
        mPresenter.sendUserReport(SharedPreferencesUtils.getUserId(), beReportedUserId, reportClass,
                reasons.get(selectPosition).getReasonName(), et_describe.getText().toString(), "",
                information, roomId, messageText, sendTime);
    }

    @Override
    public void getReportReasonListSuccess(BaseModel<ResultReportReason> body) {
        reasons.clear();
        selectPosition = -1;
        // A null reason list leaves the list empty, and submit then refuses to send.
        if (body.getData().getReasonList() != null) {
            reasons.addAll(body.getData().getReasonList());
        }
        reportReasonAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendUserReportSuccess() {
        // The screen closes only after the server confirms; on failure it stays open with the
        // user's input.
        ToastUtil.show(this, "举报成功");
        finish();
    }
}
