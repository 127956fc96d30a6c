/*
 * Orders SortModel items by their letters string: "@" goes before every other value, "#" after
 * every other value, and the rest use String.compareTo.
 */
package com.meldaren.wanxiangyy.utils;

import com.meldaren.wanxiangyy.beans.SortModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {
    /**
     * 排序, 按字母a-z排序, @排在最前面, #排在最后面
     */
    @Override
    public int compare(SortModel o1, SortModel o2) {
        // Checked first, so two "@" or two "#" entries tie at 0.
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@") || o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#") || o2.getLetters().equals("@")) {
            return 1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }
}
