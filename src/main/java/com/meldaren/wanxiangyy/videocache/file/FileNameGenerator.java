package com.meldaren.wanxiangyy.videocache.file;

/**
 * Generator of file name for cached files.
 */
public interface FileNameGenerator {

    /**
     * Maps a url to a cache file name; the same url should always give the same name.
     */
    String generate(String url);
}
