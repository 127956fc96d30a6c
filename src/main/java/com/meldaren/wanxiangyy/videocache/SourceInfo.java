package com.meldaren.wanxiangyy.videocache;

/**
 * What is known about a cached source: its url, its length in bytes (-1 when the server gave
 * none) and its mime type.
 */
public class SourceInfo {
    private final String url;
    private final long length;
    private final String mime;

    public SourceInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }

    public String getUrl() {
        return url;
    }

    public long getLength() {
        return length;
    }

    public String getMime() {
        return mime;
    }

    @Override
    public String toString() {
        return "SourceInfo{url='" + url + "', length=" + length + ", mime='" + mime + "'}";
    }
}
