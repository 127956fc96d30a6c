/*
 * Shows an order detail screen with a blurred cover backdrop. initData sizes the status-bar spacer
 * and points the blurring view at iv_cover_2. It then loads one fixed image into both iv_cover and
 * iv_cover_2, and redraws the blur once the second load finishes. The back button finishes the
 * activity.
 */
package com.meldaren.wanxiangyy.activities;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.presenter.FilmOrderActivityPresenter;
import com.meldaren.wanxiangyy.utils.ImageLoader;
import com.meldaren.wanxiangyy.views.FilmOrderActivityView;
import com.meldaren.wanxiangyy.weight.BlurringView;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 影片订单详情
 */

public class FilmOrderDetailActivity extends BaseActivity<FilmOrderActivityPresenter> implements FilmOrderActivityView {
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.blurring_view)
    BlurringView blurring_view;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_ticket_num)
    TextView tv_ticket_num;
    @BindView(R.id.tv_code_name)
    TextView tv_code_name;
    @BindView(R.id.iv_cover_2)
    ImageView iv_cover_2;
    @BindView(R.id.tv_cinema_name)
    TextView tv_cinema_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_ticket_count)
    TextView tv_ticket_count;

    @BindView(R.id.tv_film_name)
    TextView tv_film_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_director)
    TextView tv_director;
    @BindView(R.id.tv_actor)
    TextView tv_actor;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_price)
    TextView tv_price;


    @Override
    protected FilmOrderActivityPresenter createPresenter() {
        return new FilmOrderActivityPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_order, R.id.tv_ticket_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The top spacer view's height is set to the status bar height, so the content below it
        // starts under the status bar.
        ViewGroup.LayoutParams layoutParams = view_top.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight();
        view_top.setLayoutParams(layoutParams);

        // The blurring view needs its source view before the image arrives, because the invalidate
        // in the listener below redraws the blur from it.
        blurring_view.setBlurredView(iv_cover_2);
        // ImageLoader puts the picture into iv_cover, while the Glide request below fills
        // iv_cover_2, the view being blurred.
        ImageLoader.loadImage9_16("https://p0.meituan.net/movie/48774506dc0e68805bc25d2cd087d1024316392.jpg@464w_644h_1e_1c", iv_cover);
        Glide.with(this).load("https://p0.meituan.net/movie/48774506dc0e68805bc25d2cd087d1024316392.jpg@464w_644h_1e_1c").fitCenter().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false from both callbacks leaves Glide to put the image, or handle the
                // failure, on the target as usual.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                blurring_view.invalidate();//获取封面的模糊渲染效果
                return false;
            }
        }).into(iv_cover_2);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_film_order;
    }
}
