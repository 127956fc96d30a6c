/*
 * Form for creating a circle: it checks that the trimmed title and introduction are both filled
 * in, sends them through the presenter, and closes after the success callback.
 */
package com.meldaren.wanxiangyy.activities;

import android.widget.EditText;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.presenter.CreateCircleActivityPresenter;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.views.CreateCircleActivityView;

/**
 * 创建明星圈：填写圈子名称和介绍后提交（启动方已做登录校验）
 */
public class CreateCircleActivity extends BaseActivity<CreateCircleActivityPresenter> implements CreateCircleActivityView {

    EditText et_title;
    EditText et_content;

    @Override
    protected CreateCircleActivityPresenter createPresenter() {
        return new CreateCircleActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_circle;
    }

    @Override
    protected void initData() {
        et_title = findViewById(R.id.et_title);
        et_content = findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimming first means input of only spaces counts as empty; the title is checked before
        // the introduction, so only one message is shown at a time.
        String title = et_title.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        if (title.isEmpty()) {
            ToastUtil.show(this, "请输入圈子名称");
            return;
        }
        if (content.isEmpty()) {
            ToastUtil.show(this, "请输入圈子介绍");
            return;
        }
        // 没有可选的明星和圈子类型：类型固定 "1"，明星 id 留空
        mPresenter.saveStarCircle(title, content, "1", "");
    }

    @Override
    public void saveStarCircleSuccess() {
        ToastUtil.show(this, "提交成功");
        finish();
    }
}
