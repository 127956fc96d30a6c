package com.meldaren.wanxiangyy.videocache.sourcestorage;

import com.meldaren.wanxiangyy.videocache.SourceInfo;

/**
 * Encapsulate logic of storing information about source of cache.
 */
public interface SourceInfoStorage {

    /**
     * Get source info by url.
     *
     * @param url a key to find related {@link SourceInfo}.
     * @return null if there is not source info related to this key.
     */
    SourceInfo get(String url);

    /**
     * Put source info by url.
     *
     * @param url        a key.
     * @param sourceInfo source info to save.
     */
    void put(String url, SourceInfo sourceInfo);

    /**
     * Release inner resources. No usage allowed after this call
     */
    void release();
}
