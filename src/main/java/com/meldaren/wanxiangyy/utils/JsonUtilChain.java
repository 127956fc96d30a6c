package com.meldaren.wanxiangyy.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON helpers (fastjson) used by the chat attachments to read their payloads.
 */
public class JsonUtilChain {

    /**
     * Parses a JSON object into a bean of the given class. Keys are matched to the bean's public
     * fields or setters; unknown keys are ignored. Null or empty text gives null.
     */
    public static <T> T json2Bean(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }
}
