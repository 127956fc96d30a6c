/*
 * Runs the app's main screen: five tab fragments share one content container, a right-side drawer
 * menu is opened only from code, and the screen also starts location tracking, invitation sharing
 * popups and an update check. getLayoutId sets up the video SDK and asset manager as a side
 * effect, and initData builds the fragments, shows the home tab, checks location permissions and
 * starts the version check. switchFragment keeps the shown tab in currentFragment, and tabChanged
 * keeps the tab bar icons and colours in step with it. Once permissions are granted, initLocation
 * creates the location client, and its listener stores the first good fix, reports it through the
 * presenter and then stops. EventBus events drive a return to the home tab on logout and a dialog
 * when a room becomes invalid.
 */
package com.meldaren.wanxiangyy.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.meicam.sdk.NvsFaceEffectV1;
import com.meicam.sdk.NvsStreamingContext;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.beans.EventProgressKill;
import com.meldaren.wanxiangyy.beans.EventRoomInvalid;
import com.meldaren.wanxiangyy.beans.result.ResultInvitation;
import com.meldaren.wanxiangyy.discovery.DiscoveryFragment;
import com.meldaren.wanxiangyy.event.LogoutEvent;
import com.meldaren.wanxiangyy.fragments.HomeFragment;
import com.meldaren.wanxiangyy.fragments.MemberFragment;
import com.meldaren.wanxiangyy.message.MessageFragment;
import com.meldaren.wanxiangyy.mine.DraftActivity;
import com.meldaren.wanxiangyy.mine.MineFragment;
import com.meldaren.wanxiangyy.mine.SettingActivity;
import com.meldaren.wanxiangyy.mine.bean.ParamsCheckVersion;
import com.meldaren.wanxiangyy.mine.bean.ResultCheckVersion;
import com.meldaren.wanxiangyy.presenter.MainActivtiyPresenter;
import com.meldaren.wanxiangyy.publish.utils.asset.NvAssetManager;
import com.meldaren.wanxiangyy.publish.utils.authpack;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;
import com.meldaren.wanxiangyy.utils.WxShareUtils;
import com.meldaren.wanxiangyy.views.MainActivityView;
import com.meldaren.wanxiangyy.weight.RemindProjectionDialog;
import com.meldaren.wanxiangyy.weight.RemindShareQrDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter calls come back through MainActivityView; the only callback here,
 * inviteFriendLinkSuccess, opens the invitation popup.
 */
public class MainActivity extends BaseActivity<MainActivtiyPresenter> implements MainActivityView {

    @BindView(R.id.drawLayout)
    DrawerLayout drawLayout;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.iv_member)
    ImageView iv_member;
    @BindView(R.id.tv_member)
    TextView tv_member;
    @BindView(R.id.iv_find)
    ImageView iv_find;
    @BindView(R.id.tv_find)
    TextView tv_find;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.iv_personal)
    ImageView iv_personal;
    @BindView(R.id.tv_personal)
    TextView tv_personal;

    /**
     * The five tab fragments are built once in initData and reused on every switch, so each keeps
     * its state while hidden.
     */
    private HomeFragment homeFragment;
    private MemberFragment memberFragment;
    private DiscoveryFragment findFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    /**
     * The fragment now shown in fl_content; switchFragment hides it before showing the next one,
     * and it stays null until the first switch.
     */
    private Fragment currentFragment;
    private DownloadBuilder builder;

    @Override
    protected MainActivtiyPresenter createPresenter() {
        return new MainActivtiyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // The streaming context and asset manager are set up here, before the layout id is
        // returned.
        NvsStreamingContext.init(MainActivity.this, "assets:/hwsvsdk.lic", 1);
        NvAssetManager.init(MainActivity.this);
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // On Android 10 and later, when the app also targets API 29 or higher, background location
        // joins the list. findDeniedPermissions drops that entry again, so any request still
        // carries only coarse and fine location.
        if (Build.VERSION.SDK_INT > 28 && getApplicationContext().getApplicationInfo().targetSdkVersion > 28) {
            needPermissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    BACKGROUND_LOCATION_PERMISSION
            };
        }
        // Registration lets logout and receiveRoomInvalid get events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        drawLayout.addDrawerListener(drawerListener);
        homeFragment = new HomeFragment();
        memberFragment = new MemberFragment();
        findFragment = DiscoveryFragment.newInstance();
        messageFragment = new MessageFragment();
        mineFragment = MineFragment.newInstance();

        // Must run after all five fragments exist, because tabChanged hands the fragment fields to
        // switchFragment.
        tabChanged(0);

        //检查权限
        if (Build.VERSION.SDK_INT >= 23
                && getApplicationInfo().targetSdkVersion >= 23
                && isNeedCheck) {
            // isNeedCheck starts true and only becomes false after a denied request, so this runs
            // on a fresh start. When nothing is missing, checkPermissions goes straight to
            // initLocation.
            this.checkPermissions(needPermissions);
        }

        //判断视频剪辑sdk是否存在美颜滤镜
        boolean isUseARFace = true;
        try {
            // Reflection tests whether the face detector class is in the SDK build; a
            // ClassNotFoundException sets the flag to false.
            Class.forName("com.meicam.sdk.NvsFaceEffectV1Detector");
        } catch (ClassNotFoundException e) {
            isUseARFace = false;
            e.printStackTrace();
        }
        // The flag is stored and read back on the next lines, and other screens can read the same
        // key.
        SharedPreferencesUtils.setParam(BaseContent.ISUSEARFACE, isUseARFace);

        //是否使用美颜滤镜
        if (SharedPreferencesUtils.getISUseARFace()) {
            //人脸识别初始化方法
            NvsFaceEffectV1.setup("assets:/NvFaceData.asset", authpack.generateBlob());
            //最大人脸数
            NvsFaceEffectV1.setMaxFaces(2);
        }
        // Swipe gestures cannot open the drawer; only openDrawer opens it, and the click handlers
        // below close it.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The update check runs in the background and reports back on the main thread through
        // showUpdate.
        checkLocalPackage();
    }


    /**
     * Butterknife attaches this handler to the listed view ids, and the switch dispatches on the
     * clicked view's id.
     */
    @OnClick({2131296725, 2131296760, 2131296722, 2131296730, 2131296738, 2131297819, 2131297134, 2131297067,
            2131297066, 2131297078, 2131297126, 2131297145})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_home:
                tabChanged(0);
                break;
            case R.id.fl_vip:
                tabChanged(1);
                break;
            case R.id.fl_find:
                tabChanged(2);
                break;
            case R.id.fl_message:
                // With an empty user id, the message and personal tabs open the login screen
                // instead, and the current tab stays as it is.
                if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId()))
                    startActivity(new Intent(MainActivity.this, LoginCodeActivity.class));
                else
                    tabChanged(3);
                break;
            case R.id.fl_personal:
                if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId()))
                    startActivity(new Intent(MainActivity.this, LoginCodeActivity.class));
                else
                    tabChanged(4);
                break;
            case R.id.ll_invitation:
                // Each drawer item closes the drawer if it is open; isDrawerOpen makes this a
                // no-op when the click did not come from the drawer.
                if (drawLayout.isDrawerOpen(Gravity.END)) {
                    drawLayout.closeDrawer(Gravity.END);
                }
                // The invitation needs both storage permissions because its QR option writes an
                // image file. When either is missing they are requested under code 101, and
                // onRequestPermissionsResult then makes the invitation request.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] mPermissionList = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                    this.requestPermissions(mPermissionList, 101);
                } else {
                    // With storage already granted, the link is requested at once, and the
                    // presenter's success callback opens the popup.
                    mPresenter.inviteFriendLink(SharedPreferencesUtils.getUserId());
                }
                break;
            case R.id.ll_draft:
                DraftActivity.startActivity(this);
                if (drawLayout.isDrawerOpen(Gravity.END)) {
                    drawLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.ll_wallet:
                WalletActivity.startActivity(this);
                if (drawLayout.isDrawerOpen(Gravity.END)) {
                    drawLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.ll_tickets:
                Intent intent = new Intent(this, CatPurchaseActivity.class);
                // The purchase screen loads the page given by the url extra.
                intent.putExtra("url", BaseContent.catOrderUrl);
                startActivity(intent);
                if (drawLayout.isDrawerOpen(Gravity.END)) {
                    drawLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.ll_setting:
                SettingActivity.startActivity(this);
                if (drawLayout.isDrawerOpen(Gravity.END)) {
                    drawLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.tv_cancel:
                if (drawLayout.isDrawerOpen(Gravity.END)) {
                    drawLayout.closeDrawer(Gravity.END);
                }
                break;
        }
    }

    /**
     * 打开右侧侧滑菜单
     */
    public void openDrawer() {
        // This is the only way the drawer opens, since initData locks it closed for gestures.
        if (drawLayout != null) {
            drawLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * tab变化
     *
     * @param position
     */
    private void tabChanged(int position) {
        // Each case sets the status bar font (dark on light backgrounds for tabs 2 and 3), swaps
        // the fragment, then gives the selected tab the theme colour and all others the unselected
        // colour. A position outside 0 to 4 changes nothing.
        switch (position) {
            case 0:
                ImmersionBar.with(MainActivity.this)
                        .statusBarDarkFont(false).init();
                // commitAllowingStateLoss lets the switch go through even after state is saved,
                // for example when a logout event arrives while the activity is in the background.
                // The commit is queued on the main thread, not run at once.
                switchFragment(homeFragment).commitAllowingStateLoss();
                iv_home.setImageResource(R.mipmap.icon_tab_home_select);
                tv_home.setTextColor(getResources().getColor(R.color.themeColor));
                iv_member.setImageResource(R.mipmap.icon_tab_member_unselect);
                tv_member.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_find.setImageResource(R.mipmap.icon_tab_find_unselect);
                tv_find.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_message.setImageResource(R.mipmap.icon_tab_message_unselect);
                tv_message.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_personal.setImageResource(R.mipmap.icon_tab_mine_unselect);
                tv_personal.setTextColor(getResources().getColor(R.color.tabUnSelect));
                if (homeFragment != null) {
                    // Returning to home also refreshes its recommended search.
                    homeFragment.updateRecommendSearch();
                }
                break;
            case 1:
                ImmersionBar.with(MainActivity.this)
                        .statusBarDarkFont(false).init();
                switchFragment(memberFragment).commitAllowingStateLoss();
                iv_home.setImageResource(R.mipmap.icon_tab_home_unselect);
                tv_home.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_member.setImageResource(R.mipmap.icon_tab_member_select);
                tv_member.setTextColor(getResources().getColor(R.color.themeColor));
                iv_find.setImageResource(R.mipmap.icon_tab_find_unselect);
                tv_find.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_message.setImageResource(R.mipmap.icon_tab_message_unselect);
                tv_message.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_personal.setImageResource(R.mipmap.icon_tab_mine_unselect);
                tv_personal.setTextColor(getResources().getColor(R.color.tabUnSelect));
                break;
            case 2:
                ImmersionBar.with(MainActivity.this)
                        .statusBarDarkFont(true).init();
                switchFragment(findFragment).commitAllowingStateLoss();
                iv_home.setImageResource(R.mipmap.icon_tab_home_unselect);
                tv_home.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_member.setImageResource(R.mipmap.icon_tab_member_unselect);
                tv_member.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_find.setImageResource(R.mipmap.icon_tab_find_select);
                tv_find.setTextColor(getResources().getColor(R.color.themeColor));
                iv_message.setImageResource(R.mipmap.icon_tab_message_unselect);
                tv_message.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_personal.setImageResource(R.mipmap.icon_tab_mine_unselect);
                tv_personal.setTextColor(getResources().getColor(R.color.tabUnSelect));
                break;
            case 3:
                ImmersionBar.with(MainActivity.this)
                        .statusBarDarkFont(true).init();
                switchFragment(messageFragment).commitAllowingStateLoss();
                // Messages are fetched on every switch to this tab, right after the transaction is
                // queued.
                messageFragment.getMessage();
                iv_home.setImageResource(R.mipmap.icon_tab_home_unselect);
                tv_home.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_member.setImageResource(R.mipmap.icon_tab_member_unselect);
                tv_member.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_find.setImageResource(R.mipmap.icon_tab_find_unselect);
                tv_find.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_message.setImageResource(R.mipmap.icon_tab_message_select);
                tv_message.setTextColor(getResources().getColor(R.color.themeColor));
                iv_personal.setImageResource(R.mipmap.icon_tab_mine_unselect);
                tv_personal.setTextColor(getResources().getColor(R.color.tabUnSelect));
                break;
            case 4:
                ImmersionBar.with(MainActivity.this)
                        .statusBarDarkFont(false).init();
                switchFragment(mineFragment).commitAllowingStateLoss();
                iv_home.setImageResource(R.mipmap.icon_tab_home_unselect);
                tv_home.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_member.setImageResource(R.mipmap.icon_tab_member_unselect);
                tv_member.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_find.setImageResource(R.mipmap.icon_tab_find_unselect);
                tv_find.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_message.setImageResource(R.mipmap.icon_tab_message_unselect);
                tv_message.setTextColor(getResources().getColor(R.color.tabUnSelect));
                iv_personal.setImageResource(R.mipmap.icon_tab_mine_select);
                tv_personal.setTextColor(getResources().getColor(R.color.themeColor));
                break;
        }
    }

    /**
     * 跳转内容区fragment
     *
     * @param to
     * @return
     */
    private FragmentTransaction switchFragment(Fragment to) {
        // Fragments are only added or hidden, never removed or replaced, so each one keeps its
        // view and data between switches.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // First visit to a tab: hide the old fragment if any, then add the new one tagged with its
        // class name. Trace: start → add home; tab 1 → hide home, add member; tab 0 → hide member,
        // show home.
        if (!to.isAdded()) {
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            fragmentTransaction.add(R.id.fl_content, to, to.getClass().getName());
        } else {
            // This branch means an earlier call added to, so currentFragment is already set.
            // Choosing the current tab again hides and shows the same fragment, so it stays
            // visible.
            fragmentTransaction.hide(currentFragment).show(to);
        }
        currentFragment = to;
        return fragmentTransaction;
    }


    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        // Code 0 is the location request sent by checkPermissions through reflection.
        if (permsRequestCode == PERMISSON_REQUESTCODE) {
            // An empty grantResults array counts as all granted, because verifyPermissions finds
            // nothing to reject.
            boolean isAllGranted = verifyPermissions(grantResults);
            if (!isAllGranted) {
                showMissingPermissionDialog();
                // After a denial, the flag stops initData's permission check from running again
                // while this object lives.
                isNeedCheck = false;
            } else {
                initLocation();
            }
        } else if (permsRequestCode == 101) {
            // Code 101 comes from the invitation click; the link is requested whatever the grant
            // results are.
            mPresenter.inviteFriendLink(SharedPreferencesUtils.getUserId());
        }
    }


    /**
     * Recreated by initLocation and destroyed there or in onDestroy, so at most one client exists
     * at a time.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private static final int PERMISSON_REQUESTCODE = 0;
    private boolean isNeedCheck = true;
    /**
     * Spelled as a string so the code compiles without the Android 10 Manifest constant.
     * findDeniedPermissions also matches this value to leave it out of requests.
     */
    private static String BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    /**
     * Default set for every API level; initData replaces it on newer devices.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * 开始定位
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    //定位回调监听
    AMapLocationListener locationListener = location -> {
        // Only a fix with error code 0 is stored and sent. Coordinates are saved as strings for
        // SharedPreferencesUtils, and the city goes both to preferences and to the presenter.
        if (location != null && location.getErrorCode() == 0) {
            SharedPreferencesUtils.setParam(BaseContent.LONGITUDE, String.valueOf(location.getLongitude()));
            SharedPreferencesUtils.setParam(BaseContent.LATITUDE, String.valueOf(location.getLatitude()));
            SharedPreferencesUtils.setParam(BaseContent.CITY, location.getCity());
            mPresenter.updateCityId(location.getCity());
            // Coordinates go to the server only for a logged-in user; the city update is sent
            // either way.
            if (!SharedPreferencesUtils.getUserId().isEmpty()) {
                mPresenter.updateLatitudeAndlongitude(SharedPreferencesUtils.getUserId(), String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
            }
        }
        // The client stops after the first callback, good or bad, so the 2-second interval in
        // getDefaultOption gives one attempt per initLocation call.
        MainActivity.this.runOnUiThread(() -> {
            //定位完成停止定位
            locationClient.stopLocation();
        });
    };

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        if (locationClient != null) {
            // An old client is destroyed first, so a second call does not leave two listeners
            // running.
            locationClient.onDestroy();
        }
        // The application context keeps the client from holding a reference to this activity.
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        startLocation();
    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//不优先使用gps
        mOption.setHttpTimeOut(30000);//网络请求超时时间30秒
        mOption.setInterval(2000);//定位间隔2秒
        mOption.setNeedAddress(true);//返回逆地理地址信息
        mOption.setOnceLocation(false);//持续定位
        mOption.setOnceLocationLatest(false);//不等待wifi刷新
        // This setter is static, so the protocol applies to every location client in the process,
        // not just this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//网络请求使用HTTP协议
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位
        return mOption;
    }

    /**
     * 检查权限，缺少时请求，否则开始定位
     *
     * @param neededPermissions 需要请求的权限
     */
    @SuppressLint("NewApi")
    private void checkPermissions(String... neededPermissions) {
        try {
            // On older platforms, or when targeting below 23, nothing happens: no request and no
            // location start.
            if (Build.VERSION.SDK_INT >= 23 && getApplicationInfo().targetSdkVersion >= 23) {
                List<String> needRequestPermissionList = findDeniedPermissions(neededPermissions);
                if (null != needRequestPermissionList && needRequestPermissionList.size() > 0) {
                    // Only the missing permissions are requested, under code 0, which
                    // onRequestPermissionsResult handles.
                    String[] array = needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]);
                    // requestPermissions is looked up and called by reflection; any failure lands
                    // in the empty catch, so no request is made and location never starts.
                    Method method = getClass().getMethod("requestPermissions", new Class[]{String[].class, int.class});

                    method.invoke(this, array, PERMISSON_REQUESTCODE);
                } else {
                    // With every needed permission already granted, location starts with no
                    // prompt.
                    initLocation();
                }
            }
        } catch (Throwable e) {

        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    @SuppressLint("NewApi")
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= 23 && getApplicationInfo().targetSdkVersion >= 23) {
            try {
                for (String perm : permissions) {
                    Method checkSelfMethod = getClass().getMethod("checkSelfPermission", String.class);
                    Method shouldShowRequestPermissionRationaleMethod = getClass().getMethod("shouldShowRequestPermissionRationale",
                            String.class);
                    // A permission counts as needed when it is not granted or when the system says
                    // to show a rationale. Trace: coarse granted, fine denied → result [fine];
                    // both granted and no rationale → empty list.
                    if ((Integer) checkSelfMethod.invoke(this, perm) != PackageManager.PERMISSION_GRANTED
                            || (Boolean) shouldShowRequestPermissionRationaleMethod.invoke(this, perm)) {
                        // Background location is never added, so a request never includes it.
                        if (!BACKGROUND_LOCATION_PERMISSION.equals(perm)) {
                            needRequestPermissionList.add(perm);
                        }
                    }
                }
            } catch (Throwable e) {

            }
        }
        return needRequestPermissionList;
    }

    /**
     * 邀请好友弹框
     */
    private void showInvitationWindow(ResultInvitation resultInvitationBean) {

        // Each call inflates a new popup that is referenced only from its own listeners.
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_invitation, null);
        PopupWindow mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popView.findViewById(R.id.ll_weixin).setOnClickListener(v -> {
            // The two share rows send the same link, title, text and logo, and differ only in the
            // boolean passed to shareWeb (true here, false below).
            WxShareUtils.shareWeb(MainActivity.this, "YOUR_WECHAT_APP_ID",
                    resultInvitationBean.getShareUrl(),
                    "快来《约影》和我一起玩耍",
                    "@" + SharedPreferencesUtils.getNiceName() + "\n约影-用影视连接你我", BitmapFactory.decodeResource(getResources(), R.mipmap.logo), true, resultInvitationBean.getLogo());
            mPopupWindow.dismiss();
        });
        popView.findViewById(R.id.ll_pyq).setOnClickListener(v -> {
            WxShareUtils.shareWeb(MainActivity.this, "YOUR_WECHAT_APP_ID",
                    resultInvitationBean.getShareUrl(),
                    "快来《约影》和我一起玩耍",
                    "@" + SharedPreferencesUtils.getNiceName() + "\n约影-用影视连接你我", BitmapFactory.decodeResource(getResources(), R.mipmap.logo), false, resultInvitationBean.getLogo());
            mPopupWindow.dismiss();
        });
        popView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mPopupWindow.dismiss());
        // Copies the share URL as plain text, confirms with a toast and closes the popup.
        popView.findViewById(R.id.ll_link).setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", resultInvitationBean.getShareUrl());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtil.show("链接已复制到粘贴板");
            mPopupWindow.dismiss();
        });
        // The popup closes first, then the QR popup opens from the same invitation data.
        popView.findViewById(R.id.ll_rq).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            showSharePic(resultInvitationBean);
        });
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(true);
        // A background drawable is set together with outside touch, so a tap outside the popup
        // dismisses it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        // 设置动画效果
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        mPopupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        // The window is dimmed after the popup shows; the dismiss listener undoes it.
        setBackgroundAlpha(0.5f);
    }

    /**
     * 推荐二维码
     *
     * @param resultInvitationBean
     */
    private void showSharePic(ResultInvitation resultInvitationBean) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_share_pic, null);
        PopupWindow mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This subtree is the card rendered into the saved and shared image.
        View picView = popView.findViewById(R.id.ll_view);
        popView.findViewById(R.id.ll_weixin).setOnClickListener(v -> {
            // The reminder dialog comes first, and the share runs from its callback. The card is
            // saved to a file, decoded back into a bitmap and handed to sharePic; "0" and "1" are
            // passed to the dialog for the two targets.
            new RemindShareQrDialog(MainActivity.this, "0", () -> {
                WxShareUtils.sharePic(MainActivity.this, "YOUR_WECHAT_APP_ID",
                        getBitmap(saveBitmap(picView)), true);
            }).show();
            mPopupWindow.dismiss();
        });
        popView.findViewById(R.id.ll_pyq).setOnClickListener(v -> {
            new RemindShareQrDialog(MainActivity.this, "1", () -> {
                WxShareUtils.sharePic(MainActivity.this, "YOUR_WECHAT_APP_ID",
                        getBitmap(saveBitmap(picView)), false);
            }).show();
            mPopupWindow.dismiss();
        });
        popView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mPopupWindow.dismiss());
        popView.findViewById(R.id.ll_save).setOnClickListener(v -> {
            // saveBitmap returns an empty path on failure, and that alone chooses the toast text.
            ToastUtil.show(TextUtils.isEmpty(saveBitmap(picView)) ? "保存失败" : "已保存至本地相册");
            mPopupWindow.dismiss();
        });

        ImageView qr_img = popView.findViewById(R.id.iv_qr);
        // The QR code, name, profession and avatar fill the card before it is shown, and the saved
        // image uses them.
        ImageLoader.loadImage(resultInvitationBean.getQrUrl(), qr_img);
        TextView tv_name = popView.findViewById(R.id.tv_name);
        tv_name.setText(resultInvitationBean.getNickName());
        TextView tv_introduction = popView.findViewById(R.id.tv_introduction);
        CircleImageView iv_head = popView.findViewById(R.id.iv_head);
        tv_introduction.setText(resultInvitationBean.getProfession());
        ImageLoader.loadHeadImage(resultInvitationBean.getUserLogo(), iv_head);

        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        // 设置动画效果
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        mPopupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        mPopupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, from 0.0 to 1.0; the popups use 0.5 to dim
        // and 1 to restore.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 从文件解码为原尺寸的Bitmap
     *
     * @param filePath
     * @return
     */
    public static Bitmap getBitmap(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the width and height, without allocating pixels.
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(filePath, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;
        opts.inJustDecodeBounds = false;
        // BitmapFactory treats any inSampleSize of 1 or less as 1, so the full-size image is
        // decoded.
        opts.inSampleSize = 0;
        //解码图片并缩放到原尺寸
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);
        // A missing or undecodable file returns null, and sharePic gets that null.
        if (bitmap == null) {
            return null;
        }
        WeakReference<Bitmap> weak = new WeakReference<Bitmap>(bitmap);
        // Scales to the size from the first pass, which matches the decoded size, giving a
        // full-resolution ARGB_8888 bitmap.
        return Bitmap.createScaledBitmap(weak.get(), width, height, true);
    }

    /**
     * 将View保存为图片文件，返回文件路径
     */
    private String saveBitmap(View v) {
        //启用绘图缓存
        v.setDrawingCacheEnabled(true);
        //高质量绘图缓存
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        //绘图缓存背景设为白色
        v.setDrawingCacheBackgroundColor(Color.WHITE);
        // The view must already be laid out with a non-zero size, because the bitmap takes its
        // dimensions.
        Bitmap mBitmap = loadBitmapFromView(v);
        // Stays empty unless the file is written, so callers get "" on any failure.
        String file_Path = "";
        try {
            String state = Environment.getExternalStorageState();
            // Without mounted external storage, the thrown exception skips writing and the path
            // stays empty.
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                File sdCardDir = Environment.getExternalStorageDirectory();
                // The current time in milliseconds names the file, so each save writes a new PNG
                // in the storage root.
                String name = Calendar.getInstance().getTimeInMillis() + ".png";
                File mFile = new File(sdCardDir, name);
                FileOutputStream fos;
                fos = new FileOutputStream(mFile);
                // PNG is lossless, so the quality value 90 has no effect on the output.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
                file_Path = mFile.getAbsolutePath();
                Uri uri = Uri.fromFile(mFile);
                // The media scanner broadcast lets gallery apps see the new image.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            } else
                throw new Exception("创建文件失败!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Releases the drawing cache turned on at the start, whether or not the write succeeded.
        v.destroyDrawingCache();
        return file_Path;
    }

    // 提供了一个根据View生成一个Bitmap对象的方法
    private Bitmap loadBitmapFromView(View v) {
        // Uses the current measured size; the view is laid out again at those bounds and drawn
        // onto a white-filled canvas, so transparent areas come out white.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }


    /**
     * 显示缺失权限提示
     */
    private void showMissingPermissionDialog() {
        // Shown after a denied location request. The positive button opens this app's system
        // details page, where the user can grant the permission by hand.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(R.string.notify);
        builder.setMessage(R.string.notify_location_permission);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton(R.string.setting, (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        });
        builder.setCancelable(true);
        builder.show();
    }

    private boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first result that is not granted; an empty array returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Subscribe
    public void logout(LogoutEvent logoutEvent) {
        // The message and personal tabs need a logged-in user, so logout always returns to home.
        tabChanged(0);
    }

    @Subscribe
    public void receiveRoomInvalid(EventRoomInvalid eventRoomInvalid) {
        // The dialog shows only when the event reports the room as invalid.
        if (eventRoomInvalid.isInvalid()) {
            new RemindProjectionDialog(MainActivity.this, "放映厅已被解散", null).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-back exit: a back press within 2000 ms of the last one finishes the activity.
        // Trace: the first press is far from firstTime 0, so it toasts and sets firstTime to t; a
        // press at t+1500 finishes; a press at t+2500 toasts again and resets.
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime < 2000)
                this.finish();
            else {
                ToastUtil.show(MainActivity.this, "再按一次返回键退出");
                firstTime = System.currentTimeMillis();
            }
            // Back is always consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long firstTime = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Other subscribers are told to end their work before this activity unregisters from
        // EventBus.
        EventProgressKill eventProgressKill = new EventProgressKill(true);
        EventBus.getDefault().post(eventProgressKill);
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            // Releases the location client, whose listener refers back to this activity.
            locationClient.onDestroy();
        }
    }

    @Override
    public void inviteFriendLinkSuccess(BaseModel<ResultInvitation> baseModel) {
        // Data from the presenter's invitation request goes straight into the sharing popup.
        showInvitationWindow(baseModel.getData());
    }


    DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            // 主内容随抽屉滑动平移
            int moveFactor = (int) (drawerView.getWidth() * slideOffset);
            drawLayout.getChildAt(0).setTranslationX(-moveFactor);
        }

        @Override
        public void onDrawerOpened(View drawerView) {

        }

        @Override
        public void onDrawerClosed(View drawerView) {

        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };




    /**
     * Built when the activity object is created and used only by checkLocalPackage.
     */
    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();

    /**
     * 版本更新
     * 检查本地包是否需要更新
     */
    public void checkLocalPackage() {
        // Sends the user id (empty when logged out), the fixed platform value "A" and the
        // installed version name.
        ParamsCheckVersion paramsCheckVersion = new ParamsCheckVersion(SharedPreferencesUtils.getUserId(), "A", Utils.getAppVersionName() + "");
        // The request runs on the io scheduler, and its result is handled on the main thread,
        // where the dialog is built.
        apiServer.checkLocalPackage(paramsCheckVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultCheckVersion>() {

                    @Override
                    public void onSuccess(BaseModel<ResultCheckVersion> result) {
                        showUpdate(result.getData());
                    }

                    @Override
                    public void onError(String message) {
                        // A failed check shows only a toast, and no update dialog appears.
                        ToastUtil.show(message);
                    }
                });
    }


    /**
     * 版本更新数据
     */
    private String url = "";
    private String content = "";
    private ResultCheckVersion bean;


    /**
     * 更新dialog
     */
    private void showUpdate(ResultCheckVersion resultCheckVersionBean) {
        // A flag ending in "0" means no update: "0" or "10" does nothing, while "1" or "2" shows
        // the download dialog.
        if (!resultCheckVersionBean.getUpdateFlag().endsWith("0")) {
            url = resultCheckVersionBean.getDownUrl();
            content = resultCheckVersionBean.getDesc();
            builder = AllenVersionChecker
                    .getInstance()
                    .downloadOnly(crateUIData(url, content));
            if(resultCheckVersionBean.getUpdateFlag().equals("2")){
                // Flag "2" forces the update: declining it finishes this activity. Any other
                // non-zero flag clears the listener, so the update stays optional.
                builder.setForceUpdateListener(() -> finish());
            }else{
                builder.setForceUpdateListener(null);
            }
            // Runs the download-only dialog built from the URL and description saved above.
            builder.executeMission(this);
        }
    }

    /**
     * 升级弹框数据
     *
     * @param downloadUrl
     * @param content
     * @return
     */
    private UIData crateUIData(String downloadUrl, String content) {
        // The dialog title is fixed; only the download URL and the release notes come from the
        // server.
        UIData uiData = UIData.create();
        uiData.setTitle("约影有新版本啦！");
        uiData.setDownloadUrl(downloadUrl);
        uiData.setContent(content);
        return uiData;
    }
}
