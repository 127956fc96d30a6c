/*
 * Shows a topic's detail screen with three pager pages: a hot list, a latest list and a discussion
 * page, tied to a TabLayout. initData reads the topic code, name and origin flag from the Intent,
 * builds the pages and asks the presenter for the topic's counts and follow state.
 * getCoverDetailSuccess fills the counters and stores userIsFollow, and the follow button sends a
 * follow or unfollow request chosen from that stored value. The tabs, the discussion radio button
 * and the comment input bar are kept in step: the third page checks the button and shows the bar,
 * and any other page hides the bar.
 */
package com.meldaren.wanxiangyy.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.adapter.ViewPagerAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventShowInput;
import com.meldaren.wanxiangyy.discovery.bean.ResultInfoList;
import com.meldaren.wanxiangyy.discovery.mvp.ConverDetailActivityPresenter;
import com.meldaren.wanxiangyy.discovery.mvp.ConverDetailActivityView;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TopicDetailActivity extends BaseActivity<ConverDetailActivityPresenter> implements ConverDetailActivityView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tvInfoNum)
    TextView tvInfoNum;
    @BindView(R.id.tvLookNum)
    TextView tvLookNum;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.rbDiscuss)
    RadioButton rbDiscuss;
    @BindView(R.id.fl_input_comment)
    FrameLayout fl_input_comment;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    /**
     * Pages in tab order, matched by index to mTitles, so the hot list is added first to sit under
     * "最热" and to be the default page 0.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The third (discussion) tab has an empty title, so it shows no text label.
     */
    private String[] mTitles = {"最热","最新",""};
    private String topicCode;
    private String topicName;
    private TopicDetailListFragment latestFragment;
    private TopicDetailListFragment HotFragment;
    /**
     * "1" means followed; any other value, including null before the first response, is treated as
     * not followed.
     */
    private String userIsFollow;
    private DiscussionFragment discussionFragment;
    private boolean isFromAddress;
    private String addressCode;

    public static void startActivity(Context context,String code,String topicName, boolean isFromAddress) {
        Bundle bundle = new Bundle();
        bundle.putString("topicCode", code);
        bundle.putString("topicName",topicName);
        bundle.putBoolean("isFromAddress", isFromAddress);
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected ConverDetailActivityPresenter createPresenter() {
        return new ConverDetailActivityPresenter(this);
    }

    @Override
    protected void initData() {
        // Absent extras read as null strings and false, so a launch without isFromAddress gets the
        // plain topic icon.
        if (getIntent() != null) {
            topicCode = getIntent().getStringExtra("topicCode");
            topicName = getIntent().getStringExtra("topicName");
            addressCode = getIntent().getStringExtra("addressCode");
            isFromAddress = getIntent().getBooleanExtra("isFromAddress",false);
        }
        if(!isFromAddress){
            tv_topic.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_topic,0,0,0);
        }else{
            tv_topic.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_topic_address,0,0,0);
        }
        // Type 1 builds the latest list and type 2 builds the hot list, both scoped to the same
        // topicCode.
        latestFragment = TopicDetailListFragment.newInstance(1, topicCode);
        HotFragment = TopicDetailListFragment.newInstance(2, topicCode);
        Bundle bundle = new Bundle();
        bundle.putString("topicCode", topicCode);

        if (!TextUtils.isEmpty(SharedPreferencesUtils.getHead())) {
            ImageLoader.loadHeadImage(SharedPreferencesUtils.getHead(), iv_head);
        }
        mFragments.add(HotFragment);
        mFragments.add(latestFragment);

        discussionFragment = DiscussionFragment.newInstance(topicCode);
        mFragments.add(discussionFragment);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // With three pages, a limit of 3 keeps every page's fragment alive, so switching tabs
        // doesn't rebuild the lists or the discussion page.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The third tab is the discussion page: no indicator, comment input shown
                if (tab.getPosition() == 2) {
                    tabLayout.setSelectedTabIndicator(null);
                    rbDiscuss.setChecked(true);
                    fl_input_comment.setVisibility(View.VISIBLE);
                } else {
                    tabLayout.setSelectedTabIndicator(R.drawable.topic_tab_indicator);
                    rbDiscuss.setChecked(false);
                    fl_input_comment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewpager.setCurrentItem(0);
        iv_back.setOnClickListener(v -> finish());
        tv_topic.setText(topicName);
        // The user id falls back to an empty string when not logged in, and the reply arrives in
        // getCoverDetailSuccess or getCoverDetailFail.
        mPresenter.getStreamListByTopic((String) SharedPreferencesUtils.getParam(BaseContent.USERID, ""), "0", "1", topicCode);

        // Checking the button moves to page 2, which runs the tab listener above. Unchecking does
        // nothing here, because leaving page 2 is handled by that listener.
        rbDiscuss.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewpager.setCurrentItem(2);
            }
        });


        // Without a stored user id the tap opens login and sends nothing. Otherwise it sends "2"
        // when userIsFollow is "1" and "1" in every other case; for example, null sends "1".
        tvFollow.setOnClickListener(v -> {
            if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                startActivity(new Intent(this, LoginCodeActivity.class));
            } else {
                if (TextUtils.equals(userIsFollow,"1")) {
                    mPresenter.sendUserFollow("2", topicCode);
                } else {
                    mPresenter.sendUserFollow("1", topicCode);
                }

            }

        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_conver_detail;
    }

    /**
     * A tap on the comment bar only posts EventShowInput(true) on the default EventBus; this class
     * opens no input itself.
     */
    @OnClick({R.id.iv_back, R.id.fl_input_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_input_comment:
                EventShowInput eventBackMainPage = new EventShowInput(true);
                EventBus.getDefault().post(eventBackMainPage);
                break;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void getCoverDetailSuccess(BaseModel<ResultInfoList> result) {
        tvInfoNum.setText(result.getData().getInfoNum());
        tvLookNum.setText(result.getData().getLookNum());
        userIsFollow = result.getData().getUserIsFollow();
        updateFollowBtn();

    }

    /**
     * Renders tvFollow from userIsFollow alone: "1" gets the followed label, the light color and
     * no icon; anything else gets the follow label, the theme color and the add icon.
     */
    private void updateFollowBtn(){
        if (TextUtils.equals(userIsFollow,"1")) {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(getResources().getColor(R.color.textLightColor));
            tvFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvFollow.setText("关注");
            tvFollow.setTextColor(getResources().getColor(R.color.themeColor));
            tvFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_add_follow, 0, 0, 0);
        }
    }
    @Override
    public void getCoverDetailFail() {

    }



    /**
     * Flips the stored flag instead of reloading details, so a success after a "2" request yields
     * "0" and one after a "1" request yields "1".
     */
    @Override
    public void attentionSuccess(BaseModel result) {
        if (TextUtils.equals(userIsFollow,"1")) {
            userIsFollow = "0";
        } else {
            userIsFollow = "1";
        }
        updateFollowBtn();

    }

    /**
     * Redraws from the unchanged flag, so the button keeps the state shown before the tap.
     */
    @Override
    public void attentionFail() {
        updateFollowBtn();
    }

}
