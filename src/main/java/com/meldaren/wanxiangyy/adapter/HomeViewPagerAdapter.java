/*
 * Backs a ViewPager with a fixed list of fragments and, optionally, a list of tab titles. Page
 * count comes from the fragment list alone, so the title list must have at least as many entries
 * as there are fragments for getPageTitle to succeed.
 */
package com.meldaren.wanxiangyy.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;

    /**
     * Sets no titles, so only the four-argument constructors supply what getPageTitle reads.
     */
    public HomeViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    public HomeViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments, List<String> titles) {
        super(fm, behavior);
        // Both lists are stored by reference and are shared with the caller.
        mFragments = fragments;
        mTitles = titles;
    }

    public HomeViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments, String[] titles) {
        super(fm, behavior);
        mFragments = fragments;
        // The array is copied into a new list, so later writes to the caller's array do not change
        // the titles.
        mTitles = new ArrayList<>();
        mTitles.clear();
        mTitles.addAll(Arrays.asList(titles));
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
