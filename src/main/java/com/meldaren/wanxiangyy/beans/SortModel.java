package com.meldaren.wanxiangyy.beans;

/**
 * An entry sorted by the first letter of its pinyin ("@" first, "#" last, see PinyinComparator).
 */
public class SortModel {
    private String letters;//显示拼音的首字母

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
