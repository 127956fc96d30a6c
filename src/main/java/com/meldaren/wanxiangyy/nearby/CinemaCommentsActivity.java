/*
 * Screen where a user rates a cinema on four criteria, writes a text review, picks pictures and
 * then publishes the comment. The four rating bars feed a per-criterion score label and an
 * averaged total. The picker fills a grid adapter, and publishing validates the input before
 * uploading each picture on a worker thread. The upload step then builds the comment request from
 * the uploaded file names and the current view values and hands it to the view model. The
 * activity-level time prefix and random string are shared between the storage object keys and the
 * request, so both must come from the same activity instance.
 */
package com.meldaren.wanxiangyy.nearby;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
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
import com.obs.services.model.PutObjectRequest;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.nearby.adapter.GridImageAdapter;
import com.meldaren.wanxiangyy.nearby.bean.RequestReleaseCommentBean;
import com.meldaren.wanxiangyy.nearby.viewmodel.CinemaCommentsViewModel;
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

/**
 * Keeps the picture list in the grid adapter rather than in its own field, so the adapter's data
 * is what validation, the picker's preselection and the upload all read.
 */
public class CinemaCommentsActivity extends BaseActivity {

    /**
     * Extra keys written by toCinemaCommentsActivity and read back in initData; both sides must
     * use the same constants.
     */
    public static final String CINEMA_NO = "cinemaNo";
    public static final String CINEMA_NAME = "cinemaName";

    private RecyclerView recyclerView;
    private View imgCloseComments;
    private GridImageAdapter mAdapter;
    /**
     * Caps both the picker selection and the grid adapter at 9 items.
     */
    private int maxSelectNum = 9;
    private final int chooseMode = PictureMimeType.ofImage();
    private PictureParameterStyle mPictureParameterStyle;

    private RatingBar ratingBarEnvironmentScore;
    private RatingBar ratingBarFeelScore;
    private RatingBar ratingBarQualityScore;
    private RatingBar ratingBarFlavorScore;
    private TextView tvName;
    private TextView tvEnvironmentScore;
    private TextView tvFeelScore;
    private TextView tvQualityScore;
    private TextView tvFlavorScore;
    private TextView tvCinemaScore;
    private TextView tv_input_num;
    private EditText tvContent;
    private View tvPublish;

    private String  cinemaNo, cinemaName;

    private CinemaCommentsViewModel viewModel;
    /**
     * Generated once per activity, then used both inside the object-key hash and as the request's
     * random number, so the two always match for one publish.
     */
    private String randomNumber = Utils.getRandomStringByLength(6);
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");//设置日期格式
    /**
     * Keeping the first 13 characters of the "yyyy-MM-dd-HH:mm:ss" pattern leaves "yyyy-MM-dd-HH",
     * an hour-level prefix. It is fixed when the activity is created and used as both the storage
     * folder and the request's push route.
     */
    String time = (df.format(new Date())).substring(0, 13);

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; results arrive through CinemaCommentsViewModel instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cinema_comments;
    }

    /**
     * 用于页面的跳转
     *
     * @param context
     */
    public static void toCinemaCommentsActivity(Activity context, String cinemaNo, String cinemaName) {
        // Both values travel as string extras in a bundle; a null cinema number or name is passed
        // through unchanged.
        Intent intent = new Intent(context, CinemaCommentsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(CINEMA_NO, cinemaNo);
        bundle.putString(CINEMA_NAME, cinemaName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        // Extras must be read before setupView, because setupView writes cinemaName into the title
        // view.
        if (getIntent() != null) {
            cinemaNo = getIntent().getStringExtra(CINEMA_NO);
            cinemaName = getIntent().getStringExtra(CINEMA_NAME);
        }
        setupView();
        setupViewModel();
    }

    private void setupViewModel() {
        // Scoped to this activity, so the observers below stop with its lifecycle.
        viewModel = new ViewModelProvider(this).get(CinemaCommentsViewModel.class);

        // A true value closes the screen after notifying the listener. A false value, as posted by
        // uploadFile on failure, only hides the loading state and leaves the form open for another
        // try.
        viewModel.isSuccess.observe(this, isSuccess -> {
            hideLoading();
            if (isSuccess) {
                ToastUtil.show(this, "点评成功");
                if(onCommentsSuccessListener != null){
                    onCommentsSuccessListener.onCommentSuccess();
                }
                finish();
            }
        });

        // Shows any message the view model posts, including the failure text posted from the
        // upload thread.
        viewModel.msg.observe(this, msg -> {
            ToastUtil.show(CinemaCommentsActivity.this, msg);
        });
    }

    private void setupView() {
        recyclerView = findViewById(R.id.recyclerView);
        imgCloseComments = findViewById(R.id.imgCloseComments);
        tvName = findViewById(R.id.tvName);
        tv_input_num = findViewById(R.id.tv_input_num);
        // cinemaName may be null if the extra was missing.
        tvName.setText(cinemaName);

        tvPublish = findViewById(R.id.tvPublish);

        ratingBarEnvironmentScore = findViewById(R.id.ratingBarEnvironmentScore);
        tvEnvironmentScore = findViewById(R.id.tvEnvironmentScore);
        // All four bars share one listener, which tells them apart by view id.
        ratingBarEnvironmentScore.setOnRatingBarChangeListener(onRatingBarChangeListener);

        ratingBarFeelScore = findViewById(R.id.ratingBarFeelScore);
        tvFeelScore = findViewById(R.id.tvFeelScore);
        ratingBarFeelScore.setOnRatingBarChangeListener(onRatingBarChangeListener);

        ratingBarQualityScore = findViewById(R.id.ratingBarQualityScore);
        tvQualityScore = findViewById(R.id.tvQualityScore);
        ratingBarQualityScore.setOnRatingBarChangeListener(onRatingBarChangeListener);

        ratingBarFlavorScore = findViewById(R.id.ratingBarFlavorScore);
        tvFlavorScore = findViewById(R.id.tvFlavorScore);
        ratingBarFlavorScore.setOnRatingBarChangeListener(onRatingBarChangeListener);

        tvCinemaScore = findViewById(R.id.tvCinemaScore);

        tvContent = findViewById(R.id.tvContent);

        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter text only, e.g. 12 characters shows "12/300"; nothing here stops input
                // beyond 300.
                tv_input_num.setText(s.toString().length() + "/300");
            }
        });

        mPictureParameterStyle = Utils.getPicSelectorStyle();
        // Three columns with 8 dp spacing; the adapter shows at most maxSelectNum pictures plus
        // its add button.
        GridLayoutManager manager = new GridLayoutManager(this, 3,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                UIUtils.dp2px(this, 8), false));
        // The adapter calls onAddPicClickListener when the add cell is tapped, opening the picker.
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(mAdapter);

        imgCloseComments.setOnClickListener(view -> finish());
        tvPublish.setOnClickListener(view -> {
            releaseComment();
        });
    }

    /**
     * Each label shows the bar's rating doubled, e.g. 3.5 stars shows "7.0". The total is
     * refreshed after every change, whichever bar moved.
     */
    private final RatingBar.OnRatingBarChangeListener onRatingBarChangeListener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            switch (ratingBar.getId()) {
                case R.id.ratingBarEnvironmentScore:
                    tvEnvironmentScore.setText(String.valueOf(rating * 2));
                    break;
                case R.id.ratingBarFeelScore:
                    tvFeelScore.setText(String.valueOf(rating * 2));
                    break;
                case R.id.ratingBarQualityScore:
                    tvQualityScore.setText(String.valueOf(rating * 2));
                    break;
                case R.id.ratingBarFlavorScore:
                    tvFlavorScore.setText(String.valueOf(rating * 2));
                    break;
                default:
                    break;
            }
            setTotalScore();
        }
    };

    private void setTotalScore() {
        // Mean of the four doubled ratings: ratings 4, 3, 5 and 2 sum to 14, times 2 is 28,
        // divided by 4 gives 7.0.
        float score = (ratingBarFlavorScore.getRating() + ratingBarQualityScore.getRating() + ratingBarEnvironmentScore.getRating() + ratingBarFeelScore.getRating()) * 2 / 4;
        tvCinemaScore.setText(String.valueOf(score));
    }

    /**
     * 上传选择的图片
     */

    private void releaseComment() {
        // Checks run in order (all four ratings, then text, then at least one picture), and the
        // first failure shows its toast and stops. A rating of 0 counts as unrated.
        if (ratingBarFeelScore.getRating() == 0 ||
                ratingBarEnvironmentScore.getRating() == 0 ||
                ratingBarQualityScore.getRating() == 0 ||
                ratingBarFlavorScore.getRating() == 0) {
            ToastUtil.show(this, "请为影院打分");
            return;
        }
        if (TextUtils.isEmpty(tvContent.getText().toString())) {
            ToastUtil.show(this, "请输入点评内容");
            return;
        }
        if (mAdapter.getData().size() == 0) {
            ToastUtil.show(this, "请先上传图片");
            return;
        }
        // Loading stays visible until isSuccess fires from either releaseCommentHttp's request or
        // the failure branch of uploadFile.
        showLoading();
        // Uploads wait for each other, so they run off the main thread.
        new Thread(() -> uploadFile(mAdapter.getData())).start();
    }

    /**
     * 保存点评
     *
     * @param photoStr
     */
    private void releaseCommentHttp(String photoStr, String photoRatio) {
        // The user id falls back to an empty string when none is stored.
        String userId = (String) SharedPreferencesUtils.getParam(BaseContent.USERID, "");
        RequestReleaseCommentBean bean = new RequestReleaseCommentBean();
        bean.setUserId(userId);
        bean.setCinemaName(cinemaName);
        bean.setCinemaNo(cinemaNo);
        bean.setContent(tvContent.getText().toString());
        // Each criterion is sent as its doubled rating, matching the labels, while the total is
        // taken from the text already shown in tvCinemaScore.
        bean.setEnvironmentScore(String.valueOf(ratingBarEnvironmentScore.getRating() * 2));
        bean.setCinemaScore(tvCinemaScore.getText().toString());
        bean.setQualityScore(String.valueOf(ratingBarQualityScore.getRating() * 2));
        bean.setFeelScore(String.valueOf(ratingBarFeelScore.getRating() * 2));
        bean.setFlavorScore(String.valueOf(ratingBarFlavorScore.getRating() * 2));
        // photoStr is the comma-separated list of index-plus-suffix names built in uploadFile,
        // e.g. "1.jpeg,2.gif".
        bean.setPhotoStr(photoStr);

        bean.setPhotoType("1");
        bean.setRandomNum(randomNumber);
        // time and randomNumber are the same values used to build the object keys, so the request
        // matches the uploaded paths.
        bean.setPushRoute(time);
        bean.setPhotoRatio(photoRatio);

        viewModel.releaseComment(bean);
    }

    /**
     * Both overloads open the same picker configuration; the position argument is not used.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // selectionData passes the current adapter list so earlier picks stay checked, and the
            // result replaces the whole list. Compression at quality 80 applies to images above
            // the 100 minimum, which changes which path uploadFile reads.
            PictureSelector.create(CinemaCommentsActivity.this)
                    .openGallery(chooseMode)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .setPictureStyle(mPictureParameterStyle)
                    .maxSelectNum(maxSelectNum)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(-1)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isCompress(true)
                    .compressQuality(80)
                    .synOrAsy(true)
                    .isGif(true)
                    .selectionData(mAdapter.getData())
                    .minimumCompressSize(100)
                    .forResult(new MyResultCallback(mAdapter));
        }

        @Override
        public void onAddPicClick(int position) {
            PictureSelector.create(CinemaCommentsActivity.this)
                    .openGallery(chooseMode)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .setPictureStyle(mPictureParameterStyle)//动态自定义相册样式
                    .maxSelectNum(maxSelectNum)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(-1)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isCompress(true)
                    .compressQuality(80)
                    .synOrAsy(true)
                    .isGif(true)
                    .selectionData(mAdapter.getData())
                    .minimumCompressSize(100)
                    .forResult(new MyResultCallback(mAdapter));
        }
    };

    /**
     * Static with a weak reference so a pending picker callback does not hold the adapter, and
     * through it the activity, alive; if the adapter is gone the result is dropped.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            if (mAdapterWeakReference.get() != null) {
                // Replaces the adapter's list with the full new selection rather than appending to
                // it.
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i("MyResultCallback", "PictureSelector Cancel");
        }
    }

    /**
     * Runs on the worker thread started by releaseComment. It submits one upload per picture to a
     * pool, waits for all of them, and then sends the comment. Any exception ends in the catch
     * branch, which posts failure instead of sending a comment.
     */
    private void uploadFile(List<LocalMedia> list) {

        StringBuffer fileNameSB = new StringBuffer();

        try {
            //生成唯一名字（上传多张图片是保存唯一性）
            String userId = (String) SharedPreferencesUtils.getParam(BaseContent.USERID, "");
            // One hash per publish; each picture's key adds its 1-based index, e.g. the hash plus
            // "2.jpeg" for the second picture.
            String objKey = Utils.md5(userId + time + randomNumber);
            // 创建ObsClient实例
            ObsClient obsClient = new ObsClient(BaseContent.ak, BaseContent.sk, BaseContent.endPoint);
            // With at most 9 pictures, each upload can get its own thread from the 20-thread pool.
            ExecutorService executorService = Executors.newFixedThreadPool(20);
            List<Future<?>> uploads = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia localMedia = list.get(i);
                String path;
                // Path choice: cropped but not compressed uses the crop path, any compressed file
                // uses the compression output, and otherwise the original path is used.
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    // 裁剪过
                    path = localMedia.getCutPath();
                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = localMedia.getCompressPath();
                } else {
                    // 原图
                    path = localMedia.getPath();
                }

                // A content URI is swapped for the media's real file path, since the request is
                // given a File.
                if (PictureMimeType.isContent(path)) {
                    path = localMedia.getRealPath();
                }
                //待上传的文件
                Log.e("path=", path);
                final String finalPath = path;
                final int finalI = i;
                // Futures are kept so failures can be rethrown after the pool finishes.
                uploads.add(executorService.submit(() -> {
                    String objectKey = "";
                    String fileNameSuffix;
                    // The suffix follows the MIME type: GIF and other images go under "images/"
                    // and videos under "video/". If none match, the key stays empty and no name is
                    // recorded.
                    if (PictureMimeType.isGif(localMedia.getMimeType())) {
                        fileNameSuffix = ".gif";
                        objectKey = "images/" + time + "/" + objKey + (finalI + 1) + fileNameSuffix;
                        // Uploads run concurrently, so entries are appended in completion order,
                        // not selection order; StringBuffer is used because several threads append
                        // to it.
                        fileNameSB.append(finalI + 1).append(fileNameSuffix).append(",");
                    } else if (PictureMimeType.isHasImage(localMedia.getMimeType())) {
                        fileNameSuffix = ".jpeg";
                        objectKey = "images/" + time + "/" + objKey + (finalI + 1) + fileNameSuffix;
                        fileNameSB.append(finalI + 1).append(fileNameSuffix).append(",");
                    } else if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                        fileNameSuffix = ".mp4";
                        objectKey = "video/" + time + "/" + objKey + (finalI + 1) + fileNameSuffix;
                        fileNameSB.append(finalI + 1).append(fileNameSuffix).append(",");
                    }
                    // 填充对象名
                    PutObjectRequest request = new PutObjectRequest("wanxiangcloud", objectKey);
                    // Uploads the file on disk at the chosen path, not the picker's URI.
                    request.setFile(new File(finalPath));
                    request.setProgressListener(status -> {
                    });
                    // 每传输1MB回调一次上传进度
                    request.setProgressInterval(1024L * 1024L);
                    HeaderResponse responseResult = obsClient.putObject(request);
                    Log.e("responseResult", responseResult.toString());
                    // Takes the text after "objectUrl=" (10 characters) up to, but not including,
                    // the last character of the response string, and logs it.
                    Log.e("PutObject", Utils.divisionPicUrl(responseResult.toString().substring(responseResult.toString().indexOf("objectUrl=") + 10, responseResult.toString().length() - 1)));
                }));
            }

            // Only a single picture sends its height-to-width ratio, e.g. 1200 by 800 gives 1.5;
            // with several pictures 1.0 is sent.
            float ratios = 1.0f;
            if (list.size() == 1) {
                float height = list.get(0).getHeight();
                float width = list.get(0).getWidth();
                ratios = height / width;
            }

            // shutdown accepts no new tasks but lets the submitted uploads finish; the loop waits
            // in 5-second slices until all have ended, and an interrupt only prints and keeps
            // waiting.
            executorService.shutdown();

            while (!executorService.isTerminated()) {
                try {
                    executorService.awaitTermination(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // A failed upload throws here, so no comment is saved without its picture.
            for (Future<?> upload : uploads) {
                // get rethrows a task's failure as an ExecutionException, which moves control to
                // the catch branch.
                upload.get();
            }
            String fileName = fileNameSB.toString();
            if (fileName.endsWith(",")) {
                // Strips only the final comma, e.g. "1.jpeg,2.jpeg," becomes "1.jpeg,2.jpeg".
                fileName = fileName.substring(0, fileName.lastIndexOf(","));
            }

            if (executorService.isTerminated()) {
                // Called from the worker thread; the view model receives the request from there.
                releaseCommentHttp(fileName, String.valueOf(ratios));
            }
            // 关闭obsClient
            obsClient.close();
        } catch (Exception e) {
            e.printStackTrace();
            // postValue is required because this runs off the main thread; the observers then hide
            // loading and show the failure toast.
            viewModel.isSuccess.postValue(false);
            viewModel.msg.postValue("点评失败");
        }
    }

    /**
     * Called after a successful comment and before finish.
     */
    private OnCommentsSuccessListener onCommentsSuccessListener;

    public interface OnCommentsSuccessListener{
        void onCommentSuccess();
    }

    /**
     * Uploads each picture's original path with an "_r" suffix under a fresh hour prefix and a
     * fresh random string, so its keys differ from those of uploadFile. Tasks use execute, so
     * their failures are not collected, and no comment is sent.
     */
    private void uploadOriginalFile(List<LocalMedia> list) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");//设置日期格式
            // A local time that hides the field of the same name, taken at call time rather than
            // when the activity was created.
            String time = (df.format(new Date())).substring(0, 13);

            //生成唯一名字（上传多张图片是保存唯一性）
            String userId = (String) SharedPreferencesUtils.getParam(BaseContent.USERID, "");
            String objKey = Utils.md5(userId + time + Utils.getRandomStringByLength(6));
            // 创建ObsClient实例
            ObsClient obsClient = new ObsClient(BaseContent.ak, BaseContent.sk, BaseContent.endPoint);
            ExecutorService executorService = Executors.newFixedThreadPool(20);
            for (int i = 0; i < list.size(); i++) {
                LocalMedia localMedia = list.get(i);
                String path;
                //选择或拍摄原图
                path = localMedia.getPath();
                // Content URIs are resolved to real paths, as in uploadFile.
                if (PictureMimeType.isContent(path)) {
                    path = localMedia.getRealPath();
                }
                //待上传的文件
                Log.e("path=", path);
                final String finalPath = path;
                final int finalI = i;
                executorService.execute(() -> {
                    String objectKey = "";
                    String filrName;
                    if (PictureMimeType.isGif(localMedia.getMimeType())) {
                        filrName = "_r.gif";
                        objectKey = "images/" + time + "/" + objKey + (finalI + 1) + filrName;
                    } else if (PictureMimeType.isHasImage(localMedia.getMimeType())) {
                        filrName = "_r.jpeg";
                        objectKey = "images/" + time + "/" + objKey + (finalI + 1) + filrName;
                    } else if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                        filrName = "_r.mp4";
                        objectKey = "video/" + time + "/" + objKey + (finalI + 1) + filrName;
                    }
                    // 填充对象名
                    PutObjectRequest request = new PutObjectRequest("wanxiangcloud", objectKey);
                    request.setFile(new File(finalPath));
                    request.setProgressListener(status -> {
                    });
                    // 每传输1MB回调一次上传进度
                    request.setProgressInterval(1024L * 1024L);
                    HeaderResponse responseResult = obsClient.putObject(request);
                    Log.e("responseResult", responseResult.toString());
                    Log.e("PutObject", Utils.divisionPicUrl(responseResult.toString().substring(responseResult.toString().indexOf("objectUrl=") + 10, responseResult.toString().length() - 1)));
                });
            }

            // Waits in the same way as uploadFile before closing the client; exceptions raised
            // inside tasks do not reach the catch below.
            executorService.shutdown();

            while (!executorService.isTerminated()) {
                try {
                    executorService.awaitTermination(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // 关闭obsClient
            obsClient.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
