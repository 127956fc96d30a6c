/*
 * Lets the user publish a video post: the video path and circle code arrive as intent extras, a
 * preview frame and a 300-character text box are shown, and a picked topic is written into the
 * text. Publishing starts a background thread that uploads a cover image and the video to OBS in
 * parallel, waits for both, then calls PublishViewModel.publishVideo. Results come back through
 * isPublishSuccess, whose observer hides loading, re-enables the button and finishes on success.
 * videoPathUrl, topicCode, topicName and circleCode are written by UI callbacks and read by the
 * upload thread.
 */
package com.meldaren.wanxiangyy.publish;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.obs.services.ObsClient;
import com.obs.services.model.HeaderResponse;
import com.obs.services.model.ObjectMetadata;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.PutObjectRequest;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.discovery.TopicListActivity;
import com.meldaren.wanxiangyy.publish.douyin.DouYinCaptureActivity;
import com.meldaren.wanxiangyy.publish.viewmodel.PublishViewModel;
import com.meldaren.wanxiangyy.utils.LogUtils;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.meldaren.wanxiangyy.utils.ToastUtil;
import com.meldaren.wanxiangyy.utils.Utils;

import java.io.File;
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

public class PublishVideoActivity extends BaseActivity {
    private EditText etContent;
    private View btnPublish;
    private TextView tvNum;
    private ImageView img, imgAdd, imgDel;
    private PublishViewModel viewModel;
    private String videoPathUrl;
    private static final String VIDEO_PATH = "videoPath";
    private String topicCode = "", topicName = "", circleCode = "";

    /**
     * The extra keys used here, VIDEO_PATH and "circleCode", are the ones initData and setupView
     * read back, so they must stay in step.
     */
    public static void startActivity(Context context, String path, String circleCode) {
        Intent intent = new Intent(context, PublishVideoActivity.class);
        intent.putExtra(VIDEO_PATH, path);
        intent.putExtra("circleCode", circleCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_video;
    }

    @Override
    protected void initData() {
        // The path must be read before setupView, because setupView hands videoPathUrl to Glide
        // for the preview.
        if (getIntent() != null) {
            videoPathUrl = getIntent().getStringExtra(VIDEO_PATH);
            circleCode = getIntent().getStringExtra("circleCode");
        }
        setupView();
    }

    private void setupView() {
        if (getIntent() != null) {
            circleCode = getIntent().getStringExtra("circleCode");
        }
        img = findViewById(R.id.img);
        imgDel = findViewById(R.id.imgDel);
        imgAdd = findViewById(R.id.imgAdd);
        tvNum = findViewById(R.id.tvNum);
        // The topic picker's answer is handled in onActivityResult, which only acts on request
        // code 10086 and reads the topicCode and topicName extras.
        findViewById(R.id.imgTopic).setOnClickListener(v -> {
            //点击话题,查找话题id，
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
        findViewById(R.id.ivBack).setOnClickListener(v -> {
            finish();
        });
        btnPublish = findViewById(R.id.btnPublish);
        viewModel = new ViewModelProvider(this).get(PublishViewModel.class);
        // Clearing the path makes the publish button refuse with a toast until a new video is
        // captured through imgAdd.
        imgDel.setOnClickListener(v -> {
            videoPathUrl = "";
            findViewById(R.id.clVideo).setVisibility(View.GONE);
            imgAdd.setVisibility(View.VISIBLE);
        });
        // Glide loads a frame of the local video as a centre-cropped preview, showing a plain
        // colour until it is ready.
        Glide.with(this)
                .load(videoPathUrl)
                .centerCrop()
                .placeholder(R.color.color_eeeeee)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(img);
        etContent = findViewById(R.id.etContent);
        // Restores the draft that imgAdd saved before leaving for capture, then clears it so it is
        // restored only once; a saved draft of 120 characters shows "180/300".
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getPublishText())) {
            etContent.setText(Utils.getRichText(SharedPreferencesUtils.getPublishText()));
            tvNum.setText((300 - SharedPreferencesUtils.getPublishText().length()) + "/300");
            SharedPreferencesUtils.setPublishText("");
        }
        // The button is disabled to stop a second submission while uploading; the isPublishSuccess
        // observer is what enables it again. Passing null skips the media branch in uploadFile, so
        // the current videoPathUrl is uploaded.
        btnPublish.setOnClickListener(v -> {
            if (TextUtils.isEmpty(videoPathUrl)) {
                ToastUtil.show("至少选择一个视频");
                return;
            }
            btnPublish.setEnabled(false);
            uploadFile(null);
        });
        // Runs on the main thread for both outcomes: false is posted from the upload thread's
        // catch block, so a failure still hides loading and re-enables the button.
        viewModel.isPublishSuccess.observe(this, publishSuccess -> {
            hideLoading();
            if (publishSuccess) {
                ToastUtil.show("发布成功");
                finish();
            }
            btnPublish.setEnabled(true);
        });
        etContent.addTextChangedListener(textWatcher);
        // The draft is saved before this screen finishes so the next instance opened after capture
        // can show it again in setupView.
        imgAdd.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(etContent.getText().toString())) {
                SharedPreferencesUtils.setPublishText(etContent.getText().toString());
            }
            DouYinCaptureActivity.startActivity(this, SharedPreferencesUtils.getISUseARFace());
            finish();
        });
    }

    private void uploadFile(LocalMedia media) {
        showLoading();
        // randomText and timeStamp are used both in the object keys and as arguments to
        // publishVideo, so both sides see the same values.
        String randomText = Utils.getRandomStringByLength(6);
        String timeStamp;
        // The first 13 characters of this format are year, month, day and hour ("yyyy-MM-dd-HH"),
        // so every upload within the same hour shares one folder.
        timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(new Date()).substring(0, 13);
        StringBuffer fileNames = new StringBuffer();
        //开启线程上传到华为云

        new Thread(() -> {
            try {
                String uuid = (String) SharedPreferencesUtils.getParam(BaseContent.USERID, "");
                // The file base name is the MD5 of user id, hour stamp and random text, so two
                // uploads by one user in one hour differ only through randomText.
                String upLoadPic = Utils.md5(uuid + timeStamp + randomText);
                ObsClient obsClient = new ObsClient(BaseContent.ak, BaseContent.sk, BaseContent.endPoint);
                if (media != null) {
                    // Path choice: cut but not compressed uses the cut file, any compressed file
                    // wins next, otherwise the original path; a content URI is then swapped for
                    // the real path because File needs a filesystem path.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        videoPathUrl = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        videoPathUrl = media.getCompressPath();
                    } else {
                        // 原图
                        videoPathUrl = media.getPath();
                    }
                    if (PictureMimeType.isContent(videoPathUrl)) {
                        videoPathUrl = media.getRealPath();
                    }
                }

                // Key suffixes "1.jpeg" and "2.mp4" match the two entries appended to fileNames,
                // which is the list sent to publishVideo alongside timeStamp and randomText.
                String objectKey = "video/" + timeStamp + "/" + upLoadPic + "2.mp4";
                String objectKey2 = "images/" + timeStamp + File.separator + upLoadPic + "1" + ".jpeg";
                fileNames.append("1").append(".jpeg,").append("2").append(".mp4");
                // Two threads let the cover and the video upload at the same time.
                ExecutorService taskExecutor = Executors.newFixedThreadPool(2);
                List<Future<?>> uploads = new ArrayList<>();
                uploads.add(taskExecutor.submit(() -> {
                    //上传封面image文件
                    String cover = Utils.getVideoThumbnail(videoPathUrl);
                    // Without a thumbnail the task ends normally, so the publish step still runs
                    // with "1.jpeg" listed in fileNames.
                    if (cover == null) {
                        return;
                    }
                    PutObjectRequest request = new PutObjectRequest("wanxiangcloud", objectKey2);
                    request.setFile(new File(cover));
                    ProgressListener progressListener = new ProgressListener() {
                        @Override
                        public void progressChanged(ProgressStatus status) {
                        }
                    };
                    //每上传1MB数据反馈上传进度
                    request.setProgressInterval(1024 * 1024L);
                    request.setProgressListener(progressListener);
                    HeaderResponse response = obsClient.putObject(request);
                    Log.e("responseResult", response.toString());
                    // Takes the text after "objectUrl=" (10 characters) up to, but not including,
                    // the last character of the response string.
                    Log.e("PutObject", Utils.divisionPicUrl(response.toString().substring(response.toString().indexOf("objectUrl=") + 10, response.toString().length() - 1)));
                }));
                uploads.add(taskExecutor.submit(() -> {
                    //上传图片或者视频文件
                    PutObjectRequest request = new PutObjectRequest("wanxiangcloud", objectKey);
                    request.setFile(new File(videoPathUrl));
                    ObjectMetadata metadata = new ObjectMetadata();
                    metadata.setContentType("video/mp4");
                    request.setMetadata(metadata);
                    //设置进度监听器
                    ProgressListener progressListener = new ProgressListener() {
                        @Override
                        public void progressChanged(ProgressStatus status) {
                        }
                    };
                    //每上传1MB数据反馈上传进度
                    request.setProgressInterval(1024 * 1024L);
                    request.setProgressListener(progressListener);
                    // putObject blocks until the upload ends or throws, and a thrown exception is
                    // stored in this task's Future.
                    HeaderResponse response = obsClient.putObject(request);
                    Log.e("responseResult", response.toString());
                    Log.e("PutObject", Utils.divisionPicUrl(response.toString().substring(response.toString().indexOf("objectUrl=") + 10, response.toString().length() - 1)));
                }));
                // shutdown accepts no new tasks, and the loop then waits in 5-second steps until
                // both uploads end; an interrupt is printed and waiting continues.
                taskExecutor.shutdown();
                while (true) {
                    if (taskExecutor.isTerminated()) {
                        break;
                    } else {
                        try {
                            taskExecutor.awaitTermination(5, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A failed upload throws here, so nothing is published without its files.
                for (Future<?> upload : uploads) {
                    // Both tasks have ended, so get returns at once; a task's exception comes
                    // wrapped in ExecutionException and reaches the catch block below.
                    upload.get();
                }
                //发送动态
                obsClient.close();
                // Text is read from etContent on this background thread; duration is measured from
                // the local video file and formatted before sending.
                viewModel.publishVideo(etContent.getText().toString(), fileNames.toString(), "",
                        randomText, timeStamp, DateUtils.formatDurationTime(MediaUtils.getVideoSize(this,
                                videoPathUrl).getDuration()), topicCode, Utils.matchTopicName(topicName), circleCode);
            } catch (Exception e) {
                LogUtils.e(e);
                // Posting false, rather than setting it, is required off the main thread and lets
                // the observer restore the UI.
                viewModel.isPublishSuccess.postValue(false);
                ToastUtil.show("发布失败");
            }
        }).start();
    }

    /**
     * Keeps the counter at 300 minus the text length, so 25 characters show "275/300". topicName
     * is re-derived from the text on every edit, while the watcher itself is detached.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            tvNum.setText((300 - s.toString().length()) + "/300");
            etContent.removeTextChangedListener(textWatcher);
            topicName = Utils.matchTopicName(etContent.getText().toString());
            etContent.addTextChangedListener(textWatcher);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加话题后的回调
        if (requestCode == 10086) {
            if (data != null) {
                topicCode = data.getStringExtra("topicCode");
                String topic = data.getStringExtra("topicName");
                if (!topic.endsWith("#")) {
                    topic += "#";
                }
                topicName = topic;
                //文本中已有话题时替换为新话题
                String res = "";
                if (etContent.getText().toString().contains("#")) {
                    // The greedy pattern matches from the first "#" to the last, and res is
                    // rebuilt from the full text on each find, so only the last match's
                    // replacement is kept. "hi #old# there" becomes "hi #fun# there".
                    Pattern pattern = Pattern.compile("#(.*)#");
                    Matcher matcher = pattern.matcher(etContent.getText().toString());
                    while (matcher.find()) {
                        String str = matcher.group(1);
                        res = etContent.getText().toString().replace("#" + str + "#", topic);
                    }
                } else {
                    etContent.setText(etContent.getText().toString().replace("#", ""));
                }
                // No match (no "#" or only one) leaves res empty, so the topic is appended
                // instead, turning "hi" into "hi#fun#".
                if (!res.isEmpty()) {
                    etContent.setText(Utils.getRichText(res));
                } else {
                    etContent.setText(Utils.getRichText(etContent.getText().append(topic).toString()));
                }
            }
        }
    }

    /**
     * No presenter is supplied; publishing is driven through PublishViewModel.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
