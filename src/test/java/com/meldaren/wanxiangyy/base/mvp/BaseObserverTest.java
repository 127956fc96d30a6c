/*
 * Checks how server answers reach a view. A real ActorActivityPresenter calls a JDK HttpServer on
 * a free local port, and an anonymous ActorActivityView records each success, fail and showError
 * callback as a short string in calls. Each case calls serve to fix one status and body and to
 * point BaseContent at the port. Then findWorks sends the request, and awaitCalls pumps the main
 * looper until enough callbacks have arrived. Assertions compare the whole list, so they check the
 * order of callbacks as well as their text.
 */
package com.meldaren.wanxiangyy.base.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.beans.result.ResultAboutActor;
import com.meldaren.wanxiangyy.beans.result.ResultActorAllProduct;
import com.meldaren.wanxiangyy.presenter.ActorActivityPresenter;
import com.meldaren.wanxiangyy.views.ActorActivityView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;


/**
 * BaseObserver turns the server's result codes and transport errors into
 * onSuccess or onError text, driven through a real presenter against a local HTTP answer.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    private HttpServer server;
    /**
     * Written by callbacks that run on the main looper and read between idles. It is cleared by
     * hand when one test runs several cases.
     */
    private final List<String> calls = new ArrayList<>();

    /** Answers every request with the given HTTP status and body. */
    private void serve(int status, String body) throws Exception {
        // Port 0 asks the system for a free port, which is read back after start.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        // Every later presenter request goes to this address, so serve must run before findWorks.
        BaseContent.setServer("localhost", server.getAddress().getPort());
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void awaitCalls(int count) throws InterruptedException {
        // Runs at most 200 rounds of 25 ms, about five seconds, and idles the main looper each
        // round so posted callbacks run. A timeout returns quietly, and the following assert then
        // shows what did arrive.
        for (int i = 0; i < 200 && calls.size() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void findWorks() throws InterruptedException {
        new ActorActivityPresenter(view).findMovieActorAllProductByActorCode("a1", "1", "1", "u1");
        // Waits only for the first callback, so cases that expect an error and then a fail wait
        // again for two.
        awaitCalls(1);
    }

    @Test
    public void successCodeReachesTheViewWithData() throws Exception {
        serve(200, "{\"resCode\":\"" + BaseContent.basecode + "\",\"data\":{}}");
        findWorks();
        assertEquals("[success 1]", calls.toString());
    }

    @Test
    public void otherResultCodeShowsTheServerMessageThenFails() throws Exception {
        serve(200, "{\"resCode\":\"1111\",\"errorCode\":\"7001\",\"errorMsg\":\"演员不存在\"}");
        findWorks();
        awaitCalls(2);
        // showError receives the server's errorMsg before the fail callback arrives.
        assertEquals("[error 演员不存在, fail 1]", calls.toString());
    }

    @Test
    public void transportErrorsBecomeReadableText() throws Exception {
        serve(500, "oops");
        findWorks();
        awaitCalls(2);
        assertEquals("[error 网络错误, fail 1]", calls.toString());
        stop();

        calls.clear();
        // A string where the data object is expected fails to parse, and that failure has its own
        // text.
        serve(200, "{\"resCode\":\"" + BaseContent.basecode + "\",\"data\":\"text\"}");
        findWorks();
        awaitCalls(2);
        assertEquals("[error 数据解析失败, fail 1]", calls.toString());
        stop();
        // Cleared so the @After stop skips the closed server, while BaseContent still points at
        // its port.
        server = null;

        calls.clear();
        // nothing listens on the old port any more
        findWorks();
        awaitCalls(2);
        assertEquals("[error 网络不给力，请稍后操作, fail 1]", calls.toString());
    }

    private final ActorActivityView view = new ActorActivityView() {
        // Callbacks that no case asserts on stay empty, so they add nothing to calls.
        @Override
        public void findRelatedMovieActorSuccess(BaseModel<List<ResultAboutActor>> baseModel) {
        }

        @Override
        public void findRelatedMovieActorFail() {
        }

        @Override
        public void findMovieActorAllProductByActorCodeSuccess(BaseModel<ResultActorAllProduct> baseModel, String movieTvType) {
            // A success answer must carry data and no error message, checked inside the callback
            // itself.
            assertNull(baseModel.getErrorMsg());
            assertTrue(baseModel.getData() != null);
            calls.add("success " + movieTvType);
        }

        @Override
        public void findMovieActorAllProductByActorCodeFail(String movieTvType) {
            calls.add("fail " + movieTvType);
        }

        @Override
        public void showError(String msg) {
            calls.add("error " + msg);
        }

        @Override
        public void onErrorCode(BaseModel model) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onLoginError(String msg) {
        }
    };
}
