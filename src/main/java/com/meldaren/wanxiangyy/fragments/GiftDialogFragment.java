/*
 * Dialog for choosing and sending a gift. It shows avatar, name and balance from its arguments,
 * and splits the recharge list into pages of eight, each a GiftContentFragment inside a ViewPager.
 * A tap on any page reaches updateGiftSelect, which stores the choice and asks every page to mark
 * it, so one choice spans all pages. Send dismisses the dialog and then hands the stored recharge
 * to SendGiftListener. Balance changes arrive over EventBus between initData and onDestroy.
 */
package com.meldaren.wanxiangyy.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.WalletActivity;
import com.meldaren.wanxiangyy.adapter.ViewPagerAdapter;
import com.meldaren.wanxiangyy.base.BaseDialogFragment;
import com.meldaren.wanxiangyy.beans.EventUpdateBalance;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList;
import com.meldaren.wanxiangyy.beans.result.ResultChargeList.Recharge;
import com.meldaren.wanxiangyy.presenter.GiftFragmentPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.views.GiftFragmentView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GiftDialogFragment extends BaseDialogFragment<GiftFragmentPresenter> implements GiftFragmentView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_bean_num)
    TextView tv_bean_num;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.iv_account)
    ImageView iv_account;

    /**
     * Holds one page fragment per group of eight recharges, in page order. updateGiftSelect casts
     * each entry back to GiftContentFragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * The choice that send passes on. It defaults to the first recharge once the list loads, and
     * each tap replaces it.
     */
    Recharge recharge;

    private ResultChargeList chargeList;

    private SendGiftListener sendGiftListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected GiftFragmentPresenter createPresenter() {
        return new GiftFragmentPresenter(this);
    }

    @Override
    protected void initData() {

        // Paired with unregister in onDestroy, so receiveBalanceChange stops once the dialog is
        // destroyed.
        EventBus.getDefault().register(this);

        // getArguments is used without a null check, so the dialog must be created with arguments.
        // head, name and account are each optional.
        chargeList = (ResultChargeList) getArguments().getSerializable("charge");
        String head = getArguments().getString("head");
        String name = getArguments().getString("name");
        String account = getArguments().getString("account");
        if (head != null) {
            ImageLoader.loadHeadImage(head,iv_head);
        }
        if (name != null) {
            tv_name.setText(name);
        }
        if (account != null) {
            tv_bean_num.setText(account);
        }

        if (chargeList != null && chargeList.getRechargeList().size() > 0) {

            int page = (chargeList.getRechargeList().size() - 1) / 8; // 最后一页的索引，每页8个

            if (recharge == null) {
                recharge = chargeList.getRechargeList().get(0);
            }

            // For example, 17 recharges give page 2, so there are three tabs and three pages
            // holding items 0–7, 8–15 and 16.
            String[] tabs = new String[page + 1];
            for (int i = 0; i <= page; i++) {
                tabs[i] = "1";
                GiftContentFragment giftContentFragment = new GiftContentFragment();
                List<Recharge> pageGiftList = new ArrayList<>();
                // A page is full when at least eight items remain from i*8; otherwise it takes
                // what is left. Either way subList never runs past the end of the list.
                if (chargeList.getRechargeList().size() - (i * 8) >= 8) {
                    pageGiftList.addAll(chargeList.getRechargeList().subList(i * 8, (i + 1) * 8));
                } else {
                    pageGiftList.addAll(chargeList.getRechargeList().subList(i * 8, chargeList.getRechargeList().size()));
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("charges", (Serializable) pageGiftList);
                giftContentFragment.setArguments(bundle);
                // Every page reports to the same method, which fans the choice back out to all
                // pages.
                giftContentFragment.setGiftContentListener(recharge -> {
                    updateGiftSelect(recharge);
                });
                fragments.add(giftContentFragment);
            }

            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments, tabs);
            // Keeps up to two pages on each side of the visible page alive instead of destroying
            // them.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(viewPagerAdapter);
        }

        // The dialog dismisses first, then notifies. Nothing is sent unless both a listener and a
        // recharge are set.
        tv_send.setOnClickListener(view -> {
            dismiss();
            if (sendGiftListener != null) {
                if (recharge != null) {
                    sendGiftListener.send(recharge);
                }
            }
        });

        tv_bean_num.setOnClickListener(clickListener);

        iv_account.setOnClickListener(clickListener);
    }

    /**
     * The balance text and the account icon share this listener, and both open the wallet screen.
     */
    private View.OnClickListener clickListener = view -> {
        WalletActivity.startActivity(getContext());
    };

    /**
     * By this point the tapped page has already cleared its own marks. checkGiftSelect then marks
     * r where its code appears and clears old marks on every other page.
     */
    private void updateGiftSelect(Recharge r) {
        recharge = r;
        for (int i = 0; i < fragments.size(); i++) {
            GiftContentFragment giftContentFragment = (GiftContentFragment) fragments.get(i);
            giftContentFragment.checkGiftSelect(r);
        }
    }

    /**
     * Runs once the dialog window exists. It makes the window full width with content height and
     * sets the dim to zero, so the screen behind stays undarkened.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0f;
        window.setAttributes(layoutParams);
    }

    public void setSendGiftListener(SendGiftListener sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }

    public interface SendGiftListener {
        void send(Recharge recharge);
    }

    /**
     * Shows the balance carried by each EventUpdateBalance posted while the dialog is registered.
     */
    @Subscribe
    public void receiveBalanceChange(EventUpdateBalance updateBalance) {
        tv_bean_num.setText(updateBalance.getBalance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
