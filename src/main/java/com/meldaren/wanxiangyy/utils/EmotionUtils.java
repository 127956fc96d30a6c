/*
 * Two-level lookup: the type picks a name-to-resource map, and the name picks the image id; an
 * unknown type or name returns null.
 */
package com.meldaren.wanxiangyy.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 表情名（如 "[微笑]"）到表情图片的对应表，按表情类型分表；应用目前没有表情图片，所有表为空
 */
public class EmotionUtils {

    private static final Map<Integer, Map<String, Integer>> EMOTIONS = new HashMap<>();

    public static Integer getImgByName(int emotionType, String imgName) {
        Map<String, Integer> emotions = EMOTIONS.get(emotionType);
        return emotions == null ? null : emotions.get(imgName);
    }
}
