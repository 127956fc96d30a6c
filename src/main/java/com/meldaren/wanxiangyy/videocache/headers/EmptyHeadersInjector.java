/*
 * Adds no headers: every call returns a new, empty HashMap, whatever the url.
 */
package com.meldaren.wanxiangyy.videocache.headers;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeadersInjector implements HeaderInjector {

    @Override
    public Map<String, String> addHeaders(String url) {
        return new HashMap<>();
    }
}
