/*
 * Fragment page showing a grid of items in a RecyclerView. The data list, click listener and span
 * count all come through the constructor. initView binds the adapter, a GridLayoutManager with
 * that span count and GridSpacingItemDecoration. The decoration gets the same span count and the
 * dp_77 item width, so the grid spacing is computed from these two values.
 */
package com.meldaren.wanxiangyy.publish.main;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.publish.base.BaseFragment;

import java.util.List;

public class MainViewPagerFragment extends BaseFragment{

    private String TAG = "MainViewPagerFragment";
    RecyclerView main_fragment_recycle;
    Context context;
    OnItemClickListener onItemClickListener;
    private int spanCount;
    List<MainViewPagerFragmentData> fragmentDataList;

    public MainViewPagerFragment(Context context, OnItemClickListener onItemClickListener, List<MainViewPagerFragmentData> fragmentDataList,int spanCount) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.fragmentDataList = fragmentDataList;
        this.spanCount = spanCount;
    }

    @Override
    protected void initArguments(Bundle bundle) {

    }

    @Override
    protected int initRootView() {
        return R.layout.fragment_main_viewpager_item1;
    }

    @Override
    protected void initView() {
        // Relies on mRootView already holding the layout returned by initRootView.
        main_fragment_recycle = mRootView.findViewById(R.id.main_fragment_recycle);
        MainViewPagerFragmentAdapter mainViewPagerFragmentAdapter = new MainViewPagerFragmentAdapter(getContext(), fragmentDataList, onItemClickListener);
        main_fragment_recycle.setAdapter(mainViewPagerFragmentAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),spanCount);
        main_fragment_recycle.setLayoutManager(gridLayoutManager);

        // The decoration assumes every item is dp_77 wide; if items are wider, the spacing breaks.
        main_fragment_recycle.addItemDecoration(new GridSpacingItemDecoration(getContext(), spanCount, (int) getResources().getDimension(R.dimen.dp_77)));

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onLazyLoad() {

    }

}
