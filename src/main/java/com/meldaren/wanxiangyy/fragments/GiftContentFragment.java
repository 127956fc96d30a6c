/*
 * Shows recharge options from the "charges" argument as a four-column grid and reports taps to a
 * GiftContentListener. A tap clears every marked option and hands the tapped Recharge to the
 * listener without marking it; an option gets marked only through checkGiftSelect, which matches
 * by recharge code.
 */
package com.meldaren.wanxiangyy.fragments;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.GiftAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.presenter.GiftContentFragmentPresenter;
import com.meldaren.wanxiangyy.views.GiftContentFragmentView;
import com.meldaren.wanxiangyy.weight.DividerGiftItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GiftContentFragment extends BaseFragment<GiftContentFragmentPresenter> implements GiftContentFragmentView {

    @BindView(R.id.rc_gift)
    RecyclerView rc_gift;

    private List<ResultChargeList.Recharge> gifts;
    private GiftAdapter giftAdapter;
    private GiftContentListener giftContentListener;
    public void setGiftContentListener(GiftContentListener giftContentListener) {
        this.giftContentListener = giftContentListener;
    }

    public interface GiftContentListener{
        void giftContentSelect(ResultChargeList.Recharge recharge);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_content;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected GiftContentFragmentPresenter createPresenter() {
        return new GiftContentFragmentPresenter(this);
    }

    @Override
    protected void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),4);
        rc_gift.setLayoutManager(gridLayoutManager);
        DividerGiftItemDecoration itemDecoration = new DividerGiftItemDecoration(Objects.requireNonNull(getContext()));
        rc_gift.addItemDecoration(itemDecoration);
        gifts = new ArrayList<>();
        giftAdapter = new GiftAdapter(gifts,getContext());
        giftAdapter.setGiftClickListener(giftClickListener);
        rc_gift.setAdapter(giftAdapter);
        // Without arguments or a "charges" list the grid stays empty.
        if (getArguments()!=null){
            List<ResultChargeList.Recharge> r = (List<ResultChargeList.Recharge>) getArguments().getSerializable("charges");
            if (r!=null){
                gifts.addAll(r);
                giftAdapter.notifyDataSetChanged();
            }
        }
    }

    private GiftAdapter.GiftClickListener giftClickListener = position -> {
        // Notifies only rows whose state changed, with payload 1 for a partial rebind.
        for (int i = 0; i < gifts.size(); i++){
            if (gifts.get(i).isSelect()){
                gifts.get(i).setSelect(false);
                giftAdapter.notifyItemChanged(i,1);
            }
        }
        if (giftContentListener!=null){
            // With no listener set, a tap only clears the selection.
            giftContentListener.giftContentSelect(gifts.get(position));
        }
    };

    /**
     * Marks every option whose recharge code equals the given one and clears the rest; with codes
     * A, B, C, B marked and argument C, only C ends marked. A code matching none clears all, and
     * each option's code must be non-null for equals.
     */
    public void checkGiftSelect(ResultChargeList.Recharge recharge){
        for (int i = 0; i < gifts.size(); i++){
            if (gifts.get(i).getRechargeCode().equals(recharge.getRechargeCode())){
                gifts.get(i).setSelect(true);
                giftAdapter.notifyItemChanged(i,1);
            }else if (gifts.get(i).isSelect()){
                gifts.get(i).setSelect(false);
                giftAdapter.notifyItemChanged(i,1);
            }
        }
    }
}
