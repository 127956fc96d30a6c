/*
 * Shows one page of rechargeable gifts in a four-column grid and passes taps up to the dialog that
 * owns it. initData builds the grid and fills the gift list from the "charges" argument. A tap
 * clears every selection on this page and reports the tapped item through GiftContentListener. The
 * owner then calls checkGiftSelect on every page to mark the chosen item. If no listener is set, a
 * tap only clears the marks.
 */
package com.meldaren.wanxiangyy.fragments;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.GiftWhiteAdapter;
import com.meldaren.wanxiangyy.base.BaseFragment;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.presenter.GiftContentFragmentPresenter;
import com.meldaren.wanxiangyy.views.GiftContentFragmentView;
import com.meldaren.wanxiangyy.weight.DividerGiftItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GiftContentWhiteFragment extends BaseFragment<GiftContentFragmentPresenter> implements GiftContentFragmentView {

    @BindView(R.id.rc_gift)
    RecyclerView rc_gift;

    private GiftContentListener giftContentListener;

    /**
     * This is the list given to the adapter. It is filled once from the arguments; after that only
     * the items' selected flags change.
     */
    private List<ResultChargeList.Recharge> gifts;

    private GiftWhiteAdapter giftAdapter;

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
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rc_gift.setLayoutManager(gridLayoutManager);

        // requireNonNull throws if the fragment has no context yet, because the decoration cannot
        // be built without one.
        rc_gift.addItemDecoration(new DividerGiftItemDecoration(Objects.requireNonNull(getContext())));

        gifts = new ArrayList<>();
        giftAdapter = new GiftWhiteAdapter(gifts, getContext());
        giftAdapter.setGiftClickListener(giftClickListener);
        rc_gift.setAdapter(giftAdapter);

        // Arguments may be missing, and then the grid stays empty. The cast only checks the List
        // type at runtime, not the element type.
        if (getArguments() != null) {
            @SuppressWarnings("unchecked") List<ResultChargeList.Recharge> list = (List<ResultChargeList.Recharge>) getArguments().getSerializable("charges");
            if (list != null) {
                gifts.addAll(list);
                giftAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * This listener clears old marks but does not mark the tapped item; that happens when the
     * owner calls checkGiftSelect back. position indexes gifts, so it must be inside this page's
     * list.
     */
    private GiftWhiteAdapter.GiftClickListener giftClickListener = position -> {
        for (int i = 0; i < gifts.size(); i++) {
            if (gifts.get(i).isSelect()) {
                gifts.get(i).setSelect(false);
                giftAdapter.notifyItemChanged(i, 1);
            }
        }
        if (giftContentListener != null) {
            giftContentListener.giftContentSelect(gifts.get(position));
        }
    };

    /**
     * Items are matched by recharge code, so an object from another page with an equal code still
     * counts. Rows that match are selected; other rows are redrawn only if they were selected. For
     * example, choosing row 2 while row 0 was selected notifies rows 0 and 2 and leaves the rest
     * untouched. Each notify carries a payload, so the adapter can rebind part of the row.
     */
    public void checkGiftSelect(ResultChargeList.Recharge recharge) {
        for (int i = 0; i < gifts.size(); i++) {
            if (gifts.get(i).getRechargeCode().equals(recharge.getRechargeCode())) {
                gifts.get(i).setSelect(true);
                giftAdapter.notifyItemChanged(i, 1);
            } else {
                if (gifts.get(i).isSelect()) {
                    gifts.get(i).setSelect(false);
                    giftAdapter.notifyItemChanged(i, 1);
                }
            }
        }
    }

    public void setGiftContentListener(GiftContentListener giftContentListener) {
        this.giftContentListener = giftContentListener;
    }

    public interface GiftContentListener {
        void giftContentSelect(ResultChargeList.Recharge recharge);
    }
}
