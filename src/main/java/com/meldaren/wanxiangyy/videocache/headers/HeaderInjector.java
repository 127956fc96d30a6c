package com.meldaren.wanxiangyy.videocache.headers;

import java.util.Map;

/**
 * Injects headers into http request to cache server.
 */
public interface HeaderInjector {

    /**
     * Called per url, so headers may differ from one url to another.
     */
    Map<String, String> addHeaders(String url);
}
