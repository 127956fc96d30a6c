/*
 * Lets the user rename a screening room and returns the new name to the caller. initData reads the
 * roomId, roomPub, roomName and interLive extras and pre-fills the name field. Saving sends all of
 * them, with the edited name in place of roomName, to the presenter. updateMovieRoomSuccess then
 * hands the name back as the activity result.
 */
package com.meldaren.wanxiangyy.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.presenter.SettingProjectionNameActivityPresenter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.SettingProjectionNameActivityView;

public class SettingProjectionNameActivity extends BaseActivity<SettingProjectionNameActivityPresenter> implements SettingProjectionNameActivityView {
    @BindView(R.id.et_name)
    EditText et_name;

    /**
     * These values pass through unchanged to updateMovieRoom; only the name can be edited on this
     * screen.
     */
    private String roomId;
    private String roomPub;
    private String roomName;
    private String interLive;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_projection_name;
    }

    @Override
    protected SettingProjectionNameActivityPresenter createPresenter() {
        return new SettingProjectionNameActivityPresenter(this);
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(false).barColor(R.color.mainColor).init();
        roomId = getIntent().getStringExtra("roomId");
        roomPub = getIntent().getStringExtra("roomPub");
        roomName = getIntent().getStringExtra("roomName");
        interLive = getIntent().getStringExtra("interLive");
        et_name.setText(roomName);
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.tv_save: {
                // Only an empty name is rejected with a prompt; whitespace-only text passes this
                // check.
                if (et_name.getText().toString().isEmpty()) {
                    ToastUtil.show(this, "请输入放映厅名称");
                } else {
                    mPresenter.updateMovieRoom((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""),
                            roomId, roomPub, et_name.getText().toString(), interLive);
                }
                break;
            }
        }
    }

    @Override
    public void updateMovieRoomSuccess() {
        // The caller reads the saved name from the "roomName" extra under RESULT_OK. Leaving
        // through back sets no result, so the caller gets RESULT_CANCELED.
        Intent intent = new Intent();
        intent.putExtra("roomName", et_name.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

}
