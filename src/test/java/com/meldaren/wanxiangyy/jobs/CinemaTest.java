/*
 * Drives the cinema and film screens under Robolectric and checks three things: what each screen
 * shows, which activity each tap starts, and what the server's store holds afterwards. A test
 * first sets up what it needs, such as a stored location or a user signed in through logIn, whose
 * returned id is then matched against store records. It then opens a screen with start or from the
 * main activity and polls with waitFor, because loads finish asynchronously. The helpers below
 * find list rows, collect texts from views and dialogs, build a JPEG for the picture picker, and
 * rebuild the object key an uploaded photo should get.
 */
package com.meldaren.wanxiangyy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.meldaren.wanxiangyy.AppTestBase;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.CatPurchaseActivity;
import com.meldaren.wanxiangyy.activities.CinemaActivity;
import com.meldaren.wanxiangyy.activities.CinemaCommentDetailActivity;
import com.meldaren.wanxiangyy.activities.CinemaLineActivity;
import com.meldaren.wanxiangyy.activities.CinemaListActivity;
import com.meldaren.wanxiangyy.activities.FilmDetailActivity;
import com.meldaren.wanxiangyy.activities.FilmHotActivity;
import com.meldaren.wanxiangyy.activities.FilmOrderDetailActivity;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.SelectCinemaActivity;
import com.meldaren.wanxiangyy.activities.SelectMovieActivity;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.nearby.CinemaCommentsActivity;
import com.meldaren.wanxiangyy.nearby.adapter.GridImageAdapter;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Cinemas and films: the nearby cinema list, a cinema's page (showtimes, buying, check-in,
 * comments, sharing, a meet-up from there), writing a review with a photo uploaded to the
 * stand-in's OBS, one review by intent, and the cinema film lists with a film's page.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class CinemaTest extends AppTestBase {

    /**
     * The two Beijing cinemas the nearby list shows; their order in the screen text tells sorting
     * by distance apart from sorting by rating.
     */
    private static final String GUOMAO = "万象影城（国贸店）";
    private static final String SANLITUN = "星光国际影城（三里屯店）";

    // ------------------------------------------------------------------ cinemas

    @Test
    public void nearbyCinemasFromHomeByDistanceOrRatingAndOpenOnlyAfterLogin() throws Exception {
        // where the device's location put the user: Beijing, beside Sanlitun
        located("北京市", "116.4540", "39.9360");
        // The activity that launch leads to, reached through toMain.
        Activity main = toMain();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Lets the first tab's content settle before the nearby-cinema entry is tapped.
        idleFor(1);
        click(main, R.id.ll_nearby_cinema);
        // next() hands back the activity the click started, checked here to be the cinema list.
        Activity list = next();
        assertTrue(list instanceof CinemaListActivity);
        RecyclerView rc = list.findViewById(R.id.rc_cinema);
        // Exactly two rows are expected, so any further cinema for this city would fail the wait.
        waitFor("the cinemas", () -> count(rc) == 2);
        // The stored position lies beside Sanlitun, so under the default order SANLITUN must come
        // first in the screen text.
        assertBefore(screen(list), SANLITUN, GUOMAO);

        // Opening the sort menu and choosing the praise entry re-sorts the list by rating.
        click(list, R.id.tv_sort);
        click(list, R.id.ll_praise);
        // Polls until the order has flipped, which means GUOMAO now leads.
        waitFor("the cinemas by rating", () -> screen(list).indexOf(GUOMAO) < screen(list).indexOf(SANLITUN));
        // The sort label shows the chosen order.
        assertTrue(screen(list).contains("好评优先"));

        // Signed out, tapping a row goes to the login screen instead of the cinema.
        click(row(rc, 0).findViewById(R.id.ll_content));
        assertEquals(LoginCodeActivity.class.getName(), nextIntent().getComponent().getClassName());
        // After logIn the same row opens the cinema page; row 0 is still GUOMAO under the rating
        // order, and its intent carries cinemaNo C001.
        logIn("13800000001");
        click(row(rc, 0).findViewById(R.id.ll_content));
        Intent cinema = nextIntent();
        assertEquals(CinemaActivity.class.getName(), cinema.getComponent().getClassName());
        assertEquals("C001", cinema.getStringExtra("cinemaNo"));
    }

    @Test
    public void cinemaListUsesTheStoredCityFromTheFirstLoad() throws Exception {
        // The city is stored before the list starts, so the first load already reads Shanghai.
        located("上海市", "121.4737", "31.2304");
        Activity list = start(new Intent(RuntimeEnvironment.getApplication(), CinemaListActivity.class));
        RecyclerView rc = list.findViewById(R.id.rc_cinema);
        waitFor("the cinemas", () -> count(rc) > 0);
        assertTrue(screen(list).contains("浦江影城（外滩店）"));
        // No Beijing cinema appears, which shows the list follows the stored city.
        assertFalse(screen(list).contains(GUOMAO));
    }

    @Test
    public void cinemaPageShowsDetailAndShowtimesAndBuysATicket() throws Exception {
        // openCinema returns only once the name and at least one review are shown.
        Activity cinema = openCinema("C001");
        String texts = screen(cinema);
        assertTrue(texts, texts.contains("北京市朝阳区建国门外大街1号"));
        assertTrue(texts, texts.contains("010-65050001"));
        assertTrue(texts, texts.contains("长夜将明"));
        // The film line joins runtime, genres and cast with double-spaced bars.
        assertTrue(texts, texts.contains("117分钟  |  剧情/悬疑  |  苏晚晴、林一舟"));
        // The trailing space matters: it matches the day label of today's showtimes, not any other
        // use of the word.
        assertTrue(texts, texts.contains("今天 "));
        assertTrue(texts, texts.contains("1号IMAX厅"));
        // two reviews: fewer than 10, so no scores yet
        assertTrue(texts, texts.contains("少于10条点评"));
        assertTrue(texts, texts.contains("周末人多，建议提前取票。"));

        // Buying from the first film's showtime, whose sequence number is S0001.
        click(cinema, R.id.tv_buy);
        Intent buy = nextIntent();
        assertEquals(CatPurchaseActivity.class.getName(), buy.getComponent().getClassName());
        // The seat page URL is BaseContent.baseUrl plus the seat path, with the showtime's seqNo
        // as query.
        assertEquals(BaseContent.baseUrl + "h5/cat/seat.html?seqNo=S0001", buy.getStringExtra("url"));
        // Starts the purchase screen from that intent to check it opens.
        start(buy);

        // swipe the film banner on to the next film: its showtimes replace the first film's
        Banner<?, ?> banner = cinema.findViewById(R.id.banner_projection);
        // At most three swipes, stopping as soon as the title reads 星河彼岸, so the banner's starting
        // item does not matter.
        for (int i = 0; i < 3 && !"星河彼岸".equals(text(cinema, R.id.tv_movie_name)); i++) {
            banner.setCurrentItem(banner.getCurrentItem() + 1);
            idleFor(1);
        }
        assertEquals("星河彼岸", text(cinema, R.id.tv_movie_name));
        assertTrue(screen(cinema).contains("3号厅"));
        // The first film's hall is gone, so the showtime list was replaced rather than appended
        // to.
        assertFalse(screen(cinema).contains("1号IMAX厅"));
        click(cinema, R.id.tv_buy);
        // The buy button now follows the second film's showtime, S0002.
        assertEquals(BaseContent.baseUrl + "h5/cat/seat.html?seqNo=S0002", nextIntent().getStringExtra("url"));

        // The meet-up entry opens film selection and carries this cinema's number.
        click(cinema, R.id.tv_appointment);
        Intent meetUp = nextIntent();
        assertEquals(SelectMovieActivity.class.getName(), meetUp.getComponent().getClassName());
        assertEquals("C001", meetUp.getStringExtra("cinemaNo"));
    }

    @Test
    public void checkInOncePerDayForACoinReward() throws Exception {
        // Signed out, the check-in button routes to login.
        Activity signedOut = openCinema("C002");
        click(signedOut, R.id.tv_punch);
        assertEquals(LoginCodeActivity.class.getName(), nextIntent().getComponent().getClassName());

        String me = logIn("13800000001");
        Activity cinema = openCinema("C002");
        // A user who has not checked in here today sees the plain label.
        assertEquals("打卡", text(cinema, R.id.tv_punch));
        click(cinema, R.id.tv_punch);
        // The result dialog appears only after the server answers, hence the wait.
        waitFor("the check-in dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(dialogTexts(), dialogTexts().contains("打卡成功") && dialogTexts().contains("获得2万象币"));
        assertEquals("已打卡", text(cinema, R.id.tv_punch));
        // The reward of 2 coins brings the balance to 122, so this user starts with 120.
        assertEquals("122", user(me).get("balance").getAsString());

        // Kept so the next dialog can be told apart, since getLatestDialog would still return this
        // one until a new dialog appears.
        Dialog first = ShadowDialog.getLatestDialog();
        click(cinema, R.id.tv_punch);
        waitFor("the second dialog", () -> ShadowDialog.getLatestDialog() != first);
        assertTrue(dialogTexts(), dialogTexts().contains("打卡失败") && dialogTexts().contains("今天已经在这家影院打过卡了"));
        // A freshly opened page still shows 已打卡, so the state comes from the server and not from
        // the earlier screen.
        assertEquals("已打卡", text(openCinema("C002"), R.id.tv_punch));
    }

    @Test
    public void likeAReviewAndShareTheCinema() throws Exception {
        String me = logIn("13800000001");
        Activity cinema = openCinema("C001");
        RecyclerView rc = cinema.findViewById(R.id.rc_comment);
        // newest first: CC002 (no likes), then CC001
        View review = row(rc, 0);
        // With no likes, the label reads 赞 instead of a count.
        assertEquals("赞", ((TextView) review.findViewById(R.id.tvLike)).getText().toString());
        click(review.findViewById(R.id.imgLike));
        // Row 0 is looked up again on every poll rather than reusing review, so a rebound view
        // holder is still found.
        waitFor("the like", () -> "1".equals(((TextView) row(rc, 0).findViewById(R.id.tvLike)).getText().toString()));
        // The server's record lists the user's id among the review's thumbs.
        assertTrue(comment("CC002").getAsJsonArray("thumbs").toString().contains(me));

        click(cinema, R.id.iv_share);
        // topWindow returns the most recently added window; the share popup is the one holding
        // ll_link.
        waitFor("the share window", () -> topWindow().findViewById(R.id.ll_link) != null);
        click(topWindow().findViewById(R.id.ll_link));
        assertEquals("链接已复制到粘贴板", toast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the cinema's number as code=C001.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("code=C001"));
    }

    @Test
    public void writeAReviewWithRatingsTextAndAnUploadedPhoto() throws Exception {
        String me = logIn("13800000001");
        Activity cinema = openCinema("C002");
        // Writing a review starts from the cinema page and opens the comment screen.
        click(cinema, R.id.ll_write_comment);
        Activity review = next();
        assertTrue(review instanceof CinemaCommentsActivity);
        // The review screen is headed with the cinema's name.
        assertEquals(SANLITUN, text(review, R.id.tvName));

        // Publishing with no ratings is refused.
        click(review, R.id.tvPublish);
        assertEquals("请为影院打分", toast());
        for (int id : new int[]{R.id.ratingBarEnvironmentScore, R.id.ratingBarFeelScore, R.id.ratingBarQualityScore}) {
            ((RatingBar) review.findViewById(id)).setRating(4);
        }
        // Three of the four bars set is still refused, so all four must be rated.
        click(review, R.id.tvPublish);
        assertEquals("请为影院打分", toast());
        ((RatingBar) review.findViewById(R.id.ratingBarFlavorScore)).setRating(3);
        // Bars at 4, 4, 4 and 3 sum to 15, a mean of 3.75; the shown 7.5 is twice that mean.
        assertEquals("7.5", text(review, R.id.tvCinemaScore));
        click(review, R.id.tvPublish);
        // With ratings complete, empty text is the next refusal.
        assertEquals("请输入点评内容", toast());
        type(review, R.id.tvContent, "激光厅画面很亮，零食一般。");
        click(review, R.id.tvPublish);
        // Text alone is not enough; a photo is required.
        assertEquals("请先上传图片", toast());

        // what the picture picker hands back
        GridImageAdapter photos = (GridImageAdapter) ((RecyclerView) review.findViewById(R.id.recyclerView)).getAdapter();
        // Sets the adapter's list directly instead of going through the picker.
        photos.setList(Collections.singletonList(photo()));
        // a failed upload saves no review
        String uploads = cutUploads();
        click(review, R.id.tvPublish);
        waitFor("the failure", () -> "点评失败".equals(toast()));
        // The store holds no review with this content after the failed attempt.
        assertNull(server.store().find("cinemaComments", "content", "激光厅画面很亮，零食一般。"));
        // Restoring the endpoint lets the next publish upload the photo.
        BaseContent.endPoint = uploads;
        click(review, R.id.tvPublish);
        waitFor("the review", () -> "点评成功".equals(toast()));
        // A successful publish closes the review screen.
        assertTrue(review.isFinishing());

        // The first record of the list is checked field by field against this user, cinema and
        // score.
        JsonObject saved = server.store().list("cinemaComments").get(0);
        assertEquals(me, saved.get("userId").getAsString());
        assertEquals("C002", saved.get("cinemaNo").getAsString());
        assertEquals("7.5", saved.get("cinemaScore").getAsString());
        // photoStr holds only the uploaded file's name, not a path.
        assertEquals("1.jpeg", saved.get("photoStr").getAsString());
        // The key is images/ plus pushRoute, a slash, then the lowercase-hex md5 of userId +
        // pushRoute + randomNum, then 1.jpeg; it is rebuilt from the saved fields, so the test
        // needs no random value of its own.
        String key = "images/" + saved.get("pushRoute").getAsString() + "/"
                + md5(me + saved.get("pushRoute").getAsString() + saved.get("randomNum").getAsString()) + "1.jpeg";
        assertNotNull("the photo reached the stand-in's OBS", server.store().object(key));
        // A reopened cinema page lists the new review.
        assertTrue(screen(openCinema("C002")).contains("激光厅画面很亮，零食一般。"));
    }

    @Test
    public void aReviewTappedOnTheCinemaOpensAndTheShowtimeListScreen() throws Exception {
        // newest first: CC002, then CC001
        click(row(openCinema("C001").findViewById(R.id.rc_comment), 1).findViewById(R.id.cl_content));
        Intent intent = nextIntent();
        assertEquals(CinemaCommentDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("C001", intent.getStringExtra("cinemaNo"));
        // Opened signed out first, so the heart must send the user to login.
        Activity signedOut = start(intent);
        waitFor("the review", () -> screen(signedOut).contains("IMAX厅音效很震撼"));
        click(signedOut, R.id.iv_heart);
        assertEquals(LoginCodeActivity.class.getName(), nextIntent().getComponent().getClassName());

        String me = logIn("13800000002");
        // The same intent is reused after signing in as a second user; the seeded like count is 1.
        Activity detail = start(intent);
        waitFor("the review", () -> "1".equals(text(detail, R.id.tv_heart_num)));
        click(detail, R.id.iv_heart);
        // The like raises the count to 2, and the review's thumbs now include this user.
        waitFor("the like", () -> "2".equals(text(detail, R.id.tv_heart_num)));
        assertTrue(comment("CC001").getAsJsonArray("thumbs").toString().contains(me));

        // The showtime-list screen is started with no extras, only to check that back closes it.
        Activity line = start(new Intent(RuntimeEnvironment.getApplication(), CinemaLineActivity.class));
        click(line, R.id.iv_back);
        assertTrue(line.isFinishing());
    }

    // ------------------------------------------------------------------ films

    @Test
    public void filmsNowShowingAndComingSoonFromHomeThenAFilmsPage() throws Exception {
        // The home film strip must list 长夜将明 before the entry to the film lists is tapped.
        Activity main = toMain();
        waitFor("the film strip", () -> screen(main).contains("长夜将明"));
        click(main, R.id.ll_cinema);
        Activity hot = next();
        assertTrue(hot instanceof FilmHotActivity);
        // The now-showing tab lists both current films.
        waitFor("now showing", () -> screen(hot).contains("星河彼岸") && screen(hot).contains("长夜将明"));
        ((com.flyco.tablayout.SlidingTabLayout) hot.findViewById(R.id.tabLayout)).setCurrentTab(1);
        // Switching to the second tab shows the coming-soon film.
        waitFor("coming soon", () -> screen(hot).contains("风起时"));

        // The view pager's first child is taken as the now-showing page and searched for its film
        // list.
        RecyclerView nowShowing = ((ViewGroup) ((ViewGroup) hot.findViewById(R.id.viewpager)).getChildAt(0)).findViewById(R.id.rc_film);
        View first = row(nowShowing, 0);
        String name = ((TextView) first.findViewById(R.id.tv_name)).getText().toString();
        // The look button opens cinema selection without login, while buy does require login.
        click(first.findViewById(R.id.tv_look));
        assertEquals(SelectCinemaActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(first.findViewById(R.id.tv_buy));
        assertEquals(LoginCodeActivity.class.getName(), nextIntent().getComponent().getClassName());
        logIn("13800000001");
        click(first.findViewById(R.id.tv_buy));
        Intent buy = nextIntent();
        assertEquals(CatPurchaseActivity.class.getName(), buy.getComponent().getClassName());
        // Whichever film is first, its code starts with F00, so only that prefix is checked.
        assertTrue(buy.getStringExtra("url").contains("filmCode=F00"));

        click(first.findViewById(R.id.ll_content));
        Activity film = next();
        assertTrue(film instanceof FilmDetailActivity);
        // The detail page shows the same film name as the tapped row.
        waitFor("the film", () -> name.equals(text(film, R.id.tv_movie_name)));
        assertEquals("导演：韩立川", text(film, R.id.tv_movie_director));
        assertTrue(text(film, R.id.tv_movie_actor).startsWith("演员："));
        assertFalse(text(film, R.id.tv_introduction).isEmpty());
        // The open button expands the introduction and its label turns to 收起.
        click(film, R.id.tv_open);
        assertEquals("收起", text(film, R.id.tv_open));
    }

    @Test
    public void anUnknownFilmSaysSoAndTheOrderScreenCloses() throws Exception {
        // An unknown film code, F999, ends in an error toast.
        start(new Intent(RuntimeEnvironment.getApplication(), FilmDetailActivity.class).putExtra("filmCode", "F999"));
        waitFor("the error", () -> "影片不存在".equals(toast()));
        // The order detail screen is opened without extras, only to check that back closes it.
        Activity order = start(new Intent(RuntimeEnvironment.getApplication(), FilmOrderDetailActivity.class));
        click(order, R.id.iv_back);
        assertTrue(order.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private Activity toMain() throws Exception {
        launch();
        // Lets launch settle before next() picks up the activity it led to.
        idleFor(3);
        return next();
    }

    private Activity openCinema(String cinemaNo) throws Exception {
        // Waits for both the cinema name and at least one review row, so it only suits cinemas
        // that have reviews.
        Activity cinema = start(new Intent(RuntimeEnvironment.getApplication(), CinemaActivity.class).putExtra("cinemaNo", cinemaNo));
        waitFor("the cinema", () -> !text(cinema, R.id.tv_name).isEmpty() && ((RecyclerView) cinema.findViewById(R.id.rc_comment)).getAdapter().getItemCount() > 0);
        // An extra idle lets layout finish before callers read rows.
        idleFor(1);
        return cinema;
    }

    /**
     * The user's record in the store, read here for the coin balance.
     */
    private JsonObject user(String userId) {
        return server.store().user(userId);
    }

    /**
     * Finds a cinema review in the store by its commentId.
     */
    private JsonObject comment(String commentId) {
        return server.store().find("cinemaComments", "commentId", commentId);
    }

    /** What the device's location gives MainActivity: city and position, as the app stores them. */
    static void located(String city, String longitude, String latitude) {
        // Must run before the screen that reads these keys starts, since the values are read when
        // it loads.
        SharedPreferencesUtils.setParam(BaseContent.CITY, city);
        SharedPreferencesUtils.setParam(BaseContent.LONGITUDE, longitude);
        SharedPreferencesUtils.setParam(BaseContent.LATITUDE, latitude);
    }

    static int count(RecyclerView rc) {
        // A list with no adapter counts as 0, so polls made before the adapter is attached do not
        // throw.
        return rc.getAdapter() == null ? 0 : rc.getAdapter().getItemCount();
    }

    /** The laid-out view of row i. */
    View row(RecyclerView rc, int i) {
        // Scrolling first makes the row get bound; findViewHolderForAdapterPosition returns null
        // for rows that are not laid out.
        rc.scrollToPosition(i);
        waitFor("row " + i, () -> rc.findViewHolderForAdapterPosition(i) != null);
        return rc.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(Activity activity, int id) {
        // Fails with a cast error if the id is not a TextView, and with a null error if it is
        // absent.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void assertBefore(String texts, String first, String second) {
        // The failure message is the whole text; both strings must occur, and the first occurrence
        // of first must come before that of second.
        assertTrue(texts, texts.contains(first) && texts.contains(second) && texts.indexOf(first) < texts.indexOf(second));
    }

    /** The window added last: a popup's or a dialog's. */
    static View topWindow() {
        // Reads WindowManagerGlobal's private mViews by reflection; the last entry is the newest
        // window, and an empty list throws.
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return views.get(views.size() - 1);
    }

    static String dialogTexts() {
        StringBuilder sb = new StringBuilder();
        // Uses the latest dialog's decor view and throws if no dialog has been shown.
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // Visibility is checked per view only, so a visible TextView inside a hidden parent still
        // counts; each text is wrapped as [text] followed by a space.
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView) {
            sb.append('[').append(((TextView) v).getText()).append("] ");
        }
        if (v instanceof ViewGroup) {
            // Depth-first in child order, so texts come out in layout-tree order.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** A picture file as the picker returns it. */
    static LocalMedia photo() throws Exception {
        // A real 40×30 JPEG in a temp file, so the upload sends actual image bytes.
        File file = File.createTempFile("photo", ".jpeg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        // Path and real path both point at the same file.
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setWidth(40);
        media.setHeight(30);
        return media;
    }

    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        // The text is hashed as UTF-8 bytes.
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            // Masking turns each byte into 0–255 and %02x keeps leading zeros, so byte 0x0a gives
            // 0a, byte -1 gives ff, and the result is 32 lowercase hex characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
