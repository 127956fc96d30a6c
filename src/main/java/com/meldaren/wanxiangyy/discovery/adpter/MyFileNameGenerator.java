package com.meldaren.wanxiangyy.discovery.adpter;

import android.text.TextUtils;

import com.meldaren.wanxiangyy.videocache.ProxyCacheUtils;
import com.meldaren.wanxiangyy.videocache.file.FileNameGenerator;

public class MyFileNameGenerator implements FileNameGenerator {
    private static final int MAX_EXTENSION_LENGTH = 4;

    /**
     * If the last dot lies past index 18, the name is the URL's MD5 followed by the 18 characters
     * before the dot plus the rest.
     * For example, ".../abcdefghijklmnopqr.mp4" gives MD5 + "abcdefghijklmnopqr.mp4", and those 18
     * characters may include slashes. Otherwise the name is the URL's MD5 plus any extension.
     */
    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        int start = url.lastIndexOf('.');

        if (url.length() > 18 && start > 18) {
            return ProxyCacheUtils.computeMD5(url) + url.substring(start - 18);
        }

        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    /**
     * An extension counts only if the dot comes after the last slash and at most 4 characters
     * follow it, since dotIndex + 6 > length.
     */
    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length() ?
                url.substring(dotIndex + 1, url.length()) : "";
    }
}
