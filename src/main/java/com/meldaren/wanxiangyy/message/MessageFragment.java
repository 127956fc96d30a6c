package com.meldaren.wanxiangyy.message;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.OfficialMessageListActivity;
import com.meldaren.wanxiangyy.adapter.MessageAdapter;
import com.meldaren.wanxiangyy.adapter.ViewPagerAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.message.bean.ResultMessageInfo;
import com.meldaren.wanxiangyy.message.viewmodel.MessageViewModel;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 消息：首页消息列表（getHomeMessageInfo）。
 * A row of type "1" is an official sender and opens OfficialMessageListActivity; rows of type
 * "2" 评论, "3" 赞 and "4" 通知 open the sub panel (back button, three tabs with unread counts,
 * one MessageSubFragment per tab) on that tab, and opening a tab marks that kind read.
 */
public class MessageFragment extends BaseFragment {

    /**
     * Message types of the home list; also the contentType sent to readMessage.
     */
    public static final String TYPE_OFFICIAL = "1";
    public static final String TYPE_COMMENT = "2";
    public static final String TYPE_PRAISE = "3";
    public static final String TYPE_NOTICE = "4";

    /**
     * Tab i of the sub panel shows SUB_TYPES[i].
     */
    private static final String[] SUB_TYPES = new String[]{TYPE_COMMENT, TYPE_PRAISE, TYPE_NOTICE};
    private static final String[] SUB_TITLES = new String[]{"评论", "赞", "通知"};
    private static final int[] SUB_PAGES = new int[]{MessageSubFragment.COMMENT, MessageSubFragment.PRAISE, MessageSubFragment.NOTICE};

    private MessageViewModel viewModel;

    private SmartRefreshLayout refresh;
    private TextView tvEmpty;
    private MessageAdapter messageAdapter;
    private List<ResultMessageInfo.Message> messages = new ArrayList<>();

    //评论/赞/通知 子页面
    private View llMessageSub;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private boolean isSubReady = false;
    /**
     * Unread counts per sub tab, taken from the home list.
     */
    private String[] subNums = new String[]{"0", "0", "0"};

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        View root = getView();
        if (root == null) {
            return;
        }
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);

        View viewTop = root.findViewById(R.id.view_top);
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        viewTop.setLayoutParams(layoutParams);

        tvEmpty = root.findViewById(R.id.tv_empty);
        refresh = root.findViewById(R.id.refresh);
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> getMessage());

        RecyclerView rcMessage = root.findViewById(R.id.rc_message);
        rcMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        messageAdapter = new MessageAdapter(messages, getContext());
        messageAdapter.setMessageClickListener(this::openMessage);
        rcMessage.setAdapter(messageAdapter);

        llMessageSub = root.findViewById(R.id.ll_message_sub);
        // The panel lies over the home list, so it takes the touches while shown.
        llMessageSub.setClickable(true);
        llMessageSub.findViewById(R.id.imgBack).setOnClickListener(v -> closeSub());
        tabLayout = llMessageSub.findViewById(R.id.tabLayout);
        viewPager = llMessageSub.findViewById(R.id.viewPager);

        viewModel.messageInfo.observe(getViewLifecycleOwner(), resultMessageInfo -> {
            messages.clear();
            if (resultMessageInfo != null && resultMessageInfo.getMessageList() != null) {
                messages.addAll(resultMessageInfo.getMessageList());
            }
            messageAdapter.notifyDataSetChanged();
            tvEmpty.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
            updateSubNums();
        });

        getMessage();
    }

    /**
     * 刷新首页消息：MainActivity calls this each time the Messages tab is chosen, which can be
     * before the view exists; initData loads it then.
     */
    public void getMessage() {
        if (viewModel == null || refresh == null || SharedPreferencesUtils.getUserId().isEmpty()) {
            if (refresh != null) {
                refresh.finishRefresh();
            }
            return;
        }
        viewModel.getData(refresh);
    }

    private void openMessage(int position) {
        if (position < 0 || position >= messages.size()) {
            return;
        }
        ResultMessageInfo.Message message = messages.get(position);
        String type = message.getType() == null ? "" : message.getType().trim();
        if (TextUtils.equals(type, TYPE_OFFICIAL)) {
            // The official list marks its sender read itself.
            OfficialMessageListActivity.startActivity(getContext(), message.getUserId(), message.getUserName());
            message.setNoReadNum("0");
            messageAdapter.notifyItemChanged(position);
            return;
        }
        for (int i = 0; i < SUB_TYPES.length; i++) {
            if (TextUtils.equals(type, SUB_TYPES[i])) {
                openSub(i);
                return;
            }
        }
    }

    /**
     * Shows the sub panel on the given tab. The pages are made the first time only.
     */
    private void openSub(int index) {
        if (!isSubReady) {
            isSubReady = true;
            List<Fragment> fragments = new ArrayList<>();
            for (int page : SUB_PAGES) {
                fragments.add(MessageSubFragment.newInstance(page));
            }
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, SUB_TITLES);
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setAdapter(adapter);
            // setupWithViewPager rebuilds the tabs from the titles, so the custom views come after.
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < SUB_TITLES.length; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                Objects.requireNonNull(tab).setCustomView(R.layout.tab_msg_title);
                TextView tvTitle = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab_title);
                tvTitle.setText(SUB_TITLES[i]);
                setTabStyle(tab, i == viewPager.getCurrentItem());
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    setTabStyle(tab, true);
                    if (viewPager.getCurrentItem() != tab.getPosition()) {
                        viewPager.setCurrentItem(tab.getPosition());
                    }
                    readSub(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    setTabStyle(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
        updateSubNums();
        llMessageSub.setVisibility(View.VISIBLE);
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        } else {
            readSub(index);
        }
    }

    /**
     * Back from the sub panel: the home list is loaded again for the new unread counts.
     */
    private void closeSub() {
        llMessageSub.setVisibility(View.GONE);
        getMessage();
    }

    /**
     * 标记已读：the body has the reader in messageId and the kind in contentType, as the official
     * list sends it.
     */
    private void readSub(int index) {
        if (!TextUtils.equals(subNums[index], "0")) {
            viewModel.readMessage(SharedPreferencesUtils.getUserId(), "", SUB_TYPES[index], "");
        }
        subNums[index] = "0";
        setTabNum(index);
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).getType(), SUB_TYPES[index])) {
                messages.get(i).setNoReadNum("0");
                messageAdapter.notifyItemChanged(i);
            }
        }
    }

    private void updateSubNums() {
        for (int i = 0; i < SUB_TYPES.length; i++) {
            subNums[i] = "0";
            for (ResultMessageInfo.Message message : messages) {
                if (TextUtils.equals(message.getType(), SUB_TYPES[i]) && !TextUtils.isEmpty(message.getNoReadNum())) {
                    subNums[i] = message.getNoReadNum();
                }
            }
            setTabNum(i);
        }
    }

    private void setTabNum(int index) {
        if (!isSubReady) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView tvNum = tab.getCustomView().findViewById(R.id.tvNum);
        // Like the home list: more than two digits shows "99+", "0" hides the count.
        tvNum.setText(subNums[index].length() > 2 ? "99+" : subNums[index]);
        tvNum.setVisibility(TextUtils.equals(subNums[index], "0") ? View.GONE : View.VISIBLE);
    }

    private void setTabStyle(TabLayout.Tab tab, boolean selected) {
        TextView tvTitle = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab_title);
        tvTitle.setSelected(selected);
        tvTitle.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
