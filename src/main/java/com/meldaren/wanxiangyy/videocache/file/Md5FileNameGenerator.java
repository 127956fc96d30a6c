/*
 * Builds cache file names from a URL: the ProxyCacheUtils.computeMD5 result, plus the URL's
 * extension when one is found.
 */
package com.meldaren.wanxiangyy.videocache.file;

import android.text.TextUtils;

import com.meldaren.wanxiangyy.videocache.ProxyCacheUtils;

/**
 * MD5 for url. Extension is saved.
 */
public class Md5FileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    /**
     * Takes the text after the last dot only if that dot follows the last slash and at most four
     * characters come after it; for example, .../clip.mp4 gives mp4, while .../clip.mp4?x=1 gives
     * an empty string.
     */
    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url
            .length()
                ? url.substring(dotIndex + 1, url.length())
            : "";
    }
}
