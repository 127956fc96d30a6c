/*
 * Shows a full-screen, swipeable pager of images whose URLs and starting index come from the
 * launching intent, with a "current/total" label kept in step with the page. initData reads the
 * extras, configures the banner and hands it the URL list, then jumps to the requested page. A
 * page-change callback updates the label as the user swipes. The back button only finishes the
 * activity.
 */
package com.meldaren.wanxiangyy.discovery;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldaren.wanxiangyy.R;
import com.meldaren.wanxiangyy.base.BaseActivity;
import com.meldaren.wanxiangyy.base.mvp.BasePresenter;
import com.meldaren.wanxiangyy.base.mvp.BaseView;
import com.meldaren.wanxiangyy.discovery.adpter.BrowsingBannerAdapter;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;

public class PicBrowsingActivity extends BaseActivity<BasePresenter> implements BaseView {

    private ArrayList<String> urls;
    private int position = 0;

    @BindView(R.id.banner_view)
    BannerViewPager banner_view;
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_browsing;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initData() {
        urls = new ArrayList<>();
        // A missing "urls" extra leaves the list empty, so the banner shows no pages and the later
        // range check skips the jump.
        if (null != getIntent().getStringArrayListExtra("urls")) {
            urls.addAll(getIntent().getStringArrayListExtra("urls"));
        }
        position = getIntent().getIntExtra("position", 0);

        // The banner is set to neither auto-play nor loop, so paging happens only by user swipes
        // and stops at both ends. create() must run before refreshData supplies the pages.
        banner_view.setAutoPlay(false)
                .setCanLoop(false)
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4), getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderColor(getResources().getColor(R.color.white), getResources().getColor(R.color.orange))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setInterval(2000)
                .setAdapter(new BrowsingBannerAdapter())
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // The integer addition runs before the text is joined: on page index 2 of
                        // 5 URLs, 2+1 gives 3 and the label reads "3/5".
                        tv_indicator.setText(position+1+"/"+urls.size());
                    }
                })
                .create();
        banner_view.refreshData(urls);

        // The jump happens only when the index falls inside the list. With 3 URLs and position 3,
        // the label and page are left as the banner set them.
        if (position < urls.size()) {
            tv_indicator.setText(position+1+"/"+urls.size());
            banner_view.setCurrentItem(position);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
