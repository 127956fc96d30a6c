/*
 * Lets the user pick up to nine images, write text with an optional topic, and publish a post,
 * with the pictures uploaded to object storage on a background thread before the post goes through
 * PublishViewModel. setupView wires the grid, buttons and text watcher and opens the picker at
 * once, and each picker result replaces the adapter's list through MyResultCallback.
 * releasePublish checks the selection and calls uploadFile. Its worker thread names objects from a
 * hash of the user id, the hour stamp and a random string, waits for every upload, then calls the
 * two-argument releasePublish. The view model's isPublishSuccess value hides the loading view,
 * re-enables the publish button and finishes the activity on success.
 */
package com.meldaren.wanxiangyy.publish;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.obs.services.ObsClient;
import com.obs.services.model.HeaderResponse;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.PutObjectRequest;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.discovery.TopicListActivity;
import com.meldaren.wanxiangyy.nearby.adapter.GridImageAdapter;
import com.meldaren.wanxiangyy.publish.viewmodel.PublishViewModel;
import com.meldaren.wanxiangyy.utils.GlideEngine;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.UIUtils;
import com.meldaren.wanxiangyy.utils.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc: 分享图片
 * 所有的图片分享都是用PictureSelect截取照片和上传
 * 图片都是先上传到obs，再发布动态
 */
public class PublishPicActivity extends BaseActivity {
    private PublishViewModel viewModel;
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Caps both the adapter grid and the picker selection, so the two agree on nine pictures.
     */
    private int maxSelectNum = 9;
    private RecyclerView recyclerView;
    private GridImageAdapter mAdapter;
    /**
     * Restricts the picker to images.
     */
    private final int chooseMode = PictureMimeType.ofImage();
    private View imgClose;
    /**
     * 生成6位随机数
     */
    private String randomNumber = Utils.getRandomStringByLength(6);

    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");//设置日期格式
    /**
     * Keeps the first 13 characters of the formatted time, the year-month-day-hour part. Both time
     * and randomNumber are fixed when the activity is created and are reused by every upload and
     * by the publish call.
     */
    String time = df.format(new Date()).substring(0, 13);      // new Date()为获取当前系统时间

    private View tvPublish;

    /**
     * Set only from a topic picker result, and stays empty when no topic was picked.
     */
    private String topicCode = "";
    private String topicName = "";
    private TextView tvNum;
    private EditText tvContent;

    /**
     * Replaced in setupView by the intent extra, which is null when the activity was opened with
     * startActivity, since that bundle has no circleCode.
     */
    private String circleCode = "";
    private TextView tvMap;

    //文件上传线程
    private Thread threadPic;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, PublishPicActivity.class);
        Bundle b = new Bundle();
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    /**
     * Puts circleCode in the extras so setupView can read it and releasePublish can send it with
     * the post.
     */
    public static void startActivityWithCircleCode(Activity activity, String circleCode) {
        Intent intent = new Intent(activity, PublishPicActivity.class);
        Bundle b = new Bundle();
        b.putString("circleCode", circleCode);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; publishing goes through PublishViewModel instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_pic;
    }

    @Override
    protected void initData() {
        setupView();
        setupViewModel();
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(PublishViewModel.class);
        // Fires on both outcomes, since the upload thread posts false on failure, so loading is
        // hidden and the button re-enabled either way; only true closes the screen.
        viewModel.isPublishSuccess.observe(this, success -> {
            hideLoading();
            tvPublish.setEnabled(true);
            if (success) {
                ToastUtil.show(PublishPicActivity.this, "发布成功");
                finish();
            }
        });
    }

    private void setupView() {
        if (getIntent() != null) {
            circleCode = getIntent().getStringExtra("circleCode");
        }
        recyclerView = findViewById(R.id.recyclerView);
        imgClose = findViewById(R.id.imgClose);
        tvPublish = findViewById(R.id.tvPublish);
        tvNum = findViewById(R.id.tvNum);
        tvContent = findViewById(R.id.tvContent);
        tvMap = findViewById(R.id.tvMap);
        // An empty stored city hides the location label, and the same stored city is sent with the
        // post.
        String city = SharedPreferencesUtils.getCity();
        if (city.isEmpty()) {
            tvMap.setVisibility(View.GONE);
        } else {
            tvMap.setText(city);
        }

        mPictureParameterStyle = Utils.getPicSelectorStyle();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Three columns with 8dp spacing, matching the three-span grid layout manager.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, UIUtils.dp2px(this, 8), false);
        recyclerView.addItemDecoration(itemDecoration);

        // Both add-picture callbacks reopen the picker and ignore the tapped position.
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(mAdapter);
        imgClose.setOnClickListener(v -> finish());
        tvPublish.setOnClickListener(v -> {
            releasePublish();
        });
        findViewById(R.id.imgTopic).setOnClickListener(v -> {
            TopicListActivity.startActivityWithResult(this, true);
        });
        findViewById(R.id.imgAt).setOnClickListener(v -> {
            ToastUtil.show("敬请期待");
        });
        findViewById(R.id.imgPic).setOnClickListener(v -> {
            ToastUtil.show("敬请期待");
        });
        findViewById(R.id.imgKeyboard).setOnClickListener(v -> {
            ToastUtil.show("敬请期待");
        });

        // The picker opens as soon as the screen is set up, so the user starts by choosing photos.
        openGallery();

        tvContent.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Shows remaining characters out of 300, so 12 typed characters show "288/300".
            tvNum.setText((300 - editable.toString().length()) + "/300");
            // The watcher is detached while topicName is read from the text and reattached after,
            // so the topic is recomputed from the full text on every edit.
            tvContent.removeTextChangedListener(textWatcher);
            topicName = Utils.matchTopicName(tvContent.getText().toString());
            tvContent.addTextChangedListener(textWatcher);
        }
    };

    /**
     * MyResultCallback 防止使用lamb表达式可能存在的内存泄漏问题
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Held weakly so a picker result arriving after the activity is gone does not keep the
         * adapter alive; a cleared reference drops the result.
         */
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            if (mAdapterWeakReference.get() != null) {
                // The result replaces the whole list, and because openGallery preselects the
                // current data, earlier picks come back unless the user deselects them.
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i("MyResultCallback", "PictureSelector Cancel");
        }
    }

    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            openGallery();
        }

        @Override
        public void onAddPicClick(int position) {
            openGallery();
        }
    };

    /**
     * 发布
     */
    private void releasePublish() {
        // An empty selection returns here, before the button is disabled, so nothing is left
        // locked.
        if (mAdapter.getData().size() == 0) {
            ToastUtil.show("至少选择一张照片");
            return;
        }

        // The button stays disabled until isPublishSuccess posts a value.
        tvPublish.setEnabled(false);
        showLoading();

        uploadFile(mAdapter.getData());
    }

    /**
     * 发布动态
     *
     * @param pictures 上传后的文件名，以逗号分隔
     * @param imgRatio 第一张图片的比例
     */
    private void releasePublish(String pictures, String imgRatio) {
        // Passes the same randomNumber and time that named the uploaded objects in uploadItem,
        // together with the comma-joined names built there.
        viewModel.publishPic(tvContent.getText().toString(),
                pictures,
                imgRatio,
                randomNumber,
                time,
                topicCode,
                Utils.matchTopicName(topicName),
                circleCode,
                SharedPreferencesUtils.getCity());
    }

    /**
     * 上传图片到obs，完成后发布
     */
    private void uploadFile(List<LocalMedia> mediaFiles) {
        //上传文件
        if (threadPic != null) {
            // A previous upload thread is interrupted before a new one is started.
            threadPic.interrupt();
            threadPic = null;
        }
        threadPic = new Thread(new Runnable() {
            public void run() {
                // Gathers the uploaded file names. StringBuffer appends are synchronized, and with
                // a one-thread pool they arrive in index order, such as "1.jpeg,2.gif,".
                StringBuffer sb = new StringBuffer();
                try {
                    //根据uid和时间生成唯一id值
                    final String userID = (String) SharedPreferencesUtils.getParam(BaseContent.USERID, "");
                    String name = userID + time + randomNumber;
                    // One MD5 id per activity: userID, time and randomNumber do not change between
                    // calls, so every picture shares this id and is told apart by its 1-based
                    // index suffix.
                    final String id = Utils.md5(name);

                    /*
                     * 构造ObsClient实例
                     */
                    final ObsClient obsClient = new ObsClient(BaseContent.ak, BaseContent.sk, BaseContent.endPoint);

                    // One worker thread, so pictures upload one at a time in list order.
                    ExecutorService threadPool = Executors.newFixedThreadPool(1);
                    List<Future<?>> uploads = new ArrayList<>();

                    for (int i = 0; i < mediaFiles.size(); i++) {
                        LocalMedia media = mediaFiles.get(i);
                        final int index = i;
                        // Picks the file actually sent: a cut-only image uses the cut path, any
                        // compressed image uses the compressed path, and any other uses the
                        // original. A content URI is then swapped for the real file path.
                        String path;
                        // 增强兼容性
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
                            // 内如存储的地址
                            path = media.getRealPath();
                        }
                        Log.e("path=", path);
                        // Copied into a final local so the submitted lambda can capture it.
                        final String finalPath = path;
                        uploads.add(threadPool.submit(() -> {
                            uploadItem(media, id, index, sb, finalPath, obsClient);
                        }));
                    }

                    //第一张图片的分享比例
                    float radio = 1;
                    // The ratio is height over width only for a single picture, so 1920 high by
                    // 1080 wide gives 1.7777778; with several pictures it stays 1.0.
                    if (mediaFiles.size() == 1) {
                        radio = (float) mediaFiles.get(0).getHeight() / mediaFiles.get(0).getWidth();
                    }
                    String imgRatio = String.valueOf(radio);

                    // shutdown lets queued uploads finish. The loop re-waits in 5-second steps
                    // until all are done, and an interrupt here is only printed, so waiting goes
                    // on.
                    threadPool.shutdown();
                    while (!threadPool.isTerminated()) {
                        try {
                            threadPool.awaitTermination(5, TimeUnit.SECONDS); //等待所有上传任务结束
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed upload throws here, so nothing is published without its picture.
                    for (Future<?> upload : uploads) {
                        upload.get();
                    }

                    String pictures = sb.toString();
                    // Drops the trailing comma, turning "1.jpeg,2.jpeg," into "1.jpeg,2.jpeg".
                    if (pictures.endsWith(",")) {
                        pictures = pictures.substring(0, pictures.lastIndexOf(","));
                    }
                    if (threadPool.isTerminated()) {
                        releasePublish(pictures, imgRatio);
                    }
                    obsClient.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // postValue is used because this runs off the main thread; the observer then
                    // hides loading and re-enables the button.
                    viewModel.isPublishSuccess.postValue(false);
                    ToastUtil.show("发布失败");
                }
            }

            public void uploadItem(LocalMedia media, String id, int index, StringBuffer sb, String finalPath,
                                   ObsClient obsClient) {
                String objectKey = "";
                /*
                 * 上传文件
                 */
                if (PictureMimeType.isGif(media.getMimeType())) {
                    // With index 0 and a GIF, the key is images/<time>/<id>1.gif and "1.gif," is
                    // added to the list. The list holds only the index and extension, not the
                    // folder or id.
                    objectKey = "images/" + time + "/" + id + (index + 1) + ".gif";
                    sb.append((index + 1) + ".gif" + ",");
                } else if (PictureMimeType.isHasImage(media.getMimeType())) {
                    objectKey = "images/" + time + "/" + id + (index + 1) + ".jpeg";
                    sb.append((index + 1) + ".jpeg" + ",");
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    objectKey = "video/" + time + "/" + id + (index + 1) + ".mp4";
                    // A type matching none of the three branches leaves objectKey empty and adds
                    // nothing to the list.
                    sb.append((index + 1) + ".mp4" + ",");
                }

                PutObjectRequest request = new PutObjectRequest("wanxiangcloud", objectKey);
                request.setFile(new File(finalPath));
                // 设置上传进度回调
                request.setProgressListener(new ProgressListener() {
                    @Override
                    public void progressChanged(ProgressStatus status) {
                    }
                });
                // 设置每上传1MB，回调上传进度事件
                request.setProgressInterval(1 * 1024 * 1024L);
                HeaderResponse res = obsClient.putObject(request);
                Log.e("responseResult", res.toString());
                // Cuts the object URL out of the response's text form, from just after
                // "objectUrl=" to one character before the end; it is only logged.
                String url = res.toString().substring(res.toString().indexOf("objectUrl=") + "objectUrl=".length(), res.toString().length() - 1);
                Log.e("PutObject", Utils.divisionPicUrl(url));

            }
        });
        threadPic.start();
    }

    /**
     * 打开相册选择图片
     */
    private void openGallery() {
        // Opens multi-select for images with a camera button, GIFs and quality-80 compression with
        // a minimum size of 100. The current adapter data is preselected, and the result goes to
        // MyResultCallback.
        PictureSelector.create(this)
                .openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())            // 外部传入图片加载引擎，必传项
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(4)// 每行显示个数 int
                //设置选择和预览的最大视频数量，默认为1
                .maxVideoSelectNum(1)
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置横屏或竖屏
                .isOriginalImageControl(false)// 是否开启原图功能，如果设置为true且没有压缩，会显示原图选项。如果设置了压缩，则不会显示，如果没设置压缩，还设置了原图，那么原图功能里面则会显示压缩相关的选项
                // 单选 or 多选
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                /*
                 * 是否开启压缩
                 */
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .isGif(true)
                .selectionData(mAdapter.getData())
                .minimumCompressSize(100)
                .forResult(new MyResultCallback(mAdapter));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10086 with data is handled; its extras carry the picked topic's code
        // and name.
        if (requestCode == 10086 && data != null) {
            topicCode = data.getStringExtra("topicCode");
            // A local: each setText below runs textWatcher, which resets the topicName field from
            // the text and would drop the picked topic.
            String topicName = data.getStringExtra("topicName");
            // Ensures a trailing "#", so "#travel" becomes "#travel#".
            if (!topicName.endsWith("#")) {
                topicName = topicName + "#";
            }
            String topicResults = "";
            if (tvContent.getText().toString().contains("#")) {
                // The greedy pattern spans from the first "#" to the last, so "hi #a# there" with
                // topic "#b#" becomes "hi #b# there". A lone "#" does not match, and the topic is
                // then appended instead.
                Pattern p = Pattern.compile("#(.*)#");
                Matcher m = p.matcher(tvContent.getText().toString());
                while (m.find()) {
                    topicResults = tvContent.getText().toString().replace("#" + m.group(1) + "#", topicName);
                    Log.e("topicResults", m.group(1) + "   " + topicName + "   " + topicResults);
                }
            } else {
                tvContent.setText(tvContent.getText().toString().replace("#", ""));
            }
            if (!topicResults.isEmpty()) {
                tvContent.setText(Utils.getRichText(topicResults));
            } else {
                // append edits the Editable in place, then the whole text is reset as rich text.
                tvContent.setText(Utils.getRichText(tvContent.getText().append(topicName).toString()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts a running upload thread when the screen is destroyed.
        if (threadPic != null) {
            threadPic.interrupt();
            threadPic = null;
        }
    }
}
