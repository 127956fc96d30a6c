/*
 * Static helpers for the cache proxy: hashing a string to a hex MD5 digest, URL-encoding and
 * decoding with UTF-8, and closing a Closeable quietly. The methods hold no state and do not call
 * each other. The checked exceptions from the fixed digest and charset lookups come back as
 * IllegalStateException.
 */
package com.meldaren.wanxiangyy.videocache;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers of the video cache proxy.
 */
public class ProxyCacheUtils {

    /**
     * 8 * 1024 = 8192 bytes.
     */
    static final int DEFAULT_BUFFER_SIZE = 8 * 1024;

    /**
     * MD5 of the string's UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String computeMD5(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(string.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // %02x left-pads each byte to two digits and prints a negative byte as its
                // unsigned value, so the 16 digest bytes always give exactly 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // MD5 and UTF-8 must exist on every Java platform, so these checked exceptions are
            // turned into an unchecked one rather than passed to callers.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Url-encodes a source url so it fits into the path of a proxy url.
     */
    static String encode(String url) {
        try {
            // URLEncoder also escapes '/', ':' and '?', and turns spaces into '+', which decode
            // turns back into spaces.
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decode(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A null argument is skipped, and an IOException from close is dropped, so cleanup code can
     * call this without its own try block.
     */
    static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
