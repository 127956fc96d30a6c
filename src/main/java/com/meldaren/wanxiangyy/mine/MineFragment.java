/*
 * Shows the user's profile page: a header filled from user info, relationship counters, a
 * membership banner and two tabbed child lists. initView wires the views, then creates the view
 * model whose userInfo LiveData drives setUserView. onFragmentResume, a child list's refresh
 * request and a logout event each call getUserInfo again, so the header reloads. Tapping publish
 * checks four runtime permissions. If any is missing, it requests all four under request code 101.
 * Once all are granted it opens a bottom popup that dims the window until it is dismissed.
 */
package com.meldaren.wanxiangyy.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.MainActivity;
import com.meldaren.wanxiangyy.activities.OpenVipActivity;
import com.meldaren.wanxiangyy.activities.RelationshipActivity;
import com.meldaren.wanxiangyy.adapter.ViewPagerAdapter;
import com.meldaren.wanxiangyy.beans.EventLogOut;
import com.meldaren.wanxiangyy.fragments.LazyLoadBaseFragment;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;
import com.meldaren.wanxiangyy.mine.viewmodel.MineViewModel;
import com.meldaren.wanxiangyy.publish.PublishPicActivity;
import com.meldaren.wanxiangyy.publish.douyin.DouYinCaptureActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends LazyLoadBaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tvFriendNum)
    TextView tvFriendNum;
    @BindView(R.id.tvFollowNum)
    TextView tvFollowNum;
    @BindView(R.id.tvFansNum)
    TextView tvFansNum;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvConstellation)
    TextView tvConstellation;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.llVip)
    LinearLayout llVip;
    @BindView(R.id.imgBg)
    ImageView imgBg;

    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvSeenNum)
    TextView tvSeenNum;

    /**
     * This field has no bind annotation; setupView looks it up in rootView, so it stays null until
     * setupView has run.
     */
    CircleImageView imageHead;
    @BindView(R.id.topToolBar)
    CollapsingToolbarLayout topToolBar;
    @BindView(R.id.ab_layout)
    AppBarLayout ab_layout;

    /**
     * Tab titles, in the same order as mFragments; the tab loop in setupView customises one tab
     * per entry, so adding a page needs an entry in both.
     */
    private String[] mTitles = new String[]{"动态", "喜欢"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Created in setupViewModel. Every getUserInfo call in this class goes through it, so none of
     * those paths may run before initView has finished.
     */
    private MineViewModel viewModel;
    public boolean isEmpty;

    /**
     * Returns a fragment with an empty argument bundle; nothing in this class reads the arguments.
     */
    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragement_mine;
    }

    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroy; while registered, login receives logout events.
        EventBus.getDefault().register(this);

        // The cast assumes the toolbar's parent is a LinearLayout. A negative bottom margin equal
        // to the status bar height pulls the content below up by that many pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topToolBar.getLayoutParams();
        params.bottomMargin = -ScreenUtils.getStatusBarHeight();
        topToolBar.setLayoutParams(params);

        // setupView must run first because it creates the tab custom views that setUserView writes
        // counts into once the observer delivers data.
        setupView();
        setupViewModel();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Reloads the profile on every call so that counts changed elsewhere show up; the result
        // arrives through the userInfo observer, not as a return value.
        viewModel.getUserInfo();

    }

    private void setupView() {
        imageHead = rootView.findViewById(R.id.imageHead);
        // Each child list can ask for a header reload through needRefresh, which calls the same
        // getUserInfo as a resume.
        MineSubFragment dynamicFragment = MineSubFragment.newInstance(MineSubFragment.DYNAMIC);
        dynamicFragment.setOnDataEmptyListener(new MineSubFragment.onDataEmptyListener() {
            @Override
            public void needRefresh() {
                viewModel.getUserInfo();
            }

            @Override
            public void onLikeEmpty(boolean isEmpty) {

            }

            @Override
            public void onPushEmpty(boolean isEmpty) {

            }
        });
        mFragments.add(dynamicFragment);
        MineSubFragment fragment2 = MineSubFragment.newInstance(MineSubFragment.Like);
        fragment2.setOnDataEmptyListener(new MineSubFragment.onDataEmptyListener() {
            @Override
            public void needRefresh() {
                viewModel.getUserInfo();
            }

            @Override
            public void onLikeEmpty(boolean isEmpty) {

            }

            @Override
            public void onPushEmpty(boolean isEmpty) {

            }
        });
        mFragments.add(fragment2);
        ViewPagerAdapter adapter = new ViewPagerAdapter(
                getChildFragmentManager(), mFragments, mTitles);
        // A limit of 2 keeps both pages alive while the user swipes between them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);

        // Assumes setupWithViewPager produced one tab per title; requireNonNull throws if a tab or
        // its custom view is missing.
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            Objects.requireNonNull(tab).setCustomView(R.layout.tab_msg_title);
            TextView textView = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab_title);
            // The first tab is made bold and selected by hand because the listener, added below,
            // only reacts to later selection changes.
            if(i==0){
                textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                textView.setSelected(true);
            }
            textView.setText(mTitles[i]);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTitle = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab_title);
                tvTitle.setSelected(true);
                tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                TextView tvTitle = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab_title);
                tvTitle.setSelected(false);
                tvTitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewpager.setCurrentItem(0);

        // Each relationship tile sends a logged-out user (empty stored user id) to the login
        // screen. Otherwise it opens the relationship screen at the tile's index: friends 0,
        // attention 1, fans 2, looked 3.
        rootView.findViewById(R.id.llFriends).setOnClickListener(view -> {
            if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                startActivity(new Intent(getContext(), LoginCodeActivity.class));
            } else {
                RelationshipActivity.startActivity(getContext(), 0);
            }
        });
        rootView.findViewById(R.id.llAttention).setOnClickListener(view -> {
            if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                startActivity(new Intent(getContext(), LoginCodeActivity.class));
            } else {
                RelationshipActivity.startActivity(getContext(), 1);
            }
        });
        rootView.findViewById(R.id.llFans).setOnClickListener(view -> {
            if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                startActivity(new Intent(getContext(), LoginCodeActivity.class));
            } else {
                RelationshipActivity.startActivity(getContext(), 2);
            }
        });
        rootView.findViewById(R.id.llLooked).setOnClickListener(view -> {
            if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                startActivity(new Intent(getContext(), LoginCodeActivity.class));
            } else {
                RelationshipActivity.startActivity(getContext(), 3);
            }
        });

        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        rootView.findViewById(R.id.imgSetting).setOnClickListener(v -> {
            ((MainActivity) getActivity()).openDrawer();
        });

        // All four permissions must be granted to open the popup. If any is missing, all four are
        // requested and onRequestPermissionsResult picks the flow up again.
        rootView.findViewById(R.id.imgPublish).setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                showPublicWindow();
            } else {
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO},
                        101);
            }

        });
        rootView.findViewById(R.id.imgPen).setOnClickListener(view -> {
            PersonalInfoActivity.startActivity(getActivity());
        });


    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(MineViewModel.class);
        // Each new userInfo value, null included, is handed to setUserView while the fragment is
        // at least started.
        viewModel.userInfo.observe(this, resultUserInfo -> setUserView(resultUserInfo));
    }

    /**
     * A null info leaves every view as it was; only the VIP click listener below is still set.
     */
    private void setUserView(ResultUserInfo info) {
        if (info != null) {

            ImageLoader.loadHeadImage(info.getUserLogo(), imageHead);
            ImageLoader.loadBlurImage(info.getUserLogo(), imgBg);
            tvFansNum.setText(info.getFansNum());
            // An empty age shows nothing; otherwise the years suffix is appended, so "25" becomes
            // "25岁".
            tvAge.setText(TextUtils.isEmpty(info.getAge()) ? "" : info.getAge() + "岁");
            tvName.setText(info.getNickName());
            tvFriendNum.setText(info.getFriendNum());
            tvFollowNum.setText(info.getFollowNum());
            tvConstellation.setText(info.getConstellation());
            // The constellation view is hidden, not just left blank, when there is no value.
            tvConstellation.setVisibility(TextUtils.isEmpty(info.getConstellation()) ? View.GONE : View.VISIBLE);

            // Sex "1" gives the male icon, "2" the female icon and any other value no icon. A null
            // sex skips the switch and leaves whatever icon the view already had.
            if (info.getSex() != null) {
                switch (info.getSex()) {
                    case "1":
                        tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_male, 0, 0, 0);
                        break;
                    case "2":
                        tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_female, 0, 0, 0);
                        break;
                    default:
                        tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        break;
                }
            }

            // An empty introduction falls back to a fixed default signature. The two tab badges
            // that follow blank out a count of "0" ("0" shows nothing, "12" shows 12) and depend
            // on the tab views built in setupView.
            tvContent.setText(TextUtils.isEmpty(info.getIntroduction()) ? "新人一枚，其实很懒，但就是想留个签名，又不知道说点什么，就这样吧~" : info.getIntroduction());

            ((TextView) Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(0)).getCustomView()).findViewById(R.id.tvNum)).setText(TextUtils.equals(info.getInfoNum(), "0") ? "" : info.getInfoNum());
            ((TextView) Objects.requireNonNull(Objects.requireNonNull(tabLayout.getTabAt(1)).getCustomView()).findViewById(R.id.tvNum)).setText(TextUtils.equals(info.getCollectNum(), "0") ? "" : info.getCollectNum());

            tvSeenNum.setText(info.getSeenNum());

            // An empty nickname never overwrites the stored one. The expiry time, binding flag and
            // bound name are stored exactly as received.
            if (!TextUtils.isEmpty(info.getNickName())) {
                SharedPreferencesUtils.setNickName(info.getNickName());
            }
            SharedPreferencesUtils.setExpireTime(info.getExpireTime());
            SharedPreferencesUtils.setIsBindWX(info.getIsBindWeixin());
            SharedPreferencesUtils.setWxName(info.getWeixinName());

            // A member flag of "1" shows the VIP background, "VIP" plus the level (level "3" gives
            // "VIP3") and the opened-days count. Any other value shows the promotional banner.
            if (TextUtils.equals(info.getIsAppMember(), "1")) {
                llVip.setBackground(getResources().getDrawable(R.mipmap.bg_vip));
                tvLevel.setText("VIP" + info.getLevel());
                tvTip.setText("已开通会员" + info.getOpenDate() + "天");

            } else {
                llVip.setBackground(getResources().getDrawable(R.mipmap.icon_vip));
                tvLevel.setText("会员VIP");
                tvTip.setText("乐趣加倍，权益多多！");

            }
        }

        // Set again on every update, which replaces the previous listener; it opens the VIP screen
        // whether or not the user is a member.
        llVip.setOnClickListener(view -> startActivity(new Intent(getContext(), OpenVipActivity.class)));
    }

    /**
     * Builds a new popup on each call. Each option dismisses the popup before starting its screen,
     * and the dismiss listener restores full window opacity.
     */
    private void showPublicWindow() {

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_circle_add_dynamic, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            popupWindow.dismiss();
        });

        contentView.findViewById(R.id.fl_video).setOnClickListener(view -> {
            popupWindow.dismiss();

            DouYinCaptureActivity.startActivity(getContext(), SharedPreferencesUtils.getISUseARFace());
        });
        contentView.findViewById(R.id.fl_pic).setOnClickListener(view -> {
            popupWindow.dismiss();
            PublishPicActivity.startActivity(getActivity());
        });


        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        // With a background drawable set and the popup focusable and outside-touchable, a tap
        // outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.transparent)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // The window is dimmed only after the popup is shown; the dismiss listener is the only
        // place that sets opacity back to 1.
        setBackgroundAlpha(0.5f);
    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // requireNonNull throws if the fragment is detached. The window attributes are changed and
        // then written back, because editing them alone does not apply the change.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Called by EventBus for each posted EventLogOut while this fragment is registered; only an
     * event whose flag is true reloads the profile.
     */
    @Subscribe
    public void login(EventLogOut logout) {
        if (logout.isLogout()) {
            viewModel.getUserInfo();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The decision comes from checking the permissions again, not from reading grantResults.
        // If any of the four is still denied, nothing happens and the popup stays closed.
        if (requestCode == 101) {
            if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                showPublicWindow();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so that EventBus no longer holds or calls this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
