/*
 * Instance wrapper around android.util.Base64.encodeToString with the DEFAULT flag, which keeps
 * '=' padding.
 */
package com.meldaren.wanxiangyy.utils;

import android.util.Base64;

/**
 * Base64 编码（按 76 字符换行，调用方自己去掉换行）
 */
public class Base64Encoder {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
