/*
 * Dialog offering two ways to get a movie: opening VIP, or buying it at the regular price.
 * onCreate inflates the layout and wires one shared click listener to the close, VIP and buy
 * views. The VIP choice goes to login when no user id is stored and to the VIP activity otherwise.
 * The buy choice only notifies BuyMovieListener and leaves the purchase to the caller. setDate
 * fills the labels and does nothing if the views have not been created yet.
 */
package com.meldaren.wanxiangyy.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.activities.LoginCodeActivity;
import com.meldaren.wanxiangyy.activities.OpenVipActivity;
import com.meldaren.wanxiangyy.beans.result.ResultHotMovie;
import com.meldaren.wanxiangyy.beans.result.ResultMovieUrl;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

public class BuyMovieDialog extends Dialog {
    private ImageView iv_close;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_open_vip;
    private TextView tv_buy;
    private BuyMovieListener buyMovieListener;
    /**
     * Every branch dismisses the dialog first, so it is already closed when an activity starts or
     * the listener runs.
     */
    private View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_open_vip:
                dismiss();
                // An empty stored user id counts as not logged in, so the user is sent to login
                // instead of the VIP screen.
                if (SharedPreferencesUtils.getUserId().isEmpty()) {
                    Intent intent = new Intent(getContext(), LoginCodeActivity.class);
                    getContext().startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), OpenVipActivity.class);
                    intent.putExtra("movieCode","123123");
                    intent.putExtra("type","101");
                    getContext().startActivity(intent);
                }

                break;
            case R.id.tv_buy:
                dismiss();

                // Without a registered listener, tapping buy only closes the dialog.
                if (buyMovieListener != null){
                    buyMovieListener.buy();
                }
                break;
        }
    };


    public BuyMovieDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_movie);
        getWindow().setBackgroundDrawableResource(R.drawable.shap_white_bg);
        initView();
    }


    private void initView() {
        iv_close = findViewById(R.id.iv_close);
        tv_name = findViewById(R.id.tv_name);
        tv_time = findViewById(R.id.tv_time);
        tv_open_vip = findViewById(R.id.tv_open_vip);
        tv_buy = findViewById(R.id.tv_buy);


        iv_close.setOnClickListener(clickListener);
        tv_buy.setOnClickListener(clickListener);
        tv_open_vip.setOnClickListener(clickListener);

    }

    public void setBuyMovieListener(BuyMovieListener buyMovieListener) {
        this.buyMovieListener = buyMovieListener;
    }

    public interface BuyMovieListener {
        void buy();
    }

    /**
     * tv_name stands in as the null check for all four views because initView assigns them
     * together. A call made before onCreate is ignored, and the labels are not filled later.
     * Example: a member price "9.9" and a price "19.9" give "开通VIP 9.9购买" and "19.9元购买".
     */
    public void setDate(ResultMovieUrl data) {
        if (tv_name != null) {
            tv_name.setText("购买《" + data.getMovie().getMovieName() + "》");
            tv_time.setText("观影有效期" + data.getMovieWatchDate() + "天");
            tv_open_vip.setText("开通VIP " + data.getMovie().getMovieMemberPrice() + "购买");
            tv_buy.setText(data.getMovie().getMoviePrice() + "元购买");
        }


    }

    /**
     * Same labels as the other overload, read directly from a ResultHotMovie.Movie instead of from
     * the nested movie of a ResultMovieUrl.
     */
    public void setDate(ResultHotMovie.Movie data) {
        if (tv_name != null) {
            tv_name.setText("购买《" + data.getMovieName() + "》");
            tv_time.setText("观影有效期" + data.getMovieWatchDate() + "天");
            tv_open_vip.setText("开通VIP " + data.getMovieMemberPrice() + "购买");
            tv_buy.setText(data.getMoviePrice() + "元购买");
        }

    }
}
