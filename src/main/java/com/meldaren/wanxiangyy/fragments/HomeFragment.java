/*
 * Home screen fragment: a search bar, a logo and a six-page tab strip, plus an add button that
 * opens a publish popup. Two listeners keep the tabs and the pager pages in step. initData does
 * all setup once: it builds the pages and custom tab views, wires the adapter, selects the second
 * tab and asks the presenter for hot search terms. The first of those terms later becomes the
 * search hint through hotSearchSuccess. Tab selection restyles every tab and moves the pager, and
 * page selection selects the matching tab. The add button needs a stored user id and four runtime
 * permissions before the popup appears, and it re-checks them after the request returns.
 */
package com.meldaren.wanxiangyy.fragments;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.meldaren.wanxiangyy.App;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.SearchActivity;
import com.meldaren.wanxiangyy.activities.SelectCinemaActivity;
import com.meldaren.wanxiangyy.adapter.HomeViewPagerAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.presenter.HomeFragmentPresenter;
import com.meldaren.wanxiangyy.publish.PublishPicActivity;
import com.meldaren.wanxiangyy.publish.douyin.DouYinCaptureActivity;
import com.meldaren.wanxiangyy.publish.utils.permission.PermissionsActivity;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.views.HomeFragmentView;
import com.meldaren.wanxiangyy.weight.CustomViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Implements HomeFragmentView so the presenter can hand hot search results back through
 * hotSearchSuccess.
 */
public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentView {

    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @BindView(R.id.et_search)
    TextView et_search;

    @BindView(R.id.view_raw_bar)
    View view_raw_bar;



    @BindView(R.id.viewPager)
    CustomViewPager  viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Page fragments in tab order; page i here must match tab i added in initData, since tab and
     * page positions are used interchangeably.
     */
    private List<Fragment> fragments;

    /**
     * Add button, looked up by hand in initData rather than bound, and used as the popup's anchor.
     */
    private View ivAdd;

    /**
     * The generated binding attaches this to both search views; only the text field opens search,
     * while the icon falls to the default branch and does nothing.
     */
    @OnClick({R.id.iv_search, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Sizes the placeholder view to the status bar height so content starts below it; the cast
        // assumes the view's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) view_raw_bar.getLayoutParams();
        layoutParams.height= ScreenUtils.getStatusBarHeight();
        view_raw_bar.setLayoutParams(layoutParams);
        // The listener is attached before any tab exists, so TabLayout's automatic selection of
        // the first added tab already runs through it and styles that tab.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // Six pages; their order must match the order of the tabs added below.
        fragments = new ArrayList<>();
        fragments.add(new AppointmentFragment());
        fragments.add(new RecommendFragment());
        fragments.add(new FaceMovieFragment());
        fragments.add(new StarFragment());
        fragments.add(new NewMovieFragment());
        fragments.add(new LookFragment());
        // Each tab uses the item_tab layout and starts unselected, with a 16sp unselected-colour
        // title and a hidden underline; only tabSelectedListener applies the selected look.
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(R.layout.item_tab);
        View inflate = tab.getCustomView();
        ((TextView) inflate.findViewById(R.id.tv_tab_title)).setText(R.string.text_appointment);
        ((TextView) inflate.findViewById(R.id.tv_tab_title)).setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.textTabUnSelect));
        ((TextView) inflate.findViewById(R.id.tv_tab_title)).setTextSize(Dimension.SP,16);

        inflate.findViewById(R.id.view_line).setVisibility(View.GONE);
        tabLayout.addTab(tab);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(R.layout.item_tab);
        View inflate2 = tab2.getCustomView();
        ((TextView) inflate2.findViewById(R.id.tv_tab_title)).setText(R.string.text_recommend);
        ((TextView) inflate2.findViewById(R.id.tv_tab_title)).setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.textTabUnSelect));
        ((TextView) inflate2.findViewById(R.id.tv_tab_title)).setTextSize(Dimension.SP,16);
        inflate2.findViewById(R.id.view_line).setVisibility(View.GONE);
        tabLayout.addTab(tab2);
        TabLayout.Tab tab4 = tabLayout.newTab();
        tab4.setCustomView(R.layout.item_tab);
        View inflate4 = tab4.getCustomView();
        ((TextView) inflate4.findViewById(R.id.tv_tab_title)).setText(R.string.text_face_movie);
        ((TextView) inflate4.findViewById(R.id.tv_tab_title)).setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.textTabUnSelect));
        ((TextView) inflate4.findViewById(R.id.tv_tab_title)).setTextSize(Dimension.SP,16);
        inflate4.findViewById(R.id.view_line).setVisibility(View.GONE);
        tabLayout.addTab(tab4);

        TabLayout.Tab tab6 = tabLayout.newTab();
        tab6.setCustomView(R.layout.item_tab);
        View inflate6 = tab6.getCustomView();
        ((TextView) inflate6.findViewById(R.id.tv_tab_title)).setText(R.string.text_star);
        ((TextView) inflate6.findViewById(R.id.tv_tab_title)).setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.textTabUnSelect));
        ((TextView) inflate6.findViewById(R.id.tv_tab_title)).setTextSize(Dimension.SP,16);
        inflate6.findViewById(R.id.view_line).setVisibility(View.GONE);
        tabLayout.addTab(tab6);

        TabLayout.Tab tab8 = tabLayout.newTab();
        tab8.setCustomView(R.layout.item_tab);
        View inflate8 = tab8.getCustomView();
        ((TextView) inflate8.findViewById(R.id.tv_tab_title)).setText(R.string.text_new_movie);
        ((TextView) inflate8.findViewById(R.id.tv_tab_title)).setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.textTabUnSelect));
        ((TextView) inflate8.findViewById(R.id.tv_tab_title)).setTextSize(Dimension.SP,16);
        inflate8.findViewById(R.id.view_line).setVisibility(View.GONE);
        tabLayout.addTab(tab8);

        TabLayout.Tab tab10 = tabLayout.newTab();
        tab10.setCustomView(R.layout.item_tab);
        View inflate10 = tab10.getCustomView();
        ((TextView) inflate10.findViewById(R.id.tv_tab_title)).setText(R.string.text_look);
        ((TextView) inflate10.findViewById(R.id.tv_tab_title)).setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.textTabUnSelect));
        ((TextView) inflate10.findViewById(R.id.tv_tab_title)).setTextSize(Dimension.SP,16);
        inflate10.findViewById(R.id.view_line).setVisibility(View.GONE);
        tabLayout.addTab(tab10);

        // Turns swipes into tab selection; together with the position check in the tab listener,
        // this keeps tab and page in step without looping.
        viewPager.addOnPageChangeListener(pageChangeListener);
        HomeViewPagerAdapter homeFragmentPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), fragments);
        // Keeps two pages on each side of the current one alive, so at most five of the six pages
        // hold views at once.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(homeFragmentPagerAdapter);
        // Opens on the recommend tab (index 1); this runs after the adapter is set, so the tab
        // listener sees current item 0 differ from 1 and moves the pager.
        Objects.requireNonNull(tabLayout.getTabAt(1)).select();
        ivAdd = view.findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(v -> {
            // An empty stored user id means not logged in: the user goes to code login and no
            // popup is shown.
            if (SharedPreferencesUtils.getUserId().isEmpty()) {
                startActivity(new Intent(getContext(), LoginCodeActivity.class));
                return;
            }
            // All four storage, camera and audio permissions must already be held; otherwise all
            // four are requested with code 101, which onRequestPermissionsResult handles.
            if (ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                //已授权
                showPublishPopWindows();
            } else {//未授权
                //申请授权
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA, RECORD_AUDIO}, 101);
            }
        });
        // Fetches hot search terms for the current user; the answer arrives in hotSearchSuccess.
        mPresenter.hotSearch(SharedPreferencesUtils.getUserId());

    }

    /**
     * Public hook to refresh the hot search hint; it does nothing while no presenter exists.
     */
    public void updateRecommendSearch(){
        if (mPresenter != null){
            mPresenter.hotSearch(SharedPreferencesUtils.getUserId());
        }
    }

    /**
     * Builds a new popup on every call, with four entries: picture post, video capture, create
     * dialog and cinema selection.
     */
    private void showPublishPopWindows() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_home_publish, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // An empty background drawable, together with the focusable and outside-touchable flags,
        // lets a tap outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        contentView.findViewById(R.id.llImg).setOnClickListener(v -> {
            PublishPicActivity.startActivity(getActivity());
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.llVideo).setOnClickListener(v -> {
            // Starts the permission screen for storage with request code 0x02 and then opens video
            // capture straight away with the stored AR face setting, without waiting for that
            // result.
            PermissionsActivity.startActivityForResult(getActivity(), 0x02, WRITE_EXTERNAL_STORAGE);
            DouYinCaptureActivity.startActivity(getContext(), SharedPreferencesUtils.getISUseARFace());
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.llScreens).setOnClickListener(v -> {
                // Reads the user id through getParam with an empty default; an empty value sends
                // the user to login, otherwise a bottom dialog opens in this fragment's child
                // manager.
                if (((String) Objects.requireNonNull(SharedPreferencesUtils.getParam(BaseContent.USERID, ""))).isEmpty()) {
                    startActivity(new Intent(getContext(), LoginCodeActivity.class));
                } else {
                    CreateDialogFragment screenReviewFragment = new CreateDialogFragment();
                    screenReviewFragment.show(getChildFragmentManager(), "fragment_bottom_dialog");
                }
        });
        contentView.findViewById(R.id.llMeetMovie).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SelectCinemaActivity.class));
            popupWindow.dismiss();
        });
        // Shows the popup below the add button, shifted 82dp left and 6dp down, with both offsets
        // converted to pixels using the app context.
        popupWindow.showAsDropDown(ivAdd, -UIUtils.dp2px(App.getContext(), 82), UIUtils.dp2px(App.getContext(), 6));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores grantResults and re-checks all four permissions directly; the popup opens only
        // if every one is now granted, and otherwise nothing happens.
        if (requestCode == 101) {
            if (ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                showPublishPopWindows();
            }
        }
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int positon) {
            // Selecting the tab triggers onTabSelected, which finds the pager already on this
            // position and so does not set it again.
            Objects.requireNonNull(tabLayout.getTabAt(positon)).select();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Gives the chosen tab the selected look: an 18sp theme-coloured title and a visible
            // underline.
            View inflate = tab.getCustomView();
            ((TextView) inflate.findViewById(R.id.tv_tab_title)).setTextSize(Dimension.SP,18);
            ((TextView) inflate.findViewById(R.id.tv_tab_title)).setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.themeColor));
            inflate.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            // Moves the pager only when its position differs, which breaks the cycle with
            // onPageSelected.
            if (viewPager.getCurrentItem() != tab.getPosition()) {
                viewPager.setCurrentItem(tab.getPosition());
            }
            // Applies light status bar icons again each time a tab is selected.
            ImmersionBar.with(Objects.requireNonNull(getActivity()))
                    .statusBarDarkFont(false)
                    .init();
            // Resets every other tab to the unselected look; onTabUnselected is empty, so this
            // loop is what clears the previously selected tab.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                if (i != tab.getPosition()) {
                    ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)).setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.textTabUnSelect));
                    ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)).setTextSize(Dimension.SP,16);
                    tabLayout.getTabAt(i).getCustomView().findViewById(R.id.view_line).setVisibility(View.GONE);
                }
            }
            // The search field background, its text colour and the logo get the same values on
            // every selection, whichever tab is chosen.
            et_search.setBackgroundResource(R.drawable.shape_home_search_bg);
            et_search.setTextColor(getContext().getResources().getColor(R.color.textWhite50));
            iv_logo.setImageResource(R.mipmap.icon_logo_new);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public void hotSearchSuccess(BaseModel<List<String>> listBaseModel) {
        // Only the first hot term becomes the hint; an empty list leaves the hint unchanged, and
        // the null check skips a view that is no longer bound.
        if (listBaseModel.getData().size() > 0){
            if (et_search!=null){
                et_search.setHint(listBaseModel.getData().get(0));
            }
        }
    }
}
