/*
 * Purchase dialog that shows a movie's name, watch period and price and lets the user pick a
 * payment method from a list. onCreate inflates the layout and looks up the views, so setDate must
 * run after the dialog has been created. setDate fills the labels, picks the member or regular
 * price from the stored MEMBER flag, and refills the shared payTypes list that the adapter
 * renders. Tapping a row marks only that type as selected, closes the dialog and hands the chosen
 * pay type and the stored price to the PayListener.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.adapter.PayTypeAdapter;
import com.meldaren.wanxiangyy.base.BaseContent;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieUrl;
import com.meldaren.wanxiangyy.beans.result.ResultPayType;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BuyByWechatMovieDialog extends Dialog {
    private ImageView iv_close;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_price;
    private TextView tv_old_price;
    /**
     * Price passed to the listener; only setDate assigns it, as the member price when the stored
     * flag is "1" and as the regular price otherwise.
     */
    private String price;
    private RecyclerView rc_type;
    /**
     * The same list instance is given to the adapter in initView, and setDate changes it in place
     * so the adapter always renders the current items.
     */
    private List<ResultPayType.PayType> payTypes;
    private PayTypeAdapter payTypeAdapter;
    private PayListener payListener;
    private View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    };


    private PayTypeAdapter.PayTypeSelectListener payTypeSelectListener = new PayTypeAdapter.PayTypeSelectListener() {
        @Override
        public void payTypeSelect(int position) {
            // Clears every flag first so exactly one entry is selected after the tap.
            for (int i = 0; i < payTypes.size(); i++) {
                payTypes.get(i).setSelect(false);
            }
            payTypes.get(position).setSelect(true);
            for (int i = 0; i < payTypes.size(); i++) {
                // Notifies each row with a non-null payload, which RecyclerView delivers to the
                // adapter's payload-aware bind for a partial rebind instead of a full one.
                payTypeAdapter.notifyItemChanged(i, 1);
            }
            dismiss();
            // The listener fires only when one is set and the price is non-empty; the dialog has
            // already been dismissed either way.
            if (payListener != null && !price.isEmpty()){
                payListener.pay(payTypes.get(position).getPayType(),price);
            }


        }
    };

    public BuyByWechatMovieDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_movie_wechat);
        // Replaces the default dialog window background with this drawable.
        getWindow().setBackgroundDrawableResource(R.drawable.shap_white_bg);
        initView();
    }


    private void initView() {
        iv_close = findViewById(R.id.iv_close);
        tv_name = findViewById(R.id.tv_name);
        tv_time = findViewById(R.id.tv_time);
        tv_price = findViewById(R.id.tv_price);
        tv_old_price = findViewById(R.id.tv_old_price);
        rc_type = findViewById(R.id.rc_type);


        // Lays the pay types out as a vertical list.
        rc_type.setLayoutManager(new LinearLayoutManager(getContext()));

        // Adds strike-through to the existing paint flags, keeping the others.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        payTypes = new ArrayList<>();
        payTypeAdapter = new PayTypeAdapter(payTypes, getContext());
        payTypeAdapter.setPayTypeSelectListener(payTypeSelectListener);
        rc_type.setAdapter(payTypeAdapter);



        iv_close.setOnClickListener(clickListener);

    }


    /**
     * Reads the name and both prices from the nested movie and the watch period from the outer
     * object. Example: with the stored flag "1", a member price "9.9" and a price "19.9", tv_price
     * shows 9.9, the visible struck-through old price reads "¥19.9", and price becomes "9.9".
     */
    public void setDate(ResultMovieUrl data, List<ResultPayType.PayType> payTypes) {
        tv_name.setText("购买《" + data.getMovie().getMovieName() + "》");
        tv_time.setText("观影有效期" + data.getMovieWatchDate() + "天");
        Object isMember = SharedPreferencesUtils.getParam(BaseContent.MEMBER, "");
        // Objects.equals also covers a missing or non-String stored value: anything other than "1"
        // takes the regular-price branch.
        if (Objects.equals(isMember, "1")) {
            tv_old_price.setVisibility(View.VISIBLE);
            tv_price.setText(data.getMovie().getMovieMemberPrice());
            tv_old_price.setText("¥" + data.getMovie().getMoviePrice());
            price = data.getMovie().getMovieMemberPrice();
        } else {
            tv_old_price.setVisibility(View.GONE);
            tv_price.setText(data.getMovie().getMoviePrice());
            price = data.getMovie().getMoviePrice();
        }
        // Clearing before adding makes repeated calls replace the options instead of appending to
        // them.
        this.payTypes.clear();
        this.payTypes.addAll(payTypes);
        payTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Same as the other overload, but every field, including the watch period, is read directly
     * from a ResultHotMovie.Movie.
     */
    public void setDate(ResultHotMovie.Movie data, List<ResultPayType.PayType> payTypes) {
        tv_name.setText("购买《" + data.getMovieName() + "》");
        tv_time.setText("观影有效期" + data.getMovieWatchDate() + "天");
        Object isMember = SharedPreferencesUtils.getParam(BaseContent.MEMBER, "");
        if (Objects.equals(isMember, "1")) {
            tv_old_price.setVisibility(View.VISIBLE);
            tv_price.setText(data.getMovieMemberPrice());
            tv_old_price.setText("¥" + data.getMoviePrice());
            price = data.getMovieMemberPrice();

        } else {
            tv_old_price.setVisibility(View.GONE);
            tv_price.setText(data.getMoviePrice());
            price = data.getMoviePrice();

        }
        this.payTypes.clear();
        this.payTypes.addAll(payTypes);
        payTypeAdapter.notifyDataSetChanged();
    }


    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    /**
     * Receives the chosen pay type's code and the price string that setDate stored.
     */
    public interface PayListener {
        void pay(String code,String price);
    }
}
