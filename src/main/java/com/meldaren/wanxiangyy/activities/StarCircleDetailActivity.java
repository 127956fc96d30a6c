/*
 * Shows one star circle's detail page. initData reads actorCode from the launching intent and asks
 * the presenter for the detail. getStarDetailSuccess then stores the result in starDetail, fills
 * the header and builds the three tab fragments; most click handlers do nothing until that first
 * success. The header chrome follows the app bar's collapse state, and the selected tab toggles
 * the publish button and the comment input bar. Joining or leaving posts EventBeCircleOwner, which
 * this activity also subscribes to so it can reload its own detail. Sharing runs through the
 * presenter's getShareInfo, then getShareSuccess, then the share popup.
 */
package com.meldaren.wanxiangyy.activities;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.AppBarStateChangeListener;
import com.meldaren.wanxiangyy.adapter.FriendsAdapter;
import com.meldaren.wanxiangyy.adapter.ViewPagerAdapter;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.beans.EventBeCircleOwner;
import com.meldaren.wanxiangyy.beans.EventLogin;
import com.meldaren.wanxiangyy.beans.result.ResultStarDetail;
import com.meldaren.wanxiangyy.discovery.bean.ResultShare;
import com.meldaren.wanxiangyy.event.EventInput;
import com.meldaren.wanxiangyy.fragments.StarCircleDiscussionFragment;
import com.meldaren.wanxiangyy.fragments.StarCircleFansFragment;
import com.meldaren.wanxiangyy.fragments.StarCircleInstroductionFragment;
import com.meldaren.wanxiangyy.presenter.ActorDetailActivityPresenter;
import com.meldaren.wanxiangyy.publish.PublishPicActivity;
import com.meldaren.wanxiangyy.publish.douyin.DouYinCaptureActivity;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.ActorDetailActivityView;
import com.meldaren.wanxiangyy.weight.BlurringView;
import com.meldaren.wanxiangyy.weight.RemindDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the presenter's view callbacks, and the presenter calls back into this activity with
 * the detail, share and join results.
 */
public class StarCircleDetailActivity extends BaseActivity<ActorDetailActivityPresenter> implements ActorDetailActivityView {
    @BindView(R.id.blurring_view)
    BlurringView blurring_view;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.iv_head1)
    CircleImageView iv_head1;
    @BindView(R.id.iv_head2)
    CircleImageView iv_head2;
    @BindView(R.id.iv_head3)
    CircleImageView iv_head3;
    @BindView(R.id.tv_user_num)
    TextView tv_user_num;

    /**
     * The tab strip and pager show the same three pages in the same order, linked by
     * tabLayout.setViewPager once the detail has loaded.
     */
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ab_layout)
    AppBarLayout ab_layout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_top)
    View view_top;
    /**
     * Visible only while the discussion page (index 2) is selected.
     */
    @BindView(R.id.fl_input_comment)
    FrameLayout fl_input_comment;
    @BindView(R.id.iv_head_user)
    CircleImageView iv_head_user;
    /**
     * Visible only while the fans page (index 1) is selected.
     */
    @BindView(R.id.iv_add_dynamic)
    ImageView iv_add_dynamic;

    /**
     * Starts empty and is filled only when the introduction fragment reports the name through its
     * listener, so share titles built before that carry just the prefix.
     */
    private String actorName = "";
    /**
     * Read from the intent extra "actorCode"; it keys every detail request and is passed to the
     * introduction fragment.
     */
    private String actorCode;
    /**
     * Null until the first successful detail load and replaced on each reload; click paths and
     * popups read the circle code, actor code and picture from it.
     */
    private ResultStarDetail starDetail;

    @Override
    public boolean darkBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_circle_detail;
    }

    @Override
    protected ActorDetailActivityPresenter createPresenter() {
        return new ActorDetailActivityPresenter(this);
    }

    @Override
    protected void initData() {
        // Must stay paired with the unregister in onDestroy, since this activity receives login
        // and circle-owner events.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolBar);
        // requireNonNull would throw if no action bar were set; the setSupportActionBar call on
        // the line before guarantees one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        toolBar.setTitle("");
        // With the built-in titles turned off, tv_title is the only title, and the app bar
        // listener shows it only when collapsed.
        collapsingToolbar.setTitleEnabled(false);

        ViewGroup.LayoutParams layoutParams = view_top.getLayoutParams();
        // The spacer covers the status bar plus a 48dp bar. For example, a 72px status bar on a
        // density-3 screen where 48dp is 144px gives 216px.
        layoutParams.height = ScreenUtils.getStatusBarHeight() + UIUtils.dp2px(this, 48);
        view_top.setLayoutParams(layoutParams);
        // Loads the saved user avatar, with an empty string as the default when none is stored;
        // reciveLogin reloads it after a login.
        ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""), iv_head_user);

        ab_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded header: light status bar text, a white back arrow, and the join button
                // shown in place of the title.
                if (state == State.EXPANDED) {
                    ImmersionBar.with(StarCircleDetailActivity.this).statusBarDarkFont(false).init();
                    iv_back.setImageResource(R.mipmap.icon_arrow_left_back_white);
                    tv_title.setVisibility(View.GONE);
                    tv_add.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    // Fully collapsed: dark status bar text, a gray back arrow, and the title
                    // shown instead of the join button.
                    ImmersionBar.with(StarCircleDetailActivity.this).statusBarDarkFont(true).init();
                    iv_back.setImageResource(R.mipmap.icon_arrow_left_back_gray);
                    tv_title.setVisibility(View.VISIBLE);
                    tv_add.setVisibility(View.GONE);
                } else {
                    // Any in-between state hides both the title and the join button and leaves the
                    // back arrow as last set.
                    ImmersionBar.with(StarCircleDetailActivity.this).statusBarDarkFont(false).init();
                    tv_title.setVisibility(View.GONE);
                    tv_add.setVisibility(View.GONE);
                }
            }
        });

        // Attached before any adapter exists; getStarDetailSuccess calls it once by hand to sync
        // the initial page.
        viewpager.addOnPageChangeListener(onPageChangeListener);
        actorCode = getIntent().getStringExtra("actorCode");
        // The user id may be empty when logged out, and the request is still sent with it.
        mPresenter.getStarDetail(SharedPreferencesUtils.getUserId(), actorCode);
    }

    /**
     * Page indices follow the fragmentList order in getStarDetailSuccess: 0 is introduction, 1 is
     * fans, 2 is discussion.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 1) {
                iv_add_dynamic.setVisibility(View.VISIBLE);
            } else {
                iv_add_dynamic.setVisibility(View.GONE);
            }
            if (position == 2) {
                fl_input_comment.setVisibility(View.VISIBLE);
            } else {
                fl_input_comment.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @OnClick({R.id.iv_back, R.id.tv_add, R.id.iv_head1, R.id.iv_head2,
            R.id.iv_head3, R.id.tv_user_num, R.id.iv_add_dynamic, R.id.iv_share, R.id.fl_input_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_input_comment:
                // Only broadcasts the request to open input; this activity has no subscriber for
                // EventInput, so some other subscriber must act on it.
                EventBus.getDefault().post(new EventInput(true));
                break;
            case R.id.iv_add_dynamic:
                // Publishing needs the circle code, so the tap is ignored until the detail has
                // loaded.
                if (starDetail == null) {
                    return;
                }
                // An empty user id is treated as logged out and sends the user to the login screen
                // instead.
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    startActivity(new Intent(StarCircleDetailActivity.this, LoginCodeActivity.class));
                } else {
                    // If any one of the four permissions is missing, all four are requested under
                    // code 101, and onRequestPermissionsResult reopens the popup once every one is
                    // granted.
                    if (ContextCompat.checkSelfPermission(StarCircleDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(StarCircleDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(StarCircleDetailActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(StarCircleDetailActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO}, 101);
                    } else {
                        showPublicWindow();
                    }
                }
                break;
            case R.id.iv_head1:
            case R.id.iv_head2:
            case R.id.iv_head3:
            case R.id.tv_user_num:
                // The fan avatars and the fan count all open the fans list for this circle, keyed
                // by its circle code.
                if (starDetail != null) {
                    Intent intent = new Intent(StarCircleDetailActivity.this, StarCircleFansActivity.class);
                    intent.putExtra("circleCode", starDetail.getCircleCode());
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                if (starDetail != null) {
                    // isFollow "1" means already joined, so tapping asks for confirmation before
                    // leaving. Otherwise it joins directly, which requires a login.
                    if (starDetail.getIsFollow().equals("1")) {//已经加入
                        RemindDialog remindDialog = new RemindDialog(StarCircleDetailActivity.this,
                                "确定退出此明星圈？", new RemindDialog.DraftListener() {
                            @Override
                            public void confirm() {
                                // "-1" is the leave action; success arrives in
                                // joinAndLeaveStarCircleSuccess.
                                mPresenter.joinAndLeaveStarCircle(SharedPreferencesUtils.getUserId(), starDetail.getCircleCode(), "-1");
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        remindDialog.show();
                    } else {
                        if (SharedPreferencesUtils.getUserId().isEmpty()) {
                            startActivity(new Intent(StarCircleDetailActivity.this, LoginCodeActivity.class));
                        } else {
                            // "0" is the join action, sent only for a logged-in user.
                            mPresenter.joinAndLeaveStarCircle(SharedPreferencesUtils.getUserId(), starDetail.getCircleCode(), "0");
                        }
                    }

                }
                break;
            case R.id.iv_share:
                if (starDetail == null) {
                    return;
                }
                Log.e("actorNameactorName", actorName + "  ----");
                // The title is the prefix plus actorName. The other arguments go in the
                // presenter's positional order, ending with circle and actor codes, and the result
                // comes back through getShareSuccess.
                mPresenter.getShareInfo("约影明星圈-" + actorName, starDetail.getContent(), SharedPreferencesUtils.getUserId(),
                        "6", "", "",
                        "", "", starDetail.getCircleCode(), starDetail.getActorCode());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the first load and again after every join or leave, through receiveBeOwner, so it
     * rebuilds the whole page each time.
     */
    @Override
    public void getStarDetailSuccess(BaseModel<ResultStarDetail> data) {
        starDetail = data.getData();
        // Fan avatars fill from the right. One fan uses only iv_head3, two use iv_head2 and
        // iv_head3, and three or more show the first three list entries in iv_head1 to iv_head3. A
        // list of 5 fans, for example, shows entries 0, 1 and 2.
        if (data.getData().getFansList().size() == 0) {
            iv_head1.setVisibility(View.GONE);
            iv_head2.setVisibility(View.GONE);
            iv_head3.setVisibility(View.GONE);
        } else if (data.getData().getFansList().size() == 1) {
            iv_head1.setVisibility(View.GONE);
            iv_head2.setVisibility(View.GONE);
            iv_head3.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(data.getData().getFansList().get(0).getFansLogo(), iv_head3);
        } else if (data.getData().getFansList().size() == 2) {
            iv_head1.setVisibility(View.GONE);
            iv_head2.setVisibility(View.VISIBLE);
            iv_head3.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(data.getData().getFansList().get(0).getFansLogo(), iv_head2);
            ImageLoader.loadHeadImage(data.getData().getFansList().get(1).getFansLogo(), iv_head3);
        } else {
            iv_head1.setVisibility(View.VISIBLE);
            iv_head2.setVisibility(View.VISIBLE);
            iv_head3.setVisibility(View.VISIBLE);
            ImageLoader.loadHeadImage(data.getData().getFansList().get(0).getFansLogo(), iv_head1);
            ImageLoader.loadHeadImage(data.getData().getFansList().get(1).getFansLogo(), iv_head2);
            ImageLoader.loadHeadImage(data.getData().getFansList().get(2).getFansLogo(), iv_head3);
        }

        //fragment
        List<Fragment> fragmentList = new ArrayList<>();
        // All three fragments are created fresh on each success and handed to a new adapter.
        StarCircleInstroductionFragment starCircleInstroductionFragment = new StarCircleInstroductionFragment();
        // The introduction fragment supplies the actor name that the share title and the
        // private-chat title use.
        starCircleInstroductionFragment.setActorMessageListener(new StarCircleInstroductionFragment.ActorMessageListener() {
            @Override
            public void resultActor(String name) {
                actorName = name;
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("actorCode", actorCode);
        starCircleInstroductionFragment.setArguments(bundle);
        fragmentList.add(starCircleInstroductionFragment);

        // The fans page gets the circle code and fansJob from the detail.
        StarCircleFansFragment starCircleFansFragment = new StarCircleFansFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("circleCode", data.getData().getCircleCode());
        bundle1.putString("fansJob", data.getData().getFansJob());
        starCircleFansFragment.setArguments(bundle1);
        fragmentList.add(starCircleFansFragment);

        // The titles must stay in the same order as fragmentList, and the page-index checks in
        // onPageChangeListener depend on that order too.
        String[] title = {"简介", "粉丝圈", "讨论组"};
        StarCircleDiscussionFragment starCircleDiscussionFragment = new StarCircleDiscussionFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("circleCode", data.getData().getCircleCode());
        starCircleDiscussionFragment.setArguments(bundle2);
        fragmentList.add(starCircleDiscussionFragment);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, title);
        // Keeps one page on each side of the current one alive.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager, title);
        tabLayout.setCurrentTab(0);
        // Calls the listener directly so the publish button and input bar match the current page
        // even when no page-change callback fires on setup.
        onPageChangeListener.onPageSelected(viewpager.getCurrentItem());

        ImageLoader.loadImage9_16(data.getData().getActorPic(), iv_head);
        ImageLoader.loadImage(data.getData().getActorPic(), iv_cover);
        // The blurring view draws from iv_cover. A second invalidate 100 ms later recomputes the
        // blur after the cover view has had time to change.
        blurring_view.setBlurredView(iv_cover);
        new Handler().postDelayed(() -> blurring_view.invalidate(), 100);
        tv_name.setText(data.getData().getActorName());
        tv_title.setText(data.getData().getActorName());
        // The hot label is always hidden here.
        tv_hot.setVisibility(View.GONE);
        tv_user_num.setText(data.getData().getFansNum());
        // A joined user sees the joined-days label on a white-border background; others see the
        // join label on the theme-color background.
        if (data.getData().getIsFollow().equals("1")) {
            tv_add.setText("已加入" + data.getData().getJoinDay() + "天");
            tv_add.setBackgroundResource(R.drawable.shape_boder_white_circle);
        } else {
            tv_add.setText("加入");
            tv_add.setBackgroundResource(R.drawable.shape_themecolor_circle);
        }
    }

    /**
     * Failures are ignored, so starDetail keeps its previous value, and on a first load the null
     * checks make the detail-dependent taps do nothing.
     */
    @Override
    public void getStarDetailFail() {

    }

    @Override
    public void joinAndLeaveStarCircleSuccess(String data) {
        // Broadcasts a true owner event; receiveBeOwner in this same activity catches it and
        // reloads the detail so the join label and fan data refresh.
        EventBeCircleOwner eventBeCircleOwner = new EventBeCircleOwner(true);
        EventBus.getDefault().post(eventBeCircleOwner);
    }

    @Override
    public void getShareSuccess(BaseModel<ResultShare> baseBean, String starName, String nameCode) {
        // The share popup uses the title and description the presenter echoes back with the share
        // data.
        showShareWindow(baseBean.getData(), starName, nameCode);
    }

    /**
     * After a login, the user avatar is reloaded from preferences 500 ms later.
     */
    @Subscribe
    public void reciveLogin(EventLogin event) {
        if (event.isLogin()) {
            new Handler().postDelayed(() -> ImageLoader.loadHeadImage((String) SharedPreferencesUtils.getParam(BaseContent.USERLOGO, ""), iv_head_user), 500);
        }
    }

    /**
     * 发布动态弹窗
     */
    private void showPublicWindow() {
        // A bottom popup offering video capture, picture publishing or cancel; both publish paths
        // pass this circle's code. Callers reach it only after checking that starDetail is set.
        View mMenuView = LayoutInflater.from(this).inflate(R.layout.popwindow_circle_add_dynamic, null);
        PopupWindow window = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mMenuView.findViewById(R.id.tv_cancel).setOnClickListener(view -> window.dismiss());
        mMenuView.findViewById(R.id.fl_video).setOnClickListener(view -> {
            window.dismiss();
            DouYinCaptureActivity.startActivityWithCircleCode(this,
                    SharedPreferencesUtils.getISUseARFace(), starDetail.getCircleCode());
        });
        mMenuView.findViewById(R.id.fl_pic).setOnClickListener(view -> {
            window.dismiss();
            PublishPicActivity.startActivityWithCircleCode(this, starDetail.getCircleCode());
        });
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setFocusable(true);
        // A transparent background, together with outside-touchable and focusable, lets a tap
        // outside dismiss the popup.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Showing dims the window to 0.5, and this dismiss listener restores it to 1, so every way
        // of closing the popup undoes the dim.
        window.setOnDismissListener(() -> setBackgroundAlpha(1f));
        window.showAtLocation(mMenuView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * Sets the alpha of the whole activity window, where 1 is fully opaque; both popups use it to
     * dim the page behind them.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.alpha = f;
        this.getWindow().setAttributes(layoutParams);
    }

    private void showShareWindow(ResultShare data, String name, String nameCode) {
        // Logged-out users are sent to login and see no share popup.
        if (SharedPreferencesUtils.getUserId().isEmpty()) {
            startActivity(new Intent(StarCircleDetailActivity.this, LoginCodeActivity.class));
            return;
        }
        View mMenuView = LayoutInflater.from(this).inflate(R.layout.popwindow_share_white, null);
        PopupWindow window = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //分享出去
        mMenuView.findViewById(R.id.ll_weixin).setOnClickListener(view -> {
            window.dismiss();
            // The two share buttons make the same call and differ only in the boolean, true here
            // and false below, which selects the share target.
            WxShareUtils.shareWeb(this, "YOUR_WECHAT_APP_ID",
                    data.getShareUrl(),
                    name,
                    nameCode,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo), true,
                    starDetail.getActorPic());
        });
        mMenuView.findViewById(R.id.ll_pyq).setOnClickListener(view -> {
            window.dismiss();
            WxShareUtils.shareWeb(this, "YOUR_WECHAT_APP_ID",
                    data.getShareUrl(),
                    name,
                    nameCode,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.logo), false,
                    starDetail.getActorPic());
        });
        mMenuView.findViewById(R.id.tv_cancel).setOnClickListener(view -> window.dismiss());
        mMenuView.findViewById(R.id.ll_link).setOnClickListener(view -> {
            // Copies the share URL as plain text and confirms with a toast.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", data.getShareUrl());
            cm.setPrimaryClip(mClipData);
            ToastUtil.show("链接已复制到粘贴板");
            window.dismiss();
        });
        mMenuView.findViewById(R.id.ll_friends).setOnClickListener(view -> {
            // Both friend entries open the friend search under request 100; a chosen friend comes
            // back through onActivityResult.
            SearchFriendsActivity.startActivityForResult(StarCircleDetailActivity.this, 100);
            window.dismiss();
        });
        mMenuView.findViewById(R.id.ll_all_friends).setOnClickListener(view -> {
            SearchFriendsActivity.startActivityForResult(StarCircleDetailActivity.this, 100);
            window.dismiss();
        });
        RecyclerView rc_friends = mMenuView.findViewById(R.id.rc_friends);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_friends.setLayoutManager(linearLayoutManager);
        // The same list instance is held by the adapter and read by the click listener, so it is
        // filled in place further down.
        List<ResultShare.FriendUser> list = new ArrayList<>();
        FriendsAdapter friendsAdapter = new FriendsAdapter(this, list);
        friendsAdapter.setFriendsListener(position -> {
            // Opens a private chat carrying this star's card only when the detail is loaded; the
            // popup is dismissed either way.
            if (starDetail != null) {
                PrivateChatActivity.startActivityWithStar(StarCircleDetailActivity.this, list.get(position).getFollowUserId(),
                        list.get(position).getFollowNickName(),
                        list.get(position).getFollowUserLogo(), starDetail.getActorCode(), "约影明星圈-" + actorName,
                        starDetail.getContent(), starDetail.getActorPic());
            }
            window.dismiss();
        });
        rc_friends.setAdapter(friendsAdapter);
        // Fills the shared list with the follow list from the share response, then tells the
        // adapter to redraw.
        list.clear();
        list.addAll(data.getFollowList());
        friendsAdapter.notifyDataSetChanged();
        // The friends row is hidden when the follow list is empty.
        mMenuView.findViewById(R.id.fl_friends).setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.setOnDismissListener(() -> setBackgroundAlpha(1f));
        window.showAtLocation(mMenuView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Rechecks the live permission state rather than reading grantResults, and opens the
        // publish popup only when all four are granted.
        if (requestCode == 101 && (ContextCompat.checkSelfPermission(StarCircleDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(StarCircleDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(StarCircleDetailActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(StarCircleDetailActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
            showPublicWindow();
        }
    }

    @Subscribe
    public void receiveBeOwner(EventBeCircleOwner eventBeCircleOwner) {
        // Only a true event triggers the reload; joinAndLeaveStarCircleSuccess always posts true.
        if (eventBeCircleOwner.isOwner()) {
            mPresenter.getStarDetail(SharedPreferencesUtils.getUserId(), actorCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request 100 with result code 101 and a loaded detail, then opens a private
        // chat with the userId, nickName and userLogo extras of the chosen friend.
        if (requestCode == 100 && resultCode == 101 && data != null && starDetail != null) {
            PrivateChatActivity.startActivityWithStar(StarCircleDetailActivity.this, data.getStringExtra("userId"),
                    data.getStringExtra("nickName"),
                    data.getStringExtra("userLogo"), starDetail.getActorCode(), "约影明星圈-" + actorName,
                    starDetail.getContent(), starDetail.getActorPic());
        }
    }
}
