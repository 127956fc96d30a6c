/*
 * Pairs one search history string with a flag for whether its delete control is shown.
 */
package com.meldaren.wanxiangyy.beans;

public class SearchHistory {

    private String history;
    /**
     * The false initializer is always overwritten, because the only constructor assigns the
     * caller's value.
     */
    private boolean showDelete = false;

    public SearchHistory(String history, boolean showDelete) {
        this.history = history;
        this.showDelete = showDelete;
    }

    public  String getHistory() {
        return history;
    }

    public  void setHistory(String history) {
        this.history = history;
    }

    public  boolean isShowDelete() {
        return showDelete;
    }

    public  void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
