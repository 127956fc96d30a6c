/*
 * Shows the signed-in user's profile and sends single-field edits to the server. onResume asks
 * MineViewModel for the user info, and the LiveData observer keeps the result and fills the views.
 * The sex, birthday and avatar edits each build a RequestUpdateInfo holding the stored user id
 * plus one field. Each sends it through apiServer on an io thread, handles the reply on the main
 * thread and on success posts UserInfoEditEvent. For the avatar, a popup starts PictureSelector,
 * and MyResultCallback passes the chosen media to uploadFile. uploadFile puts the file into OBS
 * storage on a worker thread and then saves the returned URL through updateUserHeaderInfo.
 */
package com.meldaren.wanxiangyy.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obs.services.ObsClient;
import com.obs.services.model.HeaderResponse;
import com.obs.services.model.PutObjectRequest;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.api.ApiRetrofit;
import com.meldaren.wanxiangyy.api.ApiServer;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BaseModel;
import com.meldaren.wanxiangyy.base.mvp.BaseObserver;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.event.UserInfoEditEvent;
import com.meldaren.wanxiangyy.mine.bean.RequestUpdateInfo;
import com.meldaren.wanxiangyy.mine.bean.ResultUserInfo;
import com.meldaren.wanxiangyy.mine.viewmodel.MineViewModel;
import com.meldaren.wanxiangyy.utils.GlideEngine;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.SpanUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料
 */
public class PersonalInfoActivity extends BaseActivity {
    private CircleImageView imageHead;
    private TextView tvNick, tvSex, tvBirthday, tvSign;
    private ImageView arrow3;
    private MineViewModel viewModel;
    /**
     * Limits both the camera and the gallery selector to images.
     */
    private final int chooseMode = PictureMimeType.ofImage();
    private ResultUserInfo bean;
    /**
     * One Retrofit service shared by the three update methods below.
     */
    ApiServer apiServer = ApiRetrofit.getInstance().getApiService();


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initData() {
        // Registers the observer before onResume triggers the first load, and builds pvTime before
        // the birthday row's click listener can use it.
        setupViewModel();
        initTimePicker();
        imageHead = findViewById(R.id.imageHead);
        tvNick = findViewById(R.id.tvNick);
        tvSex = findViewById(R.id.tvSex);
        tvBirthday = findViewById(R.id.tvBirthday);
        tvSign = findViewById(R.id.tvSign);
        arrow3 = findViewById(R.id.arrow3);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        findViewById(R.id.clNick).setOnClickListener(view -> ChangeNickNameActivity.startActivity(this));
        // Passes the current signature text so the editor starts from it.
        findViewById(R.id.clSign).setOnClickListener(view -> ChangeSignatureActivity.startActivity(this, tvSign.getText().toString()));
        findViewById(R.id.clImage).setOnClickListener(view -> showHeadPopWindows());
        // show(tvBirthday) makes tvBirthday the v handed to the picker's select callback in
        // initTimePicker.
        findViewById(R.id.clBirthday).setOnClickListener(view -> pvTime.show(tvBirthday));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so edits made in the nickname and signature screens appear when
        // the user returns.
        viewModel.getUserInfo();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(MineViewModel.class);
        viewModel.userInfo.observe(this, userInfoModel -> {
            bean = userInfoModel;
            updateView(userInfoModel);
        });
    }

    private void updateView(ResultUserInfo bean) {
        ImageLoader.loadHeadImage(bean.getUserLogo(), imageHead);
        tvNick.setText(bean.getNickName());
        // "1" and "2" lock the row: its listener is removed and the arrow hidden. Any other value
        // shows the private label with a one-time note in the theme color and enables the sex
        // picker. trim lets a padded value such as " 2 " still match.
        switch (bean.getSex().trim()) {
            case "1":
                findViewById(R.id.clSex).setOnClickListener(null);
                tvSex.setText("男");
                arrow3.setVisibility(View.INVISIBLE);
                break;
            case "2":
                tvSex.setText("女");
                findViewById(R.id.clSex).setOnClickListener(null);
                arrow3.setVisibility(View.INVISIBLE);
                break;
            default:
                SpanUtils spanUtils = new SpanUtils().append("保密").append("(只能修改一次)").setForegroundColor(getResources().getColor(R.color.themeColor));
                tvSex.setText(spanUtils.create());
                findViewById(R.id.clSex).setOnClickListener(clickListener);
                arrow3.setVisibility(View.VISIBLE);
                break;
        }
        tvBirthday.setText(bean.getBirthday());
        tvSign.setText(bean.getIntroduction());
    }

    /**
     * Initialized with the object, so it already exists when updateView attaches it.
     */
    private View.OnClickListener clickListener = view -> showSexPopWindows();
    /**
     * This field outlives each popup. Confirming without touching the radio group sends the last
     * value chosen, or "1" on the first open. For example, picking female, cancelling, reopening
     * and confirming sends "2".
     */
    String sex = "1";

    private void showSexPopWindows() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_change_sex, null);
        RadioGroup rgSex = view.findViewById(R.id.rgSex);
        rgSex.setOnCheckedChangeListener((group, checkedId) -> {
            sex = checkedId == R.id.rbMale ? "1" : "2";
        });
        // Fills the window so the sheet can sit at the bottom over a full-size touch area.
        PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // cancel button
        view.findViewById(R.id.tvCancel).setOnClickListener(view1 -> {
            popWindow.dismiss();
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(view1 -> {
            updateUserSexInfo(sex);
            popWindow.dismiss();
        });
        popWindow.setFocusable(true);
        // A background drawable is what lets outside touches and the back key dismiss a
        // PopupWindow on older platform versions.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void showHeadPopWindows() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_change_head_img, null);
        TextView tvTake = view.findViewById(R.id.tvTake);
        TextView tvChoose = view.findViewById(R.id.tvChoose);
        PopupWindow popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // cancel button
        view.findViewById(R.id.tvCancel).setOnClickListener(view1 -> {
            popWindow.dismiss();
        });
        // Camera path: square 1:1 crop with a draggable frame, JPEG quality 80 compression, and no
        // compression below 100 KB. The result goes to MyResultCallback.
        tvTake.setOnClickListener(view12 -> {
            /*相机*/
            PictureSelector.create(this)
                    .openCamera(chooseMode)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isEnableCrop(true)// 是否裁剪
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .setPictureStyle(Utils.getPicSelectorStyle())
                    .scaleEnabled(true)
                    .withAspectRatio(1, 1)
                    .maxSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isCompress(true)
                    .compressQuality(80)
                    .synOrAsy(true)
                    .isGif(true)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(new MyResultCallback());

            // The popup closes as soon as the selector starts, and the result arrives later
            // through the callback.
            popWindow.dismiss();
        });
        // Gallery path, with the same crop and compression settings as the camera path.
        tvChoose.setOnClickListener(view12 -> {
            PictureSelector.create(this)
                    .openGallery(chooseMode)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isEnableCrop(true)
                    .scaleEnabled(true)
                    .setPictureStyle(Utils.getPicSelectorStyle())
                    .withAspectRatio(1, 1)
                    .freeStyleCropEnabled(true)
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isCompress(true)
                    .compressQuality(80)
                    .synOrAsy(true)
                    .isGif(true)
                    .minimumCompressSize(100)
                    .forResult(new MyResultCallback());
            popWindow.dismiss();
        });

        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends only the sex field with the stored user id, and the server keeps the other fields.
     */
    private void updateUserSexInfo(String sex) {
        RequestUpdateInfo result = new RequestUpdateInfo();
        result.setUserId(SharedPreferencesUtils.getUserId());
        result.setSex(sex);
        apiServer.updateUserInfo(result).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseModel base) {
                        // Updates the row locally without waiting for a reload. After a value is
                        // saved, the row no longer accepts clicks.
                        switch (sex) {
                            case "1":
                                findViewById(R.id.clSex).setOnClickListener(null);
                                tvSex.setText("男");
                                arrow3.setVisibility(View.INVISIBLE);
                                break;
                            case "2":
                                tvSex.setText("女");
                                findViewById(R.id.clSex).setOnClickListener(null);
                                arrow3.setVisibility(View.INVISIBLE);
                                break;
                            default:
                                tvSex.setText("保密");
                                break;
                        }
                        // Screens subscribed to UserInfoEditEvent can refresh their copy of the
                        // profile.
                        EventBus.getDefault().post(new UserInfoEditEvent());
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.show(message);
                    }
                });
    }

    private void updateUserHeaderInfo(String headerUrl) {
        RequestUpdateInfo result = new RequestUpdateInfo();
        result.setUserId(SharedPreferencesUtils.getUserId());
        result.setUserLogo(headerUrl);
        apiServer.updateUserInfo(result).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseModel base) {
                        // The URL is stored locally only after the server accepts it.
                        EventBus.getDefault().post(new UserInfoEditEvent());
                        //保存头像地址到本地
                        SharedPreferencesUtils.setParam(BaseContent.USERLOGO, headerUrl);
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.show(message);
                    }
                });
    }

    /**
     * The label was already set by the picker callback. On error only a toast shows, and the next
     * onResume reload shows the server's value.
     */
    private void updateUserBirthDayInfo(String birthday) {
        RequestUpdateInfo result = new RequestUpdateInfo();
        result.setUserId(SharedPreferencesUtils.getUserId());
        result.setBirthday(birthday);
        apiServer.updateUserInfo(result).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(BaseModel base) {
                        EventBus.getDefault().post(new UserInfoEditEvent());
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.show(message);
                    }
                });
    }

    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {

        /**
         * maxSelectNum(1) keeps this list to at most one item.
         */
        @Override
        public void onResult(List<LocalMedia> result) {
            //文件上传
            uploadFile(result);
        }

        @Override
        public void onCancel() {
            Log.i("MyResultCallback", "PictureSelector Cancel");
        }
    }

    private void uploadFile(List<LocalMedia> selectList) {
        String randomStringByLength = Utils.getRandomStringByLength(6);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        // Formats with the pattern "yyyy-MM-dd-HH:mm:ss" and keeps the first 13 characters, which
        // are year-month-day-hour. Minutes and seconds are dropped from the folder name.
        String str = sdf.format(new Date()).substring(0, 13);
        StringBuffer buffer = new StringBuffer();
        try {
            // The key stem is the md5 of the user id, the hour stamp and 6 random characters. The
            // first image then becomes images/<hour>/<hash>1.jpeg.
            String hashCode = Utils.md5((String) SharedPreferencesUtils.getParam(BaseContent.USERID, "") + str + randomStringByLength);
            // Built from the keys and endpoint in BaseContent. The watcher thread below closes it
            // after the last upload.
            ObsClient obsClient = new ObsClient(BaseContent.ak, BaseContent.sk, BaseContent.endPoint);
            // A single worker thread makes the uploads run one at a time in list order.
            ExecutorService executor = Executors.newFixedThreadPool(1);
            for (int i = 0; i < selectList.size(); i++) {
                //一张一张的上传
                LocalMedia media = selectList.get(i);
                String path;
                // Crop only uses the cut path. Any compression, with or without a crop, uses the
                // compressed path. Otherwise the original path is used.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
                if (PictureMimeType.isContent(path)) {
                    // content:// 开头的用于Android Q适配处理
                    path = media.getRealPath();
                }
                Log.e("path=", path);
                // Copies of the loop index and path are needed because the lambda captures only
                // effectively final values.
                int finalI = i;
                String finalPath = path;
                executor.execute(() -> {
                    // If the MIME type is not GIF, image or video, the key stays empty.
                    String objectName = "";
                    if (PictureMimeType.isGif(media.getMimeType())) {
                        objectName = "images/" + str + "/" + hashCode + (finalI + 1) + ".gif";
                        buffer.append((finalI + 1) + ".gif").append(",");
                    } else if (PictureMimeType.isHasImage(media.getMimeType())) {
                        objectName = "images/" + str + "/" + hashCode + (finalI + 1) + ".jpeg";
                        buffer.append((finalI + 1) + ".jpeg").append(",");
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        objectName = "video/" + str + "/" + hashCode + (finalI + 1) + ".mp4";
                        buffer.append((finalI + 1) + ".mp4").append(",");
                    }
                    // Every upload goes to the same fixed bucket, under the key built above.
                    PutObjectRequest request = new PutObjectRequest("wanxiangcloud", objectName);
                    request.setFile(new File(finalPath));
                    request.setProgressListener(status -> {
                    });
                    // Progress is reported every 1 MB, but the listener above ignores it.
                    request.setProgressInterval(1024 * 1024L);
                    HeaderResponse headerResponse = obsClient.putObject(request);
                    Log.e("responseResult", headerResponse.toString());
                    // Takes the text after "objectUrl=", which is 10 characters, and drops the
                    // response string's last character. For example, "...objectUrl=X]" yields "X".
                    String responseResult = headerResponse.toString().substring(headerResponse.toString().indexOf("objectUrl=") + 10, headerResponse.toString().length() - 1);
                    String s = Utils.divisionPicUrl(responseResult);
                    /*保存数据*/
                    updateUserHeaderInfo(s);
                    Log.e("PutObject", s);
                });
            }
            // shutdown accepts no new tasks. A background thread then waits in 5-second steps until
            // every upload ends, so obsClient is closed only after its last use.
            executor.shutdown();
            new Thread(() -> {
                // 卡死线程，等待并行任务结束。
                while (!executor.isTerminated()) {
                    try {
                        executor.awaitTermination(5, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    obsClient.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    TimePickerView pvTime;

    /**
     * The wheels span from 100 years ago to now and open on today, and setType shows only the
     * year, month and day wheels.
     */
    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -100);
        Calendar nowDate = Calendar.getInstance();
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            // v is the view passed to show(), which here is tvBirthday, so the label updates
            // before the request is sent.
            if (v instanceof TextView) {
                ((TextView) v).setText(getTime(date));
            }
            // Sends the date as yyyy-MM-dd, the same text that was shown in the label.
            updateUserBirthDayInfo(getTime(date));
            pvTime.dismiss();
        })
                .setTimeSelectChangeListener(date -> {
                    Log.i("pvTime", "onTimeSelectChanged");
                })
                // 年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, Calendar.getInstance())
                .isDialog(true)
                .addOnCancelClickListener(view -> Log.i("pvTime", "onCancelClickListener"))
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2)
                .setDate(nowDate)
                .setCancelColor(getResources().getColor(R.color.textLightColor))
                .setSubmitColor(getResources().getColor(R.color.themeColor))
                .isAlphaGradient(true)
                .build();
        // In dialog mode the picker container is resized to the screen width and anchored at the
        // bottom. The window is made full width and wrap height, and gets a slide animation and a
        // 0.3 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    UIUtils.getScreenWidth(),
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats in the device's default locale and time zone, so the day sent matches the day
        // picked on the wheels.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
