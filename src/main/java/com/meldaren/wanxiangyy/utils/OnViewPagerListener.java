package com.meldaren.wanxiangyy.utils;

/**
 * Callbacks of {@link ViewPagerLayoutManager}.
 */
public interface OnViewPagerListener {

    /**
     * The first page has been laid out (called once per adapter fill).
     */
    void onInitComplete();

    /**
     * A page left the screen. isNext is true when the list was moving towards later pages.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * A page snapped into place. isBottom is true for the last page.
     */
    void onPageSelected(int position, boolean isBottom);
}
