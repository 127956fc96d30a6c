package com.meldaren.wanxiangyy.jobs;

import static com.meldaren.wanxiangyy.jobs.DiscoverTest.popup;
import static com.meldaren.wanxiangyy.jobs.DiscoverTest.row;
import static com.meldaren.wanxiangyy.jobs.DiscoverTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.meldaren.wanxiangyy.AppTestBase;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.StarCircleDetailActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.discovery.FindListFragment;
import com.meldaren.wanxiangyy.discovery.TopicListActivity;
import com.meldaren.wanxiangyy.fragments.HomeFragment;
import com.meldaren.wanxiangyy.mine.DraftActivity;
import com.meldaren.wanxiangyy.publish.PublishPicActivity;
import com.meldaren.wanxiangyy.publish.PublishVideoActivity;
import com.meldaren.wanxiangyy.publish.douyin.DouYinCaptureActivity;
import com.meldaren.wanxiangyy.utils.DraftUtils;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * Publishing: pictures and a video from the Home "+" menu with a topic,
 * uploaded to the OBS stand-in; and the drafts a failed publish leaves behind. A picked picture or
 * video is handed to the screen the way PictureSelector's result callback does.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
// The picture picker keeps its result listener in static state: the drafts test runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PublishTest extends AppTestBase {

    @Before
    public void noDraftsAndPermissionsGranted() {
        // the drafts live in a static list of the app, which outlives one test
        DraftUtils.getDraftList().clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    // ================================================================ publish

    @Test
    public void homePlusPublishesPicturesWithATopic() throws Exception {
        logIn("13800000004");
        FragmentActivity main = toMain();
        click(plus(main));
        click(popup().getContentView().findViewById(R.id.llImg));
        PublishPicActivity publish = next();
        assertTrue("the gallery opens at once", started(PictureSelectorActivity.class));

        // at least one picture is needed
        click(publish, R.id.tvPublish);
        assertEquals("至少选择一张照片", toast());

        pick(picture("seat.jpeg", 300, 400));
        type(publish, R.id.tvContent, "周末去国贸看了IMAX");
        assertEquals("289/300", ((TextView) publish.findViewById(R.id.tvNum)).getText().toString());
        pickTopic(publish, "#影院打卡");
        assertEquals("周末去国贸看了IMAX#影院打卡#", ((TextView) publish.findViewById(R.id.tvContent)).getText().toString());

        // a failed upload publishes nothing and gives the button back
        String uploads = cutUploads();
        click(publish, R.id.tvPublish);
        await("the failure", () -> "发布失败".equals(toast()));
        assertTrue(publish.findViewById(R.id.tvPublish).isEnabled());
        assertTrue(DraftUtils.getDraftList().isEmpty());
        BaseContent.endPoint = uploads;
        click(publish, R.id.tvPublish);
        await("the publish", () -> "发布成功".equals(toast()));
        assertTrue(publish.isFinishing());
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("PUT /wanxiangcloud/images")));
        assertTrue(DraftUtils.getDraftList().isEmpty());

        // the new post heads the latest list of the Discover tab, under its topic, with its picture
        click(main, R.id.fl_find);
        RecyclerView latest = DiscoverTest.feedList(main, FindListFragment.LATEST);
        waitFor("the latest posts", () -> latest.getAdapter().getItemCount() > 1);
        String first = text(row(latest, "周末去国贸看了IMAX"));
        assertTrue(first, first.contains("[#影院打卡]"));
        assertTrue(text(latest).indexOf("周末去国贸看了IMAX") < text(latest).indexOf("《江城往事》"));
        JsonObject post = server.store().find("posts", "infoContent", "周末去国贸看了IMAX#影院打卡#");
        assertEquals("T003", post.get("topicCode").getAsString());
        assertEquals("1.jpeg", post.get("photoStr").getAsString());
    }

    @Test
    public void homePlusVideoPicksOneFromTheAlbumAndPublishesItWithATopicAlsoInACircle() throws Exception {
        logIn("13800000002");
        FragmentActivity main = toMain();
        click(plus(main));
        click(popup().getContentView().findViewById(R.id.llVideo));
        DouYinCaptureActivity capture = start(last(DouYinCaptureActivity.class));
        assertFalse(capture.findViewById(R.id.tv_next).isEnabled());
        // the Meishe stand-in records nothing: the record key says so and opens the album
        click(capture, R.id.tv_record);
        assertEquals("当前无法拍摄，请从相册选择视频", toast());
        assertTrue(started(PictureSelectorActivity.class));
        pick(video("clip.mp4", 15_000));
        click(capture, R.id.tv_next);
        assertTrue(capture.isFinishing());
        PublishVideoActivity publish = next();

        // without its video the post is refused; 添加 goes back to the capture screen
        click(publish, R.id.imgDel);
        click(publish, R.id.btnPublish);
        assertEquals("至少选择一个视频", toast());
        click(publish, R.id.imgAdd);
        assertTrue(publish.isFinishing());
        capture = next();
        Thread.sleep(800); // the picker opens again only 800 ms after its last opening
        click(capture, R.id.tv_album);
        pick(video("clip.mp4", 15_000));
        click(capture, R.id.tv_next);
        publish = next();

        type(publish, R.id.etContent, "片尾彩蛋别错过");
        pickTopic(publish, "#影院打卡");
        String uploads = cutUploads();
        click(publish, R.id.btnPublish);
        await("the failure", () -> "发布失败".equals(toast()));
        assertTrue(publish.findViewById(R.id.btnPublish).isEnabled());
        BaseContent.endPoint = uploads;
        click(publish, R.id.btnPublish);
        await("the publish", () -> "发布成功".equals(toast()));
        PublishVideoActivity published = publish;
        assertTrue(published.isFinishing());
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("PUT /wanxiangcloud/video")));
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.startsWith("PUT /wanxiangcloud/images")));
        JsonObject post = server.store().find("posts", "infoContent", "片尾彩蛋别错过#影院打卡#");
        assertEquals("1.jpeg,2.mp4", post.get("photoStr").getAsString());
        assertEquals("00:15", post.get("videoDuration").getAsString());
        assertEquals("T003", post.get("topicCode").getAsString());

        // it shows, with its play key and length, in my 动态 and on the Discover tab
        click(main, R.id.fl_personal);
        View mine = RelationTest.minePage(main, 1);
        waitFor("my posts", () -> text(mine).contains("片尾彩蛋别错过"));
        View mineRow = row(mine.findViewById(R.id.recyclerView), "片尾彩蛋别错过");
        assertEquals(View.VISIBLE, mineRow.findViewById(R.id.iconPlay).getVisibility());
        click(main, R.id.fl_find);
        RecyclerView latest = DiscoverTest.feedList(main, FindListFragment.LATEST);
        waitFor("the latest posts", () -> latest.getAdapter().getItemCount() > 1);
        View row = row(latest, "片尾彩蛋别错过");
        assertTrue(text(row), text(row).contains("[00:15]"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iconPlay).getVisibility());

        // from a star circle's posts the video lands in that circle
        FragmentActivity circle = start(new Intent(RuntimeEnvironment.getApplication(), StarCircleDetailActivity.class)
                .putExtra("actorCode", "A002"));
        waitFor("the circle", () -> circle.findViewById(R.id.tv_user_num) != null
                && ((TextView) circle.findViewById(R.id.tv_user_num)).getText().length() > 0);
        ((ViewPager) circle.findViewById(R.id.viewpager)).setCurrentItem(1);
        click(circle, R.id.iv_add_dynamic);
        click(popup().getContentView().findViewById(R.id.fl_video));
        capture = next();
        Thread.sleep(800);
        click(capture, R.id.tv_album);
        pick(video("trailer.mp4", 75_000));
        click(capture, R.id.tv_next);
        PublishVideoActivity inCircle = next();
        type(inCircle, R.id.etContent, "圈里先睹为快");
        click(inCircle, R.id.btnPublish);
        await("the circle's post", () -> inCircle.isFinishing());
        JsonObject circlePost = server.store().find("posts", "infoContent", "圈里先睹为快");
        assertEquals("SC02", circlePost.get("circleCode").getAsString());
        assertEquals("01:15", circlePost.get("videoDuration").getAsString());
    }

    // ================================================================ drafts

    @Test
    public void draftsKeepFailedPublishesToPublishOrDeleteLater() throws Exception {
        logIn("13800000004");
        PublishPicActivity publish = start(new Intent(RuntimeEnvironment.getApplication(), PublishPicActivity.class));
        pick(picture("hall.jpeg", 400, 300));
        // the account is signed out on another device, so the server turns the publish down
        post("/openapi/user/quitLogin", "{\"userId\":\"10004\"}");
        type(publish, R.id.tvContent, "第一条草稿");
        click(publish, R.id.tvPublish);
        await("the refusal", () -> "请先登录".equals(toast()));
        type(publish, R.id.tvContent, "第二条草稿");
        ShadowToast.reset();
        click(publish, R.id.tvPublish);
        await("the second refusal", () -> "请先登录".equals(toast()));
        assertEquals(2, DraftUtils.getDraftList().size());
        assertFalse(publish.isFinishing());

        // signed in again, the drafts wait in the drawer's 草稿箱
        logIn("13800000004");
        FragmentActivity main = toMain();
        click(main, R.id.ll_draft);
        DraftActivity drafts = next();
        RecyclerView list = drafts.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        click(row(list, "第一条草稿").findViewById(R.id.tvDel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(text(list).contains("第一条草稿"));

        click(row(list, "第二条草稿").findViewById(R.id.tvPublish));
        await("the draft's publish", () -> DraftUtils.getDraftList().isEmpty());
        waitFor("the published draft to leave the list", () -> list.getAdapter().getItemCount() == 0);
        assertNotNull(server.store().find("posts", "infoContent", "第二条草稿"));
        assertEquals(null, server.store().find("posts", "infoContent", "第一条草稿"));
    }

    // ================================================================ helpers

    private FragmentActivity toMain() throws Exception {
        launch();
        idleFor(3);
        return next();
    }

    /** The "+" of the Home header (the pages below it have an add key of the same id). */
    private static View plus(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return ((ViewGroup) f.getView()).getChildAt(1).findViewById(R.id.iv_add);
            }
        }
        throw new AssertionError("no Home tab");
    }

    /** The screen's topic key opens the topic list; the tapped topic goes back as its result. */
    private void pickTopic(Activity publish, String name) throws Exception {
        click(publish, R.id.imgTopic);
        Intent pickTopic = nextIntent();
        TopicListActivity topics = start(pickTopic);
        RecyclerView list = topics.findViewById(R.id.recyclerView);
        waitFor("the topics", () -> text(list).contains(name));
        click(row(list, name));
        assertTrue(topics.isFinishing());
        shadowOf(publish).receiveResult(pickTopic, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the picked media to the screen that opened PictureSelector, as its result callback does. */
    private static void pick(LocalMedia media) {
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LocalMedia picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return media(file, "image/jpeg", width, height);
    }

    /**
     * A video file with its length and first frame, which the host's media reader gives for it;
     * Robolectric's reader knows only what the test tells it.
     */
    private static LocalMedia video(String name, long millis) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        Bitmap frame = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff226644);
        ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 0, frame);
        return media(file, "video/mp4", 720, 1280);
    }

    private static LocalMedia media(File file, String mimeType, int width, int height) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType(mimeType);
        media.setWidth(width);
        media.setHeight(height);
        media.setSize(file.length());
        return media;
    }

    /** Whether the app started that activity (the started ones are taken off the list). */
    private boolean started(Class<? extends Activity> type) {
        boolean found = false;
        for (Intent i = nextIntent(); i != null; i = nextIntent()) {
            found |= i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
        }
        return found;
    }

    /** The last start of that activity (the Home "+" menu may start others before it). */
    private Intent last(Class<? extends Activity> type) {
        Intent found = null;
        for (Intent i = nextIntent(); i != null; i = nextIntent()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        assertNotNull(type.getSimpleName() + " was not started", found);
        return found;
    }

    /** Like waitFor, for uploads that take longer: up to half a minute. */
    private void await(String what, BooleanSupplier condition) {
        for (int i = 0; i < 5; i++) {
            try {
                waitFor(what, condition);
                return;
            } catch (AssertionError e) {
                if (i == 4) {
                    throw e;
                }
            }
        }
    }

    /** A request from somewhere else than this app (another device of the same account). */
    private void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
