package com.meldaren.wanxiangyy.videocache.sourcestorage;

import com.meldaren.wanxiangyy.videocache.SourceInfo;

/**
 * Implementation of {@link SourceInfoStorage} that doesn't persist any information
 *
 */
public class NoSourceInfoStorage implements SourceInfoStorage {

    @Override
    public SourceInfo get(String url) {
        // Always null, so every lookup acts as if no info was stored.
        return null;
    }

    /**
     * Discards the info; a later get for this url still returns null.
     */
    @Override
    public void put(String url, SourceInfo sourceInfo) {
        //do nothing
    }

    @Override
    public void release() {
        //do nothing
    }
}
