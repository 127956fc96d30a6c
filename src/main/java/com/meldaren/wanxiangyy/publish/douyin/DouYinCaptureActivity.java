/*
 * Lets the user choose one video from the album and pass it to PublishVideoActivity; the preview
 * area shows the video's cover, not a camera feed. The record and album keys both open
 * PictureSelector. The picked item comes back through VideoResultCallback to onVideoPicked, which
 * stores the path, shows the thumbnail and enables Next. goPublish then opens the publish page
 * with that path and the circle code from the Intent, and closes this page.
 */
package com.meldaren.wanxiangyy.publish.douyin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.publish.PublishVideoActivity;
import com.meldaren.wanxiangyy.utils.GlideEngine;
import com.meldaren.wanxiangyy.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 拍视频页：预览区、拍摄键、相册、下一步（去 PublishVideoActivity 发布）。
 * The Meishe SDK here is a stand-in that renders and records nothing (stubs/com/meicam/sdk), so
 * the preview stays empty and the video to publish is picked from the album with PictureSelector;
 * the record key says so and opens the album.
 */
public class DouYinCaptureActivity extends BaseActivity {

    private static final String TAG = "DouYinCaptureActivity";
    /**
     * Intent extra keys written by startActivityWithCircleCode; the matching reads must use the
     * same strings.
     */
    private static final String IS_USE_AR_FACE = "isUseArFace";
    private static final String CIRCLE_CODE = "circleCode";

    private ImageView ivCover;
    private TextView tvPreviewTip;
    private TextView tvNext;

    /**
     * Local file path of the picked video; empty until one is picked.
     */
    private String videoPath = "";
    /**
     * The circle to post into. It stays empty when the page is started through startActivity and
     * is forwarded unchanged to the publish page.
     */
    private String circleCode = "";

    /**
     * @param isUseArFace 是否有美颜（人脸特效）；替身 SDK 不渲染特效，本页只随 Intent 带着它
     */
    public static void startActivity(Context context, boolean isUseArFace) {
        startActivityWithCircleCode(context, isUseArFace, "");
    }

    /**
     * 在星圈里发视频：circleCode 传给发布页
     */
    public static void startActivityWithCircleCode(Context context, boolean isUseArFace, String circleCode) {
        Intent intent = new Intent(context, DouYinCaptureActivity.class);
        intent.putExtra(IS_USE_AR_FACE, isUseArFace);
        intent.putExtra(CIRCLE_CODE, circleCode);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created because this page makes no network calls.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_douyin_capture;
    }

    @Override
    protected void initData() {
        // A missing extra keeps the empty default instead of null, so goPublish never forwards
        // null as the circle code.
        if (getIntent() != null && getIntent().getStringExtra(CIRCLE_CODE) != null) {
            circleCode = getIntent().getStringExtra(CIRCLE_CODE);
        }
        ivCover = findViewById(R.id.iv_cover);
        tvPreviewTip = findViewById(R.id.tv_preview_tip);
        tvNext = findViewById(R.id.tv_next);
        tvPreviewTip.setText("当前无法拍摄，请从相册选择视频");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_album).setOnClickListener(v -> openVideoGallery());
        findViewById(R.id.tv_record).setOnClickListener(v -> {
            // The stand-in SDK records nothing, so the key hands over to the album.
            ToastUtil.show("当前无法拍摄，请从相册选择视频");
            openVideoGallery();
        });
        tvNext.setOnClickListener(v -> goPublish());
        // Next starts disabled and is enabled only in onVideoPicked, once a non-empty path has
        // been stored.
        tvNext.setEnabled(false);
    }

    /**
     * 从相册选一个视频
     */
    private void openVideoGallery() {
        // Selection is limited to one video with no camera entry. isSingleDirectReturn returns as
        // soon as that one item is chosen.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .maxVideoSelectNum(1)
                .isCamera(false)
                .isPreviewVideo(true)
                .isSingleDirectReturn(true)
                .forResult(new VideoResultCallback(this));
    }

    private void onVideoPicked(LocalMedia media) {
        String path = media.getPath();
        // PublishVideoActivity uploads new File(path), so a content URI is swapped for the real
        // path.
        if (PictureMimeType.isContent(path)) {
            path = media.getRealPath();
        }
        // The path can still be empty, for example for a content URI with no known real path. The
        // pick is then ignored, and the earlier path and Next state stay as they were.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        videoPath = path;
        tvPreviewTip.setVisibility(View.GONE);
        // Glide loads a frame of the local video file as the cover, centre-cropped into the
        // preview.
        Glide.with(this).load(videoPath).centerCrop().into(ivCover);
        tvNext.setEnabled(true);
    }

    /**
     * 下一步：带着视频路径和 circleCode 去发布页，本页关闭（发布页的“添加”会重新打开拍摄页）
     */
    private void goPublish() {
        // Guards against Next being clicked before any pick, even though the button is normally
        // disabled until then.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtil.show("请先选择一个视频");
            return;
        }
        PublishVideoActivity.startActivity(this, videoPath, circleCode);
        // Closing here means returning from the publish page does not land back on this page.
        finish();
    }

    /**
     * 防止使用lamb表达式可能存在的内存泄漏问题（PictureSelector 会一直持有回调）
     */
    private static class VideoResultCallback implements OnResultCallbackListener<LocalMedia> {
        private final WeakReference<DouYinCaptureActivity> activityWeakReference;

        VideoResultCallback(DouYinCaptureActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            DouYinCaptureActivity activity = activityWeakReference.get();
            // The page may be gone by the time the selector returns, and an empty list means
            // nothing was chosen. Only the first item is used, matching the single-selection mode.
            if (activity != null && result != null && !result.isEmpty()) {
                activity.onVideoPicked(result.get(0));
            }
        }

        @Override
        public void onCancel() {
            // Cancelling only logs; any earlier pick and the Next state are left untouched.
            Log.i(TAG, "PictureSelector Cancel");
        }
    }
}
